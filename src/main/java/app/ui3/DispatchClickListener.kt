/*
 * Routes clicks for two different targets by kind: kind 0 starts a module install over BLE, and
 * any other kind saves the cropped image in the background.
 */
package app.ui3

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import app.crop.CropSaveTask
import databinding.SheetEffect
import nl.talririx.controllers.activities.cropimage.CropImageActivity
import nl.talririx.controllers.activities.cropimage.ErrorListener
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.views.ModularContentView
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool

/**
 * The target is cast per kind, so a target that does not match its kind throws ClassCastException
 * on click.
 */
class DispatchClickListener(private val target:KeyEvent.Callback, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 takes the install branch; 1, -1 or any other value takes the crop branch.
        when (kind) {
            0 -> {
                val v = target as ModularContentView
                val c = v.context
                            val devicemanager = BleDeviceManager.getInstance(c)
                            // A connected device is updated directly; otherwise the view's pending
                            // device is passed to the manager.
                            if(devicemanager.isFmDeviceConnected) {
                                devicemanager.updateCurrentConnectedDevice(true)
                            } else {
                                devicemanager.tryToUpdatePendingDevice(v.pendingDevice)
                            }
                // The view is set to installing after either update call returns.
                v.setState(ModularContentView.State.INSTALLING)
            }
            else -> {
                            val source = target as CropImageActivity
                            val cropImageView = (source.binding as SheetEffect).cropImageView
                            // The crop always goes to the same cache file named cropped, so each
                            // save overwrites the last.
                            val destFile = File(source.cacheDir, "cropped")
                            val saveUri = Uri.fromFile(destFile)
                            val handler = ErrorListener(source)
                            val ei: ExecutorService = ForkJoinPool.commonPool()
                            // The task runs on the shared common pool and the returned Future is
                            // not kept, so this method neither waits for the save nor sees its
                            // result.
                            CropSaveTask(cropImageView, handler, saveUri).also { ei.submit(it) }
            }
        }

    }
}
