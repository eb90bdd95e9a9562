/*
 * Whatever target is passed must match kind: an AlertsViewModel for kind 0 and a MapFragment
 * otherwise, because a mismatch throws ClassCastException at the cast inside invoke. The value
 * argument must likewise be a Boolean for kind 0 and an Integer pixel offset for other kinds.
 */
package app.settings.alerts;

import androidx.lifecycle.ViewModelKt;

import app.core.coroutines.ViewUtils;
import app.databinding.MapOverlayBinding2;
import app.progress.ContextUtils;

import android.view.View;

import java.util.List;

import kotlin.Pair;

import map.MapFragment;

/**
 * Kind 0 forwards a toggle value to {@link AlertsViewModel}; other kinds shift the map overlay below the given offset.
 */
public final class ScrollAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public ScrollAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                AlertsViewModel alertsViewModel = (AlertsViewModel) this.target;
                boolean booleanValue = ((Boolean) value).booleanValue();
                // The MapOverlay block runs in viewModelScope, so it is cancelled when the view
                // model is cleared, and invoke returns before it finishes.
                kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(alertsViewModel), null, null, new MapOverlay(alertsViewModel, booleanValue, null), 3, null);
                return kotlin.Unit.INSTANCE;
            default:
                MapFragment mapFragment = (MapFragment) this.target;
                Integer num = (Integer) value;
                List<Pair<String, Integer>> list = MapFragment.ENTRIES;
                // In portrait nothing happens, and any earlier translation is left as it was.
                if (ContextUtils.isLandscape(mapFragment.getContext())) {
                    MapOverlayBinding2 mapOverlayBinding2 = (MapOverlayBinding2) mapFragment.getBinding();
                    // A null binding or a null view skips the shift.
                    if (mapOverlayBinding2 != null) {
                        View view = mapOverlayBinding2.constraintSecond;
                        if (view != null) {
                            // When the view's top is at or above the offset, the view moves down
                            // past it plus 8dp: with top 100, offset 150 and 8dp as 16px, the
                            // shift is 150 − 100 + 16 = 66. A top below the offset resets the
                            // translation to 0.
                            view.setTranslationY(view.getTop() <= num.intValue() ? ((float) num.intValue()) - ((float) view.getTop()) + ViewUtils.dpToPx(view, 8.0f) : 0.0f);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
