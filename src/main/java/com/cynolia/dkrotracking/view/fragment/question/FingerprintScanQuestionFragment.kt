/*
 * Shows a fingerprint question and keeps its reader running while the fragment is visible.
 * onCreateView registers a receiver for the "permission" broadcast before asking the shared
 * FingerprintUser logic for USB permission, so a later grant reaches setReaderAndStart. Scan
 * results come back from the scanner thread through onFingerScanned, which stores the template in
 * the answer and posts the preview and quality text to the UI thread. onStop closes the reader,
 * unregisters the receiver and marks the fragment stopped, and onStart then re-runs initReader.
 */
package com.cynolia.dkrotracking.view.fragment.question

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.digitalpersona.uareu.Fmd
import com.digitalpersona.uareu.Reader
import com.cynolia.dkrotracking.databinding.FragmentFingerprintScanQuestionBinding
import com.cynolia.dkrotracking.formsync.models.Question
import com.cynolia.dkrotracking.helper.FingerprintReaderGlobals
import com.cynolia.dkrotracking.model.Answer
import com.cynolia.dkrotracking.model.AnswerFingerprint

class FingerprintScanQuestionFragment : BaseQuestionFragment(), FingerprintUser {
    /**
     * Runs on every construction and sets a global value, so it is in place before the scanner
     * thread passes it to Capture.
     */
    init {
        FingerprintReaderGlobals.DefaultImageProcessing =
            Reader.ImageProcessing.IMG_PROC_DEFAULT
    }

    private var _binding: FragmentFingerprintScanQuestionBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; reading it earlier throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override var fmd: Fmd? = null
    override var reader: Reader? = null
    /**
     * Stays false on the first onStart, because onCreateView has already called initReader; onStop
     * sets it so the next onStart initializes again.
     */
    private var readerStopped = false
    /**
     * Only a broadcast with the "permission" action matters; a grant starts the reader through the
     * interface's delayed start.
     */
    private val mUsbReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("permission" == intent.action) {
                synchronized(this) {
                    val device =
                        intent.getParcelableExtra<Parcelable>(UsbManager.EXTRA_DEVICE) as UsbDevice
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        setReaderAndStart(context)
                    } else {
                        // A denied permission leaves the reader unset; the prompt is not repeated
                        // here.
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFingerprintScanQuestionBinding.inflate(inflater)
        ButterKnife.bind(this, binding.root)
        initReader()
        setupQuestion()
        return binding.root
    }

    private fun initReader() {
        readerStopped = false
        // The broadcast uses the same action as the filter below, so the permission result is
        // delivered to mUsbReceiver.
        val mPermissionIntent: PendingIntent = PendingIntent.getBroadcast(
            requireContext(), 0, Intent("permission"), 0
        )
        val filter = IntentFilter("permission")
        // Each registration here is paired with the unregisterReceiver call in onStop.
        requireContext().registerReceiver(mUsbReceiver, filter)
        checkPermissionsAndStart(requireContext(), mPermissionIntent)
    }

    override fun onFingerScanned(
        fingerPrintBase64: String?,
        image: Bitmap,
        quality: Reader.CaptureQuality
    ) {
        // A null value comes from a capture that was not GOOD, so the earlier fingerprint answer
        // is kept while the new image is still shown.
        if (fingerPrintBase64 != null)
            answer.fingerprint = AnswerFingerprint(
                fingerPrintBase64
            )
        // This is called from the scanner thread, so view updates must be posted to the UI thread.
        requireActivity().runOnUiThread { updateUI(image, quality) }
    }

    private fun updateUI(image: Bitmap, quality: Reader.CaptureQuality) {
        // The view gets its own immutable copy instead of the bitmap the scanner thread produced.
        val copy = image.copy(image.config, false)
        binding.fingerImage.setImageBitmap(copy)
        // GOOD and READER_DIRTY each get their own message, and every other quality gets the
        // generic failure text.
        when (quality) {
            Reader.CaptureQuality.GOOD -> binding.scanQuality.text = "Sucesso"
            Reader.CaptureQuality.READER_DIRTY -> binding.scanQuality.text = "Limpe o leitor"
            else -> binding.scanQuality.text = "Falha na leitura"
        }
    }

    override fun onStart() {
        super.onStart()
        if (readerStopped) initReader()
    }

    override fun onStop() {
        super.onStop()
        // Errors from Close are swallowed, so the receiver is still unregistered and the stopped
        // flag is still set.
        try {
            reader?.Close()
        } catch (e: java.lang.Exception) {
            // errors while closing the reader are ignored
        }
        requireContext().unregisterReceiver(mUsbReceiver)
        readerStopped = true
    }

    companion object {
        @JvmStatic
        fun newInstance(values: Pair<Question, Answer>): Fragment {
            val args = Bundle()
            args.putParcelable("questionnewform", values.first)
            args.putParcelable("answer", values.second)
            val fragment = FingerprintScanQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
