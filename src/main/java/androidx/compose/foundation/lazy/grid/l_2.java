/*
 * Dispatches a one-argument callback on one captured target, chosen by mode. Mode 0 forwards an
 * index to the grid interval content, and mode 1 passes a DpSize to a magnifier node helper. Mode
 * 2 handles the achievement notification switch by storing the value, republishing UI state and
 * logging. Any other mode hands an IntSize and a mutable state to a helper.
 */
package androidx.compose.foundation.lazy.grid;

import android.app.Application;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlinx.coroutines.flow.MutableStateFlow;

import nl.talririx.fmcore.data.model.StringParam;

import app.settings.extra.AchievementViewModel;

import app.analytics2.AnalyticsLogger;

import app.prefs.PrefKey;

import app.progress.PrefKeys;

public final class l_2 implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b_4;

    public l_2(Object target, int mode) {
        this.a = mode;
        this.b_4 = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (a) {
            case 0:
                return LazyGridIntervalContent.i((Integer) p1, b_4);
            case 1:
                return TextFieldMagnifierNodeImpl28.a((TextFieldMagnifierNodeImpl28) b_4, (DpSize) p1);
            case 2:
                // Store the toggle, publish the stored value and log the change.
                AchievementViewModel viewModel = (AchievementViewModel) b_4;
                PrefKey prefKey = PrefKeys.achievementNotificationsEnabled;

                boolean enabled = (Boolean) p1;
                Application application = viewModel.application;
                // The write happens first so that the read below sees the new value.
                prefKey.putBoolean2(application, enabled);

                MutableStateFlow stateFlow = viewModel.uiStateFlow;

                // The UI state is built from the value read back from the preference, not from the
                // argument. This way the screen reflects what was stored.
                boolean stored = prefKey.getBoolean(application);

                AchievementViewModel.AchievementUIState updated =
                        new AchievementViewModel.AchievementUIState(stored);

                stateFlow.setValue(updated);

                // The logged value is the requested value as text, for example "true" when
                // switched on, rather than the read-back value.
                AnalyticsLogger.logEventWithParams(
                        application,
                        "settings_achievements_notification_toggle",
                        new StringParam[]{new StringParam("value", String.valueOf(enabled))}
                );

                return kotlin.Unit.INSTANCE;
            default:
                MutableState state = (MutableState) b_4;
                // The helper receives the size first and the captured state second. Its result is
                // not used, and Unit is returned.
                androidx.core.view.c0_2.b((IntSize) p1, state);

                return kotlin.Unit.INSTANCE;
        }
    }
}
