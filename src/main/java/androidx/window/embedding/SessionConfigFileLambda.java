/*
 * The selector picks an action on the captured object. Selector 0 delegates to the provider and 1
 * runs a ModularContentView's callback. Any other value resolves the firebaseSessions session
 * configs data store file for a Context, passes it to q.b and returns it.
 */
package androidx.window.embedding;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import java.io.File;

import nl.talririx.views.ModularContentView;

import r6.q;

import yb.b0_2;

public final class SessionConfigFileLambda implements nc.a_2 {
    public final int selector;
    public final Object captured;

    public SessionConfigFileLambda(Object obj, int i) {
        this.selector = i;
        captured = obj;
    }

	@Override
	public final Object invoke() {
		int i = this.selector;
		Object obj = captured;
		switch (i) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.A((SafeActivityEmbeddingComponentProvider) obj);
			case 1:
				ModularContentView view = (ModularContentView) obj;
				// A null callback is skipped, and the case still returns b0_2.a.
				if (view.callback != null) {
					view.callback.call();
				}
				return b0_2.a;
			default:
				Context context = (Context) obj;
				File fileDataStoreFile = DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
				q.b(fileDataStoreFile);
				return fileDataStoreFile;
		}
	}
}
