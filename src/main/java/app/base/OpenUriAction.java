/*
 * Deferred action that, when invoked, opens the held URI in a custom tab through CustomTabsHelper,
 * using the held activity; both are fixed at construction.
 */
package app.base;

import android.net.Uri;

import app.settings5.CustomTabsHelper;

import nl.talririx.controllers.activities.base.BaseActivity;

import kotlin.Unit;

public final class OpenUriAction implements kotlin.jvm.functions.Function0 {
    public final BaseActivity activity;
    public final Uri uri;

    public OpenUriAction(BaseActivity baseActivity, Uri uri) {
        this.activity = baseActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        int i = BaseActivity.$stable;
        CustomTabsHelper.openCustomTab(this.activity, null, this.uri);
        return Unit.INSTANCE;
    }
}
