/*
 * Handles intents delivered through WakefulBroadcastReceiver by only releasing their wake lock,
 * and can build a cancel-action broadcast for GcmBroadcastReceiver.
 */
package rge.tech.usuarios;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmIntentService extends IntentService {
	public static final int NOTIFICATION_ID = 1;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();

		extras.isEmpty();
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		WakefulBroadcastReceiver.completeWakefulIntent(intent);
	}

	protected PendingIntent getDeleteIntent() {
		Intent intent = new Intent(getBaseContext(), GcmBroadcastReceiver.class);
		intent.setAction("notification_cancelled");
		// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for this
		// receiver and action before a new one is created.
		return PendingIntent.getBroadcast(getBaseContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

}
