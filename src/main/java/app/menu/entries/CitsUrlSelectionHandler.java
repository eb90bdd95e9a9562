/*
 * Takes a selected CITSBaseURL and passes it, together with the captured Activity, to the view
 * model's setBaseUrl. Any other argument type fails the cast, and the result is always Unit.
 */
package app.menu.entries;

import android.app.Activity;

import landeto.cits.sdk.core.model.enums.CITSBaseURL;

import app.about.AboutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CitsUrlSelectionHandler implements Function1 {
    public final AboutViewModel $launcher;
    public final Activity $activity;

    public CitsUrlSelectionHandler(AboutViewModel aboutViewModel, Activity activity) {
        this.$launcher = aboutViewModel;
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        CITSBaseURL it = (CITSBaseURL) p1;
        this.$launcher.setBaseUrl(this.$activity, it);
        return Unit.INSTANCE;
    }
}
