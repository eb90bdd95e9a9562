/*
 * Runs one of three actions chosen by kind on a captured value: a callback, a boolean MutableState
 * or a TestToolsViewModel.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.maps.model.LatLng;

import testtools.TestToolsViewModel;

public final class MapBoundsAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object value;

    public MapBoundsAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) value;
                // A null callback is skipped and does not throw.
                if (callback != null) {
                    callback.invoke();
                }
                return kotlin.Unit.INSTANCE;
            // Kind 1 sets the captured state to false.
            case 1:
                ((MutableState) value).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                TestToolsViewModel testToolsViewModel = (TestToolsViewModel) value;
                // Calling getClass throws a NullPointerException if the view model is null, before
                // the test starts.
                testToolsViewModel.getClass();
                // Passes two fixed LatLng points to runSpeedCamTest.
                testToolsViewModel.runSpeedCamTest(new LatLng(51.492892d, 4.737742d), new LatLng(51.455757d, 4.712152d));
                return kotlin.Unit.INSTANCE;
        }
    }
}
