/*
 * Callbacks NewQRCodeReader fires on scan start, each decoded value, and stop.
 */
package com.cynolia.dkrotracking.view.custom

interface QRCodeListener {
	
	fun onReadingStart()
	
	fun onValueFound(value: String)
	
	fun onReadingStop()
	
}
