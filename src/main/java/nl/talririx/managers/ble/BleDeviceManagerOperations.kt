/*
 * Extension helpers on BleDeviceManager. One downloads an update image, decodes it and stores it
 * as a PNG in app-private storage under the update's image file name. The other creates the device
 * object for a scanned device type, records that version as the last one connected, and registers
 * the manager as its status listener. It then tracks the device in connectingDevices, starts the
 * connection and arms the connect timeout.
 */
package nl.talririx.managers.ble

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.polidea.rxandroidble2.RxBleDevice
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import app.log2.AppLog
import nl.talririx.features.bledevices.models.data.TalririxDevice
import nl.talririx.features.bledevices.models.data.TalririxOne
import nl.talririx.features.bledevices.models.data.dot.TalririxDot
import nl.talririx.features.bledevices.models.data.two.TalririxTwo
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.fmcore.data.enums.FMDeviceVersion

/**
 * runCatching absorbs every failure (bad URL, network, decoding or file errors), so callers get no
 * result and no exception, only a missing file.
 */
internal fun BleDeviceManager.writeUpdateImageToCache(
  imageUrl: String,
  update: BleDeviceUpdate,
) {
  runCatching {
    val imageNetworkUrl =
      URL(imageUrl).openConnection().run {
        // Wraps the connection with Firebase Performance instrumentation so the request is
        // measured; the cast restores the URLConnection type for the code below.
        FirebasePerfUrlConnection.instrument(this) as URLConnection
      }

    imageNetworkUrl.connect()
    val inputStream: InputStream = imageNetworkUrl.inputStream

    // The finally block disconnects even if decoding throws, and the elvis applies to the whole
    // try, so a stream that decodes to null ends the download without writing a file.
    val bitmap =
      try {
        inputStream.use { BitmapFactory.decodeStream(it) }
      } finally {
        (imageNetworkUrl as? HttpURLConnection)?.disconnect()
      } ?: return@runCatching
    // MODE_PRIVATE replaces any file with the same name; PNG is lossless, so the quality value of
    // 100 has no effect.
    context.openFileOutput(update.imageFileName, Context.MODE_PRIVATE).use {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)

      AppLog.debug("$LOG_TAG Successfully downloaded update image ${update.imageFileName}")
    }
  }
}

const val LOG_TAG = "[FM DEVICE]"

internal fun BleDeviceManager.connectWithDevice(
  deviceType: BleDeviceType,
  bluetoothDevice: RxBleDevice,
  isPairing: Boolean,
) {
  val talririxClass: TalririxDevice =
    when (deviceType) {
      BleDeviceType.FM_ONE -> {
        saveLastConnectedDeviceVersion(FMDeviceVersion.ONE)
        TalririxOne(context, bluetoothDevice).also { it.setStatusListener(this) }
      }

      BleDeviceType.FM_TWO -> {
        saveLastConnectedDeviceVersion(FMDeviceVersion.TWO)
        TalririxTwo(context, bluetoothDevice).also { it.setStatusListener(this) }
      }

      BleDeviceType.FM_DOT -> {
        saveLastConnectedDeviceVersion(FMDeviceVersion.DOT)
        TalririxDot(context, bluetoothDevice, marketingPlatform)
          .also { it.setStatusListener(this) }
      }
    }
  // pairedNewDevice is overwritten on every call, so a plain reconnect clears it, while
  // pairingDevice is only set when pairing and keeps any earlier value otherwise.
  pairedNewDevice = isPairing
  if (isPairing) pairingDevice = talririxClass
  // Add the class for proper reference
  connectingDevices.add(talririxClass)

  // Connecting with device
  talririxClass.connect()

  // Create a timeout for while connecting with the device
  startConnectTimeout()
}
