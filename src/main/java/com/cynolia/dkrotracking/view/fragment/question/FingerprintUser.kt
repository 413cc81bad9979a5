/*
 * Supplies default reader handling to any class that provides the reader and fmd fields and
 * handles onFingerScanned. The flow runs checkPermissionsAndStart, then setReaderAndStart after
 * permission, then start and startScanner. The last of these runs a background capture loop that
 * reports each imaged capture back through onFingerScanned. Every step uses the first entry
 * returned by getReaders. The capture loop keeps running while the implementer's reader field is
 * non-null.
 */
package com.cynolia.dkrotracking.view.fragment.question

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.Base64
import com.digitalpersona.uareu.Fid
import com.digitalpersona.uareu.Fmd
import com.digitalpersona.uareu.Reader
import com.digitalpersona.uareu.UareUException
import com.digitalpersona.uareu.UareUGlobal
import com.digitalpersona.uareu.dpfpddusbhost.DPFPDDUsbHost
import com.cynolia.dkrotracking.helper.FingerprintReaderGlobals
import com.cynolia.dkrotracking.view.helper.DialogHelper

interface FingerprintUser {
    var reader: Reader?
    var fmd: Fmd?
    fun onFingerScanned(
        fingerPrintBase64: String?,
        image: Bitmap,
        quality: Reader.CaptureQuality
    )

    fun checkPermissionsAndStart(context: Context, pendingIntent: PendingIntent) {
        // With no reader attached, the dialog's action calls this method again, so the user can
        // retry after plugging one in.
        if (hasFingerprintReader(context)) {
            // When this returns false, starting is left to whoever receives pendingIntent.
            val granted: Boolean = DPFPDDUsbHost.DPFPDDUsbCheckAndRequestPermissions(
                context,
                pendingIntent,
                FingerprintReaderGlobals
                    .getInstance()
                    .getReaders(context)[0]
                    .GetDescription()
                    .name
            )
            if (granted) {
                setReaderAndStart(context)
            }
        } else {
            DialogHelper.createMessageDialogWithCustomAction(context,
                "Leitor não encontrado, conecte e então clique em OK",
                DialogHelper.ActionCallback0 { checkPermissionsAndStart(context, pendingIntent) }
            ).show()
        }
    }

    @Throws(UareUException::class)
    fun hasFingerprintReader(context: Context): Boolean {
        // True for one or more attached readers.
        return FingerprintReaderGlobals.getInstance().getReaders(context).size > 0
    }

    fun setReaderAndStart(context: Context) {
        // The reader field is set only after the cooperative open and close succeed; any failure
        // prints the stack trace and leaves the field as it was.
        val runnable = Runnable {
            val reader = FingerprintReaderGlobals.getInstance().getReaders(context)[0]
            // open and close once in cooperative mode before the exclusive start
            try {
                reader.Open(Reader.Priority.COOPERATIVE)
                reader.Close()
                this.reader = reader
                start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The start waits 500 ms on a Handler bound to the calling thread's Looper, so the caller
        // must run on a thread that has one.
        Handler().postDelayed(runnable, 500)
    }

    @Throws(UareUException::class)
    private fun start() {
        if (reader != null) {
            reader!!.Open(Reader.Priority.EXCLUSIVE)
        }
        startScanner()
    }

    private fun startScanner() {
        val scannerThread = Thread {
            try {
                // The field is re-read on every pass, so the loop runs until the implementer
                // clears reader or an exception ends it.
                while (reader != null) {
                    val result: Reader.CaptureResult? = reader!!.Capture(
                        Fid.Format.ANSI_381_2004,
                        FingerprintReaderGlobals.DefaultImageProcessing,
                        FingerprintReaderGlobals.GetFirstDPI(reader),
                        -1
                    )
                    if (result != null) {
                        // Both a null result and a result without an image just go back to
                        // capturing.
                        if (result.image == null) continue
                        FingerprintReaderGlobals.ClearLastBitmap()
                        // Only the first view of the captured image is turned into the preview
                        // bitmap.
                        val fiv = result.image.views[0]
                        val bitmap = FingerprintReaderGlobals.GetBitmapFromRaw(fiv.imageData, fiv.width, fiv.height)
                        val quality = result.quality
                        // Only a GOOD capture is turned into an ISO template; its bytes are
                        // Base64-encoded with flag 0, the default encoding.
                        if (quality == Reader.CaptureQuality.GOOD) {
                            fmd = UareUGlobal.GetEngine()
                                .CreateFmd(result.image, Fmd.Format.ISO_19794_2_2005)
                            if (fmd != null) {
                                onFingerScanned(
                                    Base64.encodeToString(
                                        fmd!!.data, 0
                                    ), bitmap, quality
                                )
                            }
                        } else {
                            // Any other quality still reports the bitmap but passes a null
                            // template.
                            onFingerScanned(null, bitmap, quality)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        scannerThread.start()
    }
}
