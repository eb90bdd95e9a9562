package ble.screens;

/**
 * Injector of DeviceActivity, which has no injected fields.
 */
public interface BleScreensEntryPoint {
}
