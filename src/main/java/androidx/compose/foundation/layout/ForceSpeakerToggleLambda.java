/*
 * One Function1 class serves two callbacks, chosen by the kind given to the constructor. Kind 0
 * fills an InspectorInfo for an offset modifier from a captured offset lambda. Any other kind
 * handles a force-speaker toggle on a captured AppStateViewModel: it updates the view model's
 * state, stores the value in preferences and then logs an analytics event.
 */
package androidx.compose.foundation.layout;

import android.app.Application;

import androidx.compose.ui.platform.InspectorInfo;

import app.analytics2.AnalyticsLogger;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import app.settings5.AppPreferences;

import settings.AppStateViewModel;

import kotlin.Unit;

public final class ForceSpeakerToggleLambda implements Function1 {
    // Selects which lambda body runs.
    public final int a;
    /**
     * Its type depends on a: a Function1 for kind 0 and an AppStateViewModel otherwise. A mismatch
     * fails with ClassCastException in invoke.
     */
    public final Object b_4;

    public ForceSpeakerToggleLambda(Object captured, int kind) {
        this.a = kind;
        this.b_4 = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                InspectorInfo inspectorInfo = (InspectorInfo) obj;
                return offsetInspectorInfo((Function1) this.b_4, inspectorInfo);
            default:
                AppStateViewModel viewModel = (AppStateViewModel) this.b_4;
                Pair[] pairs = new Pair[1];
                Boolean it = (Boolean) obj;
                // A null Boolean throws NullPointerException here, before any state, preference or
                // log is touched.
                boolean booleanValue = it;
                viewModel.enabledState.setValue(it);
                Application application = viewModel.application;
                AppPreferences.putBooleanPref(application, AppPreferences.FORCE_SPEAKER, it);
                // For example, a true toggle logs the single pair ("value", "true").
                pairs[0] = new Pair<>("value", String.valueOf(booleanValue));
                AnalyticsLogger.logEventWithPairs(application, "settings_audio_action_toggle_force_speaker", pairs);
                return Unit.INSTANCE;
        }
    }

    /**
     * The inspector entry of Modifier.offset { ... }: named "offset", with the offset lambda as its
     * one property.
     */
    private static Unit offsetInspectorInfo(Function1 offset, InspectorInfo inspectorInfo) {
        inspectorInfo.setName("offset");
        inspectorInfo.getProperties().set("offset", offset);
        return Unit.INSTANCE;
    }
}
