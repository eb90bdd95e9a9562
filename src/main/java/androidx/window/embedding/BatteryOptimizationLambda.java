/*
 * The selector picks one of three actions on the captured object. They are provider delegation,
 * opening the battery-optimization settings from a TroubleshootViewModel's application, or
 * resolving the firebaseSessions session data store file for a Context.
 */
package androidx.window.embedding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.settings.extra.TroubleshootViewModel;

import androidx.datastore.DataStoreFile;

import java.io.File;

import r6.q;

import yb.b0_2;

public final class BatteryOptimizationLambda implements nc.a_2 {
    public final int selector;
    public final Object captured;

    public BatteryOptimizationLambda(Object obj, int i) {
        this.selector = i;
        captured = obj;
    }

	@Override
	public final Object invoke() {
		int i = this.selector;
		Object obj = captured;
		switch (i) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.Z((SafeActivityEmbeddingComponentProvider) obj);
			case 1:
				Context context = ((TroubleshootViewModel) obj).application;
				try {
					Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
					intent.setFlags(268435456);
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Intent intent2 = new Intent("android.settings.SETTINGS");
					intent2.setFlags(268435456);
					context.startActivity(intent2);
				}
				return b0_2.a;
			default:
				Context context2 = (Context) obj;
				// DataStoreFile resolves the name under the app's data store directory derived
				// from the context.
				File fileDataStoreFile = DataStoreFile.dataStoreFile(context2, "firebaseSessions/sessionDataStore.data");
				q.b(fileDataStoreFile);
				return fileDataStoreFile;
		}
	}
}
