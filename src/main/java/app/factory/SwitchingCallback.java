/*
 * Handles one Boolean callback, choosing a branch by the selector i fixed at construction. With 0
 * it treats the held object as a WdwService and starts it when the flag turns true; with any other
 * value it recolors a NightmodeRoundedProgressbar using the flag. Both branches return Unit.
 */
package app.factory;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.settings5.AppNotificationKt;
import app.speed.SpeedMonitor;

import kotlin.jvm.functions.Function1;

import nl.talririx.TalririxApplication;
import nl.talririx.views.nightmode.NightmodeRoundedProgressbar;

import kotlin.Unit;

public final class SwitchingCallback implements Function1 {

	public final Object invoke;

	public SwitchingCallback(Object i, int switching_field) {
		this.i = switching_field;
		invoke = i;
	}

	@Override
	public final Object invoke(Object p1) {
		switch (i) {
			case 0: {
				WdwService wdwService = (WdwService) invoke;
				boolean enabled = ((Boolean) p1).booleanValue();
				Context context = wdwService.context;
				// A repeated call with the current value does nothing, and turning the flag false
				// only records started.
				if (wdwService.started != enabled) {
					wdwService.started = enabled;
					if (enabled) {
						// The notification is posted only while the app is in the background.
						if (TalririxApplication.appInBackground) {
							NotificationManagerCompat.from(context).notify(6336, AppNotificationKt.createWdwNotification(context, false));
						}
						SpeedMonitor speedMonitor = wdwService.alertSound;
						// Stops the alert sound's delegate and drops every pending handler message
						// before the state update.
						speedMonitor.state.delegate.stop();
						speedMonitor.handler.removeCallbacksAndMessages(null);
						wdwService.updateState(false);
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				NightmodeRoundedProgressbar nightmodeRoundedProgressbar = (NightmodeRoundedProgressbar) invoke;
				boolean bool = ((Boolean) p1).booleanValue();
				nightmodeRoundedProgressbar.updateColors(bool);
				return Unit.INSTANCE;
			}
		}
	}

	public final int i;
}
