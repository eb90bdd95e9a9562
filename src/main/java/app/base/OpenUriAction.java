package app.base;

import android.net.Uri;

import app.settings5.CustomTabsHelper;

import nl.talririx.controllers.activities.base.BaseActivity;

import yb.b0_2;

/**
 * Deferred action that opens the stored uri in a custom tab hosted by the stored activity.
 */
public final class OpenUriAction implements nc.a_2 {
    public final BaseActivity activity;
    public final Uri uri;

    public OpenUriAction(BaseActivity baseActivity, Uri uri) {
        this.activity = baseActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        int i = BaseActivity.defaultFlags;
        // The second argument is always null here.
        CustomTabsHelper.openCustomTab(this.activity, null, this.uri);
        return b0_2.a;
    }
}
