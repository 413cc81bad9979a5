/*
 * Dialog that captures a fingerprint from a USB reader. onStart registers a receiver for the USB
 * permission reply and calls checkPermissionsAndStart; once permission is granted, the receiver
 * calls setReaderAndStart. Scans arrive through onFingerScanned, which stores the answer and image
 * and refreshes the view. The positive button passes them to the model's dialog action, and
 * onDismiss closes the reader and unregisters the receiver.
 */
package com.cynolia.dkrotracking.view.gridform.questions

import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import butterknife.ButterKnife
import com.digitalpersona.uareu.Fmd
import com.digitalpersona.uareu.Reader
import com.cynolia.dkrotracking.databinding.DialogFingerprintQuestionBinding
import com.cynolia.dkrotracking.helper.FileHelper
import com.cynolia.dkrotracking.helper.FingerprintReaderGlobals
import com.cynolia.dkrotracking.model.AnswerFingerprint
import com.cynolia.dkrotracking.view.fragment.question.FingerprintUser

/**
 * The model is null only when the system rebuilds a dialog left open across a rotation or a
 * restored process; its question went with the old screen, so onCreateDialog closes it.
 */
class FingerprintQuestionDialog(private val model: FingerprintDialogModel? = null) : DialogFragment(), FingerprintUser {

    override var reader: Reader? = null
    override var fmd: Fmd? = null

    private var _binding: DialogFingerprintQuestionBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the layout, which never happens when the model
     * is null.
     */
    private val binding get() = _binding!!

    /**
     * Both hold the latest scan; either is still null at the positive click if nothing was
     * captured.
     */
    private var answer: AnswerFingerprint? = null
    private var image: String? = null

    init {
        // Writes a global setting each time a dialog is constructed, not a per-dialog value.
        FingerprintReaderGlobals.DefaultImageProcessing = Reader.ImageProcessing.IMG_PROC_DEFAULT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (model == null) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        val builder =  AlertDialog.Builder(context)
        _binding = DialogFingerprintQuestionBinding.inflate(LayoutInflater.from(this.context), null, false)
        ButterKnife.bind(this, binding.root)
        builder.setTitle(model.title)
        builder.setView(binding.root)
        // The lambda reads answer and image when the button is clicked, so it sends the latest
        // scan.
        builder.setPositiveButton(model.postiveActionText) { dialog, _ ->
            model.dialogAction.onPositiveAction(answer to image)
            dialog.dismiss()
        }
        builder.setNegativeButton(model.negativeActionText) { dialog, _ ->
            model.dialogAction.onNegativeAction()
            dialog.cancel()
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try
        {
            // A failure to close is ignored so that the receiver is still unregistered below.
            reader?.Close()
        }
        catch (ignored: Exception)
        {
        }
        requireContext().unregisterReceiver(mUsbReceiver)
    }

    override fun onStart() {
        super.onStart()
        initReader()
    }

        fun initReader() {
        val mPermissionIntent: PendingIntent
        val ACTION_USB_PERMISSION = "permission"
        // The broadcast carries the "permission" action that the filter below listens for, so
        // mUsbReceiver gets the reply to the permission request.
        mPermissionIntent = PendingIntent.getBroadcast(requireContext(), 0, Intent(ACTION_USB_PERMISSION), 0)
        val filter = IntentFilter(ACTION_USB_PERMISSION)
        requireContext().registerReceiver(mUsbReceiver, filter)
        checkPermissionsAndStart(requireContext(), mPermissionIntent)
    }

    override fun onFingerScanned(fingerPrintBase64: String?, image: Bitmap, quality: Reader.CaptureQuality) {
        // A null template keeps any earlier answer, while the image below is always replaced.
        fingerPrintBase64?.let {
            answer = AnswerFingerprint(it)
        }
        // Image and view work is posted to the UI thread, since the views may only be touched
        // there.
        requireActivity().runOnUiThread(Runnable {
            // The frame is encoded to JPEG at quality 80 and decoded again, so the preview shows
            // the same image that will be sent.
            val oldBitmap: Bitmap = image.copy(image.getConfig(), false)
            this.image = FileHelper.bitmapToJPEGBase64(oldBitmap, 80)
            updateUI(FileHelper.jpegBase64toBitmap(this.image), quality)
        })
    }

    private fun updateUI(bitmap: Bitmap, quality: Reader.CaptureQuality) {
        binding.fingerImage.setImageBitmap(bitmap)
        // GOOD and READER_DIRTY each get their own message; any other capture quality shows the
        // read-failure text.
        when (quality) {
            Reader.CaptureQuality.GOOD -> {
                binding.scanQuality.setText("Sucesso")
            }
            Reader.CaptureQuality.READER_DIRTY  -> {
                binding.scanQuality.setText("Limpe o leitor")
            } else -> {
            binding.scanQuality.setText("Falha na leitura")
            }
        }
    }

    private val mUsbReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val action = intent.action
            // Only the permission reply is handled; its "permission" extra tells whether access
            // was granted, and only then is setReaderAndStart called.
            if ("permission" == action) {
                synchronized(this) {
                    val device: UsbDevice = intent.getParcelableExtra<Parcelable>("device")
                            as UsbDevice
                    if (intent.getBooleanExtra(
                            "permission",
                            false
                        )
                    ) {
                        if (device != null) {
                            setReaderAndStart(context)
                        }
                    } else {
                        // A refused permission leaves the reader unset; the request is not made
                        // again here.
                    }
                }
            }
        }
    }
}
