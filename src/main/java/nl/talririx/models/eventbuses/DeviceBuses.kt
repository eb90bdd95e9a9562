/*
 * Top-level Kotlin properties, each forwarding to one getter of ConnectedDeviceBusKt, so Kotlin
 * code reads every device bus as a plain property. None of them has a backing field: each read
 * calls its getter again, and whether callers share one bus instance is decided by what
 * ConnectedDeviceBusKt returns.
 */
package nl.talririx.models.eventbuses

import app.eventbus.EventBus
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.data.BleDfuEvent
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState
import nl.talririx.models.enums.BluetoothAdapterStatus
import nl.talririx.models.enums.DeviceBatteryStatus
import nl.talririx.models.enums.TalririxDeviceMotionStatus
import nl.talririx.models.enums.ble.BleDeviceEvent

// The buses of ConnectedDeviceBusKt as the properties Kotlin callers import.

val busDeviceButton: EventBus<TalririxDeviceButtonEvent>
    get() = ConnectedDeviceBusKt.getBusDeviceButton()

val busDeviceEvents: EventBus<BleDeviceEvent>
    get() = ConnectedDeviceBusKt.getBusDeviceEvents()

val busDeviceBatteryStatus: EventBus<DeviceBatteryStatus>
    get() = ConnectedDeviceBusKt.getBusDeviceBatteryStatus()

val busDeviceMotionStatus: EventBus<TalririxDeviceMotionStatus>
    get() = ConnectedDeviceBusKt.getBusDeviceMotionStatus()

val busBluetoothAdapterStatus: EventBus<BluetoothAdapterStatus>
    get() = ConnectedDeviceBusKt.getBusBluetoothAdapterStatus()

val busDeviceChargingState: EventBus<TalririxDeviceChargingState>
    get() = ConnectedDeviceBusKt.getBusDeviceChargingState()

/**
 * The event type is nullable, so subscribers must handle a null device information update.
 */
val busDeviceInformationUpdated: EventBus<BleDeviceInformation?>
    get() = ConnectedDeviceBusKt.getBusDeviceInformationUpdated()

/**
 * This bus carries only a Boolean flag from its publishers and no device data.
 */
val busTriggerDeviceUpdateCheck: EventBus<Boolean>
    get() = ConnectedDeviceBusKt.getBusTriggerDeviceUpdateCheck()

val busDfuEvents: EventBus<BleDfuEvent>
    get() = ConnectedDeviceBusKt.getBusDfuEvents()
