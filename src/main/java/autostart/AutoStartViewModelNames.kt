package autostart

/**
 * The auto-start settings' view model under the names the Bluetooth auto-start dialog gives it: the
 * dialog's device handler, and the screen a device toggle refreshes (`refresh(null)`).
 */
typealias AutoStartDeviceHandler = AutoStartViewModel

typealias AutoStartScreen = AutoStartViewModel
