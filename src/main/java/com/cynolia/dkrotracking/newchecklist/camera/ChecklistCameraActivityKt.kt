/*
 * Holds the request code the camera activity uses when it asks for camera permission.
 */
@file:JvmName("ChecklistCameraActivityKt")

package com.cynolia.dkrotracking.newchecklist.camera

internal const val REQUEST_CAMERA_PERMISSION = 8132
