/*
 * Holds nine event buses for the connected device: Bluetooth adapter status, battery, motion,
 * charging, button presses, device information, update-check triggers and DFU events. Each bus
 * sits in its own lazy, so static initialization creates no bus; the matching get method builds it
 * on its first call and then returns that same instance. Each create method instead builds a fresh
 * bus through a private initializer on every call, separate from the cached one. Only the adapter
 * status lazy gets its bus from another class rather than from an initializer here.
 */
package nl.talririx.models.eventbuses;


import androidx.compose.runtime.BusBluetoothAdapterStatusLambda;
import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.features.bledevices.models.data.BleDeviceInformation;
import nl.talririx.features.bledevices.models.data.BleDfuEvent;
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent;
import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState;
import nl.talririx.models.enums.BluetoothAdapterStatus;
import nl.talririx.models.enums.DeviceBatteryStatus;
import nl.talririx.models.enums.TalririxDeviceMotionStatus;
import nl.talririx.models.enums.ble.BleDeviceEvent;



public final class ConnectedDeviceBusKt {
   /**
    * Each lazy uses Kotlin's default synchronized mode, so threads that race on a first get call
    * still all receive one bus.
    */
   private static final Lazy busDeviceButtonLazy$delegate = LazyKt.lazy(ConnectedDeviceBusKt::busDeviceButtonInitializer);
   private static final Lazy busDeviceEventsLazy$delegate = LazyKt.lazy(ConnectedDeviceBusKt::busDeviceEventsInitializer);
   private static final Lazy busDeviceBatteryStatusLazy$delegate = LazyKt.lazy(ConnectedDeviceBusKt::busDeviceBatteryStatusInitializer);
   private static final Lazy busDeviceMotionStatusLazy$delegate = LazyKt.lazy(ConnectedDeviceBusKt::busDeviceMotionStatusInitializer);
   /**
    * Unlike its neighbours, this lazy takes its bus from BusBluetoothAdapterStatusLambda, so
    * editing busBluetoothAdapterStatusInitializer changes only what
    * createBusBluetoothAdapterStatus returns.
    */
   private static final Lazy busBluetoothAdapterStatusLazy$delegate = LazyKt.lazy(new BusBluetoothAdapterStatusLambda(1));
   private static final Lazy busDeviceChargingStateLazy$delegate = LazyKt.lazy(ConnectedDeviceBusKt::busDeviceChargingStateInitializer);
   private static final Lazy busDeviceInformationUpdatedLazy$delegate = LazyKt.lazy(ConnectedDeviceBusKt::busDeviceInformationUpdatedInitializer);
   private static final Lazy busTriggerDeviceUpdateCheckLazy$delegate = LazyKt.lazy(ConnectedDeviceBusKt::busTriggerDeviceUpdateCheckInitializer);
   private static final Lazy busDfuEventsLazy$delegate = LazyKt.lazy(ConnectedDeviceBusKt::busDfuEventsInitializer);

   /**
    * Each call returns a new bus, not the one getBusDeviceChargingState keeps; the same holds for
    * every create method in this class.
    */
   public static EventBus createBusDeviceChargingState() {
      return busDeviceChargingStateInitializer();
   }

   public static EventBus createBusDeviceInformationUpdated() {
      return busDeviceInformationUpdatedInitializer();
   }

   private static final EventBus busBluetoothAdapterStatusInitializer() {
      return new EventBus<BluetoothAdapterStatus>("busBluetoothAdapterStatus", 1);
   }

   private static final EventBus busDeviceBatteryStatusInitializer() {
      return new EventBus<DeviceBatteryStatus>("busDeviceBatteryStatus", 1);
   }

   private static final EventBus busDeviceButtonInitializer() {
      return new EventBus<TalririxDeviceButtonEvent>("busDeviceButton", 1);
   }

   private static final EventBus busDeviceChargingStateInitializer() {
      return new EventBus<TalririxDeviceChargingState>("busDeviceChargingState", 1);
   }

   private static final EventBus busDeviceEventsInitializer() {
      return new EventBus<BleDeviceEvent>("busDeviceDeviceEvent", 1);
   }

   private static final EventBus busDeviceInformationUpdatedInitializer() {
      // This is the only initializer in this class that passes 0 as the second argument; every
      // other bus here passes 1.
      return new EventBus<BleDeviceInformation>("busDeviceInformation", 0);
   }

   private static final EventBus busDeviceMotionStatusInitializer() {
      return new EventBus<TalririxDeviceMotionStatus>("busDeviceMotionStatus", 1);
   }

   private static final EventBus busDfuEventsInitializer() {
      return new EventBus<BleDfuEvent>("busBleDfuEvent", 1);
   }

   private static final EventBus busTriggerDeviceUpdateCheckInitializer() {
      return new EventBus<Boolean>("busDeviceUpdateCheck", 1);
   }

   public static EventBus createBusTriggerDeviceUpdateCheck() {
      return busTriggerDeviceUpdateCheckInitializer();
   }

   public static EventBus createBusBluetoothAdapterStatus() {
      return busBluetoothAdapterStatusInitializer();
   }

   public static EventBus createBusDeviceEvents() {
      return busDeviceEventsInitializer();
   }

   public static EventBus createBusDeviceMotionStatus() {
      return busDeviceMotionStatusInitializer();
   }

   public static EventBus createBusDeviceBatteryStatus() {
      return busDeviceBatteryStatusInitializer();
   }

   /**
    * The lazy holds an untyped value, so the cast checks only that it is an EventBus and throws
    * ClassCastException otherwise; the type argument goes unchecked at run time. The same applies
    * to every get method below.
    */
   public static final EventBus<BluetoothAdapterStatus> getBusBluetoothAdapterStatus() {
      return (EventBus)busBluetoothAdapterStatusLazy$delegate.getValue();
   }

   public static final EventBus<DeviceBatteryStatus> getBusDeviceBatteryStatus() {
      return (EventBus)busDeviceBatteryStatusLazy$delegate.getValue();
   }

   public static final EventBus<TalririxDeviceButtonEvent> getBusDeviceButton() {
      return (EventBus)busDeviceButtonLazy$delegate.getValue();
   }

   public static final EventBus<TalririxDeviceChargingState> getBusDeviceChargingState() {
      return (EventBus)busDeviceChargingStateLazy$delegate.getValue();
   }

   public static final EventBus<BleDeviceEvent> getBusDeviceEvents() {
      return (EventBus)busDeviceEventsLazy$delegate.getValue();
   }

   public static final EventBus<BleDeviceInformation> getBusDeviceInformationUpdated() {
      return (EventBus)busDeviceInformationUpdatedLazy$delegate.getValue();
   }

   public static final EventBus<TalririxDeviceMotionStatus> getBusDeviceMotionStatus() {
      return (EventBus)busDeviceMotionStatusLazy$delegate.getValue();
   }

   public static final EventBus<BleDfuEvent> getBusDfuEvents() {
      return (EventBus)busDfuEventsLazy$delegate.getValue();
   }

   public static final EventBus<Boolean> getBusTriggerDeviceUpdateCheck() {
      return (EventBus)busTriggerDeviceUpdateCheckLazy$delegate.getValue();
   }

   /**
    * Like the other create methods, this builds a fresh bus and leaves the cached one returned by
    * getBusDeviceButton as it is.
    */
   public static EventBus createBusDeviceButton() {return ConnectedDeviceBusKt.busDeviceButtonInitializer();}

   public static EventBus createBusDfuEvents() {return ConnectedDeviceBusKt.busDfuEventsInitializer();}
}
