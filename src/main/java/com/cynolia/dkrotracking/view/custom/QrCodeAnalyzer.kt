package com.cynolia.dkrotracking.view.custom

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * A code found in a camera frame; rawValue is its decoded text.
 */
data class Barcode(val rawValue: String?)

/**
 * Looks for a QR code in the luminance (Y) plane of each frame with ZXing and reports a list with
 * the code found, or an empty list when the frame holds no readable code.
 */
class QrCodeAnalyzer(private val onResult: (List<Barcode>?) -> Unit) : ImageAnalysis.Analyzer {

    private val reader = QRCodeReader()

    override fun analyze(image: ImageProxy) {
        try {
            // Plane 0 of a YUV frame is luminance, which is all the QR reader needs.
            val plane = image.planes[0]
            val buffer = plane.buffer
            val data = ByteArray(buffer.remaining())
            // Copies the plane into an array for the luminance source; this moves the buffer's
            // position.
            buffer.get(data)
            // Rows can be padded past the image width, so the data is addressed with the row
            // stride as its width and the image is cropped from it.
            val source = PlanarYUVLuminanceSource(
                data, plane.rowStride, image.height, 0, 0, image.width, image.height, false
            )
            val barcodes = try {
                listOf(Barcode(reader.decode(BinaryBitmap(HybridBinarizer(source))).text))
            } catch (e: ReaderException) {
                emptyList()
            } finally {
                // Clears the reader's state between frames, whether decoding succeeded or not.
                reader.reset()
            }
            onResult(barcodes)
        } finally {
            // The analyzer gets no new frame until this one is closed, so it is closed even when
            // decoding throws.
            image.close()
        }
    }
}
