/*
 * Wraps CameraX to scan QR codes with the back camera: start builds preview, capture and analysis
 * use cases, binds them to the lifecycle owner once the provider future completes, and passes each
 * decoded raw value to the listener. stop unbinds everything and notifies the listener.
 */
package com.cynolia.dkrotracking.view.custom

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

class NewQRCodeReader(
	private val context: Context,
	private val lifecycleOwner: LifecycleOwner,
	private val previewView: PreviewView,
	private val listener: QRCodeListener
) {
	/**
	 * Requested once at construction; start binds asynchronously when it completes, while stop
	 * blocks on it.
	 */
	private val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
	
	var isRunning = false
	
	@JvmOverloads
	fun start(stopOnFind: Boolean = true) {
		
		val size = Size(400, 400)
		
		val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
		// Preview
		val preview = Preview.Builder().setTargetResolution(size).build()
		preview.setSurfaceProvider(previewView.surfaceProvider)
		
		val imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
			.setTargetResolution(size).build()
		
		// The analyzer and the camera binding both run on the main thread.
		val mainExecutor = ContextCompat.getMainExecutor(context)
		
		val imageAnalysis = ImageAnalysis.Builder().build()
		imageAnalysis.setAnalyzer(mainExecutor, QrCodeAnalyzer { barcodes ->
			barcodes?.forEach { barcode ->
				barcode.rawValue?.let { barcodeValue ->
					if (stopOnFind) stop()
					
					listener.onValueFound(barcodeValue)
				}
			}
		})
		
		cameraProviderFuture.addListener(Runnable {
			val cameraProvider = cameraProviderFuture.get()
			
			// Clears use cases from an earlier start before binding the new set.
			cameraProvider.unbindAll()
			cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture, imageAnalysis)
		}, mainExecutor)
		
		// Set and announced right away, before the asynchronous bind has run.
		isRunning = true
		
		listener.onReadingStart()
	}
	
	fun stop() {
		try {
			cameraProviderFuture.get().unbindAll()
		} catch (e: Exception) {
		} finally {
			isRunning = false
			
			listener.onReadingStop()
		}
	}
	
}
