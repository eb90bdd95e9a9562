/*
 * Adapts an RxJava Consumer to a j1_2 callback: accept hands each event, unchanged and on the
 * calling thread, to callback.invoke.
 */
package app.di2;

import android.app.Activity;

import androidx.compose.foundation.text.j1_2;

import java.lang.ref.WeakReference;

import nl.talririx.TalririxApplication;

public final class ConsumerAdapter implements io.reactivex.functions.Consumer {
	public final j1_2 callback;

	public ConsumerAdapter(final j1_2 callback) {
		this.callback = callback;
	}

	@Override
	public final void accept(Object event) {
		WeakReference<Activity> reference = TalririxApplication.currentActivity;
		callback.invoke(event);
	}
}
