/*
 * Serves two one-argument callbacks picked by the kind number stored with the target. Kind 0 takes
 * a night-mode flag and recolors the host activity's status bar, black in night mode and white
 * otherwise, and sets the light-status-bar appearance to the opposite of the flag; any other kind
 * passes the state and offset to a Compose helper and returns its result.
 */
package tripdetail;

import android.view.Window;

import androidx.compose.foundation.gestures.Scrollable2DStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.databinding.TalveRaMainBinding;

import nl.talririx.features.talvera.main.TalveRaMainActivity;
import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment;

public final class StatusBarDispatcher implements Function1 {
    public final int kind;
    public final Object target;
    public StatusBarDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final Object invoke(Object input) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                final Fragment fragment = (TalveRaTripDetailFragment) target;
                // Unboxing throws a NullPointerException for a null input and a ClassCastException
                // for an input that is not a Boolean.
                boolean nightMode = (Boolean) input;
                FragmentActivity activity = fragment.getActivity();
                TalveRaMainActivity talveRaMainActivity;
                // When the host is not TalveRaMainActivity, or the fragment is detached and
                // getActivity returns null, the status bar is left unchanged.
                if (activity instanceof TalveRaMainActivity) {
                    talveRaMainActivity = (TalveRaMainActivity) activity;
                } else {
                    talveRaMainActivity = null;
                }
                if (talveRaMainActivity != null) {
                    Window window = talveRaMainActivity.getWindow();
                    // For example, nightMode true picks nightmodeBlack and passes false to
                    // setAppearanceLightStatusBars below.
                    window.setStatusBarColor(talveRaMainActivity.getColor(nightMode
                            ? rge.tech.usuarios.R.color.nightmodeBlack : rge.tech.usuarios.R.color.nightmodeWhite));
                    Window window2 = talveRaMainActivity.getWindow();
                    // The insets controller needs the main binding's root view, which only
                    // TalveRaMainActivity provides here, hence the type check above.
                    WindowInsetsControllerCompat controllerCompat = new WindowInsetsControllerCompat(window2, ((TalveRaMainBinding) talveRaMainActivity.getMainBinding()).root);
                    // Light status bar icons are only wanted outside night mode
                    controllerCompat.setAppearanceLightStatusBars(!nightMode);
                }
                return Unit.INSTANCE;
            default:
                return Scrollable2DStateKt.a((State) target, (Offset) input);
        }
    }
}
