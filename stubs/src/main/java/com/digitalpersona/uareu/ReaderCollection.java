// Stand-in for the DigitalPersona U.are.U SDK's ReaderCollection, written for this project (not the
// vendor's code): the readers attached when it was made. A run attaches one by setting the system
// property "dkro.fingerprint.reader" to the reader's name; without it the collection is empty.
package com.digitalpersona.uareu;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ReaderCollection extends AbstractList<Reader> {

    static final String READER_SETTING = "dkro.fingerprint.reader";

    private final List<Reader> readers = new ArrayList<>();

    /**
     * Filled here once; the SDK's GetReaders fills it.
     */
    ReaderCollection() {
        String name = System.getProperty(READER_SETTING);
        if (name != null && !name.isEmpty()) {
            readers.add(new Reader(name));
        }
    }

    @Override
    public Reader get(int index) {
        return readers.get(index);
    }

    @Override
    public int size() {
        return readers.size();
    }
}
