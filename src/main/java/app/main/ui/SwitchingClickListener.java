package app.main.ui;

import android.app.Application;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.analytics2.AnalyticsLogger;
import app.callbacks.ItemConsumer;
import app.databinding.RouteOverviewBinding;
import app.lazy.keys.ToggleItemKey;
import app.settings5.PreferenceKeys;
import app.talvera.settings.TalveRaSettingsViewModel;
import app.viewholders.MelsaVikViewHolder;
import ui.holder.ItemViewHolder;

import nl.talririx.features.talvera.main.settings.TalveRaNotificationSettingsFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.models.listitems.vehicleprofile.VehicleProfileListItem;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * Click listener shared by several screens; {@code kind} selects the behaviour.
 */
public final class SwitchingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The types of first and second must match what onClick expects for kind. Nothing is checked
     * here, so a mismatch only shows up as a ClassCastException on click.
     */
    public SwitchingClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {

            case 0: {
                // The first commit's branch; it can't compile: data.routes.Route and MainViewModel's selectedRoute,
                // resetRoute and applyRoute exist nowhere in the tree; no first-commit caller builds case 0.
                /*
                RouteOverviewBinding binding = (RouteOverviewBinding) first;
                MainActivity activity = (MainActivity) second;

                // The panel closes on every click. The route is re-applied only when one is
                // selected; otherwise nothing else happens.
                binding.routePanel.close();

                Route route = (Route) activity.getViewModel().selectedRoute.getValue();
                if (route != null) {
                    // Reset first, then apply the same selected route. Swapping the two calls
                    // would leave the route reset.
                    activity.getViewModel().resetRoute();
                    activity.getViewModel().applyRoute(route);
                }
                break;
                */
                break;
            }

            case 1: {
                View view = (View) first;
                VehicleProfileListItem vehicle = (VehicleProfileListItem) second;

                // A click on a view that is already selected is ignored, so the vehicle callback
                // fires once per selection.
                if (!view.isSelected()) {
                    view.setSelected(true);
                    vehicle.getClicked().invoke();
                }
                break;
            }

            case 2: {
                StringParam[] params = new StringParam[1];
                SettingsNormalLayout layout = (SettingsNormalLayout) first;
                TalveRaNotificationSettingsFragment fragment =
                        (TalveRaNotificationSettingsFragment) second;
                SwitchCompat toggle = layout.switchView;
                // The switch has not flipped yet, so the new state is the inverse of the current
                // one. A checked switch gives enabled = false, which is logged as isOn=false.
                boolean enabled = !toggle.isChecked();

                TalveRaSettingsViewModel vm = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(TalveRaSettingsViewModel.class);
                Application app = vm.getApplication();

                params[0] = new StringParam("isOn", String.valueOf(enabled));
                AnalyticsLogger.logEventWithParams(
                        app,
                        "trip_logging_settings_notifications",
                        params
                );

                // The preference is stored before the switch is updated, so both end in the same
                // state.
                PreferenceKeys.TRIP_LOGGING_NOTIFICATIONS.set(app, enabled);
                toggle.setChecked(enabled);
                break;
            }

            default: {
                // Every kind other than 0, 1 and 2 lands here, and first must then be a
                // MelsaVikViewHolder.
                ItemViewHolder holder = (MelsaVikViewHolder) first;
                ToggleItemKey key = (ToggleItemKey) second;

                ItemConsumer consumer = holder.getState();
                // With no consumer attached, the click is dropped.
                if (consumer != null) {
                    consumer.accept(key);
                }
                break;
            }
        }
    }
}
