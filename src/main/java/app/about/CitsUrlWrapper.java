/*
 * Stores the arguments of a CitsBaseUrlItem call so that invoking it with a Composer runs that
 * item again with the same base URL, enabled flag and change callback.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import landeto.cits.sdk.core.model.enums.CITSBaseURL;

public final class CitsUrlWrapper implements kotlin.jvm.functions.Function2 {
    public final CITSBaseURL baseUrl;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changed;

    public CitsUrlWrapper(CITSBaseURL baseUrl, boolean enabled, kotlin.jvm.functions.Function1 onChange, int changed) {
        this.baseUrl = baseUrl;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // ORing in 1 sets the lowest flag bit, which makes the item recompose instead of skipping;
        // updateChangedFlags then turns the stored flags into ones valid for the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CitsBaseUrlItemKt.CitsBaseUrlItem(baseUrl, enabled, onChange, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
