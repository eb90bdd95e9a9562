/*
 * Zero-argument callback that holds one captured object and a kind, and invoke casts the object
 * according to that kind and runs a single action. The actions include building a map data source,
 * opening the settings screen, removing the last back stack entry and sending a menu action to a
 * handler. Kinds 0 to 2 return a computed value and the rest return Unit.
 */
package androidx.compose.runtime.saveable;

import android.content.Intent;

import androidx.navigation3.runtime.NavBackStack;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import collections.CollectionFilter;

import app.menu.MenuAction;

import kotlin.jvm.functions.Function0;

import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.fmx.activities.main.MainActivity;

import org.maplibre.android.style.sources.GeoJsonSource;

import app.map.overlay.TrafficSignMapOverlay;

import kotlin.Unit;

public final class o_2 implements Function0 {
    public final int a;
    public final Object b_4;

    public o_2(Object value, int kind) {
        this.a = kind;
        this.b_4 = value;
    }

    @Override // nc.a_2
    public final Object invoke() {
        int kind = this.a;
        Object value = this.b_4;
        switch (kind) {
            case 0:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) value);
            case 1:
                return ((SavedStateRegistryController.Companion) null).a((SavedStateRegistryOwner) value);
            case 2:
                TrafficSignMapOverlay trafficSignMapOverlay = (TrafficSignMapOverlay) value;
                // The new GeoJSON source is keyed by the overlay's positiveSourceId, so it shares
                // its id with that field.
                String sourceId = trafficSignMapOverlay.positiveSourceId;
                return new GeoJsonSource(sourceId, androidx.media3.exoplayer.source.mediaparser.e_2.a());
            case 3:
                MainActivity mainActivity = (MainActivity) value;
                int tagNone = MainActivity.TAG_NONE;
                // Starts SettingsActivity with an explicit intent, using the activity itself as
                // the context.
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return Unit.INSTANCE;
            case 4:
                // Removes the last entry of the navigation back stack through
                // CollectionFilter.popLast.
                CollectionFilter.popLast((NavBackStack) value);
                return Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) value).invoke(MenuAction.OpenAchievements.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
