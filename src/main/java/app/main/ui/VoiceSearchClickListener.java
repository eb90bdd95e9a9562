/*
 * Click handler built with a query string, the search header binding and a SpeechToTextManager.
 * Depending on the query, it either empties the header's search field or starts listening through
 * the manager. Before listening it asks for RECORD_AUDIO when that permission is not yet granted.
 */
package app.main.ui;

import android.view.View;


import databinding.BottomSheetSearchHeaderBinding;
import app.permissions.PermissionChecker;
import speech.SpeechToTextManager;

import nl.talririx.fmx.activities.main.MainActivity;

public final class VoiceSearchClickListener implements View.OnClickListener {
    public final BottomSheetSearchHeaderBinding binding;
    public final String query;
    public final SpeechToTextManager speechHelper;

    public VoiceSearchClickListener(String query, BottomSheetSearchHeaderBinding binding, SpeechToTextManager speechHelper) {
        this.query = query;
        this.binding = binding;
        this.speechHelper = speechHelper;
    }

    // With text present the button clears it, otherwise it starts voice input
    @Override
    public final void onClick(View view) {
        // The query is captured when the listener is made, not read at click time, so the listener
        // has to be replaced whenever the text changes.
        if (this.query.length() <= 0) {
            SpeechToTextManager speechHelper = this.speechHelper;
            PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
            MainActivity activity = speechHelper.activity;
            if (permissionChecker.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
                // The helper sets its recognition listener, starts listening, tells its observers
                // and stores the timeout job.
                speechHelper.startListening();
            } else {
                // The request callback starts listening only when the permission is granted. A
                // denial leaves the click with no further effect.
                permissionChecker.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, (kotlin.jvm.functions.Function2<String, Boolean, kotlin.Unit>) (permission, granted) -> { if (granted) speechHelper.startListening(); return kotlin.Unit.INSTANCE; });
            }
        } else {
            // setText("") fires the field's TextWatchers like any other edit.
            this.binding.search.setText("");
        }
    }
}
