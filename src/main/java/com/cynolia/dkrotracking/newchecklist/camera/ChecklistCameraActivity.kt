/*
 * Scans QR codes with the camera and hands each decoded value to a presenter, which marks presence
 * on the task passed in the launch intent. The task is read back from the intent whenever it is
 * needed. The presenter is created on the first resume and then kept for the life of the activity;
 * it is subscribed on each resume and unsubscribed on pause. The reader starts on resume once
 * camera permission is granted and stops on pause. The presenter reports results through
 * showValueMarked and showValueNotFound, and a button opens manual checking for the same task.
 */
package com.cynolia.dkrotracking.newchecklist.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.cynolia.dkrotracking.R
import com.cynolia.dkrotracking.databinding.ActivityTaskChecklistCameraBinding
import com.cynolia.dkrotracking.model.ScheduleTask
import com.cynolia.dkrotracking.newchecklist.manuallycheck.ManuallyCheckActivity
import com.cynolia.dkrotracking.view.activity.BaseActivity
import com.cynolia.dkrotracking.view.custom.NewQRCodeReader
import com.cynolia.dkrotracking.view.custom.QRCodeListener

class ChecklistCameraActivity : BaseActivity(), QRCodeListener {

    private var presenter: ChecklistCameraPresenter? = null
    private var qrCodeReader: NewQRCodeReader? = null

    private lateinit var binding: ActivityTaskChecklistCameraBinding

    companion object {
        private const val TASK_EXTRA = "scheduletask"

        /**
         * getTask reads the task back under the same key, so launch this screen through this
         * method.
         */
        fun createIntent(context: Context, task: ScheduleTask): Intent {
            val intent = Intent(context, ChecklistCameraActivity::class.java)
            intent.putExtra(TASK_EXTRA, task)
            return intent
        }
    }

    /**
     * The non-null assertion throws if the activity was started without the task extra.
     */
    private fun getTask(): ScheduleTask = intent.getParcelableExtra<ScheduleTask>(TASK_EXTRA)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskChecklistCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setupBackToolbarBackButton()
        setupManuallyButtonClick()

        qrCodeReader = NewQRCodeReader(this, this, binding.camera, this)
    }

    private fun setupManuallyButtonClick() {
        binding.fabOpenManually.setOnClickListener {
            ManuallyCheckActivity.createIntent(this, getTask()).also {
                startActivity(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter survives pause and resume, so its last marked value is kept, while
        // subscribe reloads the task each time.
        if (presenter == null) {
            presenter = ChecklistCameraPresenter(this, getTask().id)
        }
        presenter?.subscribe()
        startCameraOrRequestPermissions()
    }

    private fun startCameraOrRequestPermissions() {
        if (hasPermissions(this, Manifest.permission.CAMERA))
            qrCodeReader?.start(false)
        else
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAMERA_PERMISSION
            )
    }

    private fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all {
            ActivityCompat.checkSelfPermission(
                context, it
            ) == PackageManager.PERMISSION_GRANTED
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This checks the current permission state rather than grantResults, and closes the screen
        // if the camera is still denied.
        if (hasPermissions(this, Manifest.permission.CAMERA))
            qrCodeReader?.start(false)
        else
            finish()
    }

    override fun onReadingStart() {

    }

    override fun onReadingStop() {

    }

    /**
     * Every decoded value goes to the presenter, which ignores a repeat of the value it last
     * marked.
     */
    override fun onValueFound(value: String) {
        presenter?.markValue(value)
    }

    fun showValueMarked(markedValue: String) {
        binding.value.text = markedValue
        binding.value.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    fun showValueNotFound(notFoundMessage: String) {
        binding.value.text = notFoundMessage
        binding.value.setTextColor(ContextCompat.getColor(this, R.color.red_alert))
    }

    /**
     * The presenter and the reader are both stopped before the base pause runs.
     */
    override fun onPause() {
        presenter?.unsubscribe()
        qrCodeReader?.stop()
        super.onPause()
    }
}
