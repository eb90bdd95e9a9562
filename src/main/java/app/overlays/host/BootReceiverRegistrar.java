/*
 * Declares a callback that takes a boot-completed broadcast receiver for registration.
 */
package app.overlays.host;

import nl.talririx.receivers.bootcompleted.BootCompletedBroadcastReceiver;

public interface BootReceiverRegistrar {
    void registerBootReceiver(BootCompletedBroadcastReceiver bootCompletedBroadcastReceiver);
}
