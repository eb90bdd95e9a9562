/*
 * Builds a test form from a layout with two spinners, four text fields and a send button. One
 * spinner is bound to AlarmPoiType and the other to TalririxTwoScreen. inflateBinding looks up
 * each child view and throws at the first one that is missing. onCreate fills each spinner from
 * its enum's values, preselects the stored choice and writes every new pick back to the static
 * fields. The send button gets a ClickHandler built with this activity.
 */
package nl.talririx.features.bledevices.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBindings;

import ble.screens.ClickHandler;

import kotlin.enums.EnumEntriesKt;

import app.databinding.FormWithSpinnersBinding;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeSpinner;

import rge.tech.usuarios.R;

import app.dialog.AudioTestDialog;

/**
 * Test form for choosing an AlarmPoiType and a TalririxTwoScreen. The choices live in static
 * fields, so they outlive this activity and preselect the spinners the next time it opens.
 */
@StabilityInferred(parameters = 0)
public final class TalririxTwoTestActivity extends BaseViewBindingActivity<FormWithSpinnersBinding> {
    public static TalririxTwoScreen selectedScreen = TalririxTwoScreen.POWER_ON;
    public static AlarmPoiType selectedAlarmPoiType = AlarmPoiType.ALARM_POI;
    
    public TalririxTwoTestActivity() {
        super();
    }
    
    @Override
    public final FormWithSpinnersBinding inflateBinding() {
        // No parent is passed, so the inflated view is not attached anywhere and becomes the
        // binding's root.
        View view = getLayoutInflater().inflate(R.layout.activity_fm_two_test, null, false);
        // id is set before each lookup, so when a lookup returns null it still holds that view's
        // ID. If poi were absent, the checks stop there and the exception names poi's resource.
        int id = R.id.buttonSend;
        MultiButton buttonSend = (MultiButton) ViewBindings.findChildViewById(view, R.id.buttonSend);
        if (buttonSend != null) {
            id = R.id.displayType;
            NightmodeSpinner displayType = (NightmodeSpinner) ViewBindings.findChildViewById(view, R.id.displayType);
            if (displayType != null) {
                id = R.id.poi;
                NightmodeSpinner poi = (NightmodeSpinner) ViewBindings.findChildViewById(view, R.id.poi);
                if (poi != null) {
                    id = R.id.poiProgress;
                    NightmodeEditText poiProgress = (NightmodeEditText) ViewBindings.findChildViewById(view,
                            R.id.poiProgress);
                    if (poiProgress != null) {
                        id = R.id.poiSpeed;
                        NightmodeEditText poiSpeed = (NightmodeEditText) ViewBindings.findChildViewById(view,
                                R.id.poiSpeed);
                        if (poiSpeed != null) {
                            id = R.id.speed;
                            NightmodeEditText speed = (NightmodeEditText) ViewBindings.findChildViewById(view,
                                    R.id.speed);
                            if (speed != null) {
                                id = R.id.speedLimit;
                                NightmodeEditText speedLimit = (NightmodeEditText) ViewBindings.findChildViewById(view,
                                        R.id.speedLimit);
                                if (speedLimit != null) {
                                    // Reached only when all seven child views were found. The root
                                    // cast throws ClassCastException if the layout's root is not a
                                    // NightmodeLinearLayout.
                                    return new FormWithSpinnersBinding((NightmodeLinearLayout) view, buttonSend,
                                            displayType, poi, poiProgress, poiSpeed, speed, speedLimit);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightmodeSpinner displayTypeSpinner = getBinding().firstSpinner;
        // The adapter is built from AlarmPoiType.values(), so each position equals the constant's
        // ordinal. ALARM_POI sits at position 3.
        ArrayAdapter<AlarmPoiType> alarmPoiTypeAdapter = new ArrayAdapter<>(displayTypeSpinner.getContext(),
                R.layout.list_item_simple_spinner_gravity_start, R.id.text, AlarmPoiType.values());
        displayTypeSpinner.setAdapter(alarmPoiTypeAdapter);
        // getPosition always finds the stored value because every constant is in the adapter, so
        // the spinner opens on the last choice made in this process.
        displayTypeSpinner.setSelection(alarmPoiTypeAdapter.getPosition(selectedAlarmPoiType));
        displayTypeSpinner.setOnItemSelectedListener(new AudioTestDialog.PositionSelectedListener() {
            @Override
            public final void onPositionSelected(int position) {
                AlarmPoiType item = alarmPoiTypeAdapter.getItem(position);
                // Fall back to the default when the adapter has no item at this position
                selectedAlarmPoiType = item == null ? AlarmPoiType.ALARM_POI : item;
            }
        });
        // The poi spinner lists TalririxTwoScreen values and writes selectedScreen.
        NightmodeSpinner poiSpinner = getBinding().secondSpinner;
        ArrayAdapter<TalririxTwoScreen> screenAdapter = new ArrayAdapter<>(poiSpinner.getContext(),
                R.layout.list_item_simple_spinner_gravity_start, R.id.text, TalririxTwoScreen.values());
        poiSpinner.setAdapter(screenAdapter);
        poiSpinner.setSelection(screenAdapter.getPosition(selectedScreen));
        poiSpinner.setOnItemSelectedListener(new AudioTestDialog.PositionSelectedListener() {
            @Override
            public final void onPositionSelected(int position) {
                TalririxTwoScreen item = screenAdapter.getItem(position);
                // Fall back to the default when the adapter has no item at this position
                selectedScreen = item == null ? TalririxTwoScreen.POWER_ON : item;
            }
        });
        // Clicks on the submit button go to a ClickHandler built with this activity and 0.
        getBinding().submitButton.setOnClickListener(new ClickHandler(this, 0));
    }
    
    /**
     * Each constant's index matches its declaration order, from HOME_SCREEN at 0 to DISPLAY_SPEED
     * at 7.
     */
    public static enum AlarmPoiType {
        HOME_SCREEN(0),
        SAPHE_LOGO(1),
        ALARM_POI_SPEEDLIMIT(2),
        ALARM_POI(3),
        DISPLAY_STATUS_ERROR(4),
        ALARM_POI_DISTANCE(5),
        ALARM_POI_AVG_SPEED(6),
        DISPLAY_SPEED(7);
        private final int index;
        /**
         * Kotlin's enumEntries wraps values() into the immutable EnumEntries list that Kotlin code
         * reads through entries.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        
        AlarmPoiType(int index) {
            this.index = index;
        }
    }
}
