/*
 * A one-argument callback that casts its argument to Activity and returns VendorApiLevel1Impl.c
 * for it and the set captured at construction.
 */
package androidx.window.embedding;

import android.app.Activity;

import java.util.Set;

public final class ActivitySetFilterLambda implements nc.l_2 {
	public final Set filters;

	public ActivitySetFilterLambda(Set set) {
		this.filters = set;
	}

	@Override
	public final Object invoke(Object obj) {
        Set set = filters;
        return EmbeddingAdapter.VendorApiLevel1Impl.c((Activity) obj, set);
    }
}
