/*
 * The selector picks how the captured object is used: provider delegation, setting a MutableState
 * to true, reading a dimension from Resources, or loading preferences for a Context through
 * PrefKeys.
 */
package androidx.window.embedding;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import app.progress.PrefKeys;

import yb.b0_2;

public final class ContextResourceLambda implements nc.a_2 {
    public final int selector;
    public final Object captured;

    public ContextResourceLambda(Object obj, int i) {
        this.selector = i;
        captured = obj;
    }

	@Override
	public final Object invoke() {
		int i = this.selector;
		Object obj = captured;
		switch (i) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.d((SafeActivityEmbeddingComponentProvider) obj);
			case 1:
				((MutableState) obj).setValue(Boolean.TRUE);
				return b0_2.a;
			case 2:
				// getDimension gives the size in pixels for the current display metrics, boxed
				// here as a Float.
				return Float.valueOf(((Resources) obj).getDimension(rge.tech.usuarios.R.dimen.header_height_expanded));
			default:
				Context context = (Context) obj;
				PrefKeys prefKeys = PrefKeys.INSTANCE;
				return prefKeys.getPreferences(context);
		}
	}
}
