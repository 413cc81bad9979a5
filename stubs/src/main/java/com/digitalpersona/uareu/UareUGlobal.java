// Stand-in for the DigitalPersona U.are.U SDK's UareUGlobal, written for this project (not the
// vendor's code): hands out the readers attached by the run's setting (see ReaderCollection) and the
// feature extraction engine.
package com.digitalpersona.uareu;

import android.content.Context;

public class UareUGlobal {

    private static final Engine ENGINE = new Engine();

    public static ReaderCollection GetReaderCollection(Context context) {
        return new ReaderCollection();
    }

    public static Engine GetEngine() {
        return ENGINE;
    }
}
