// Stand-in for the DigitalPersona U.are.U SDK's DPFPDDUsbHost, written for this project (not the
// vendor's code). The stand-in's readers are attached by a setting, not over USB (see
// ReaderCollection), so there is no USB device to ask the user about: a reader the run has attached
// is usable at once, and no permission broadcast is ever sent.
package com.digitalpersona.uareu.dpfpddusbhost;

import android.app.PendingIntent;
import android.content.Context;

public class DPFPDDUsbHost {

    /**
     * True when the named reader is attached, meaning it may be opened now.
     */
    public static boolean DPFPDDUsbCheckAndRequestPermissions(Context context, PendingIntent permissionIntent, String readerName) {
        return readerName.equals(System.getProperty("dkro.fingerprint.reader"));
    }
}
