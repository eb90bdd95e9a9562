/*
 * Lists sixteen plan selling points, each mapped to one string resource id that getStringId
 * returns. Entries are grouped in the order SubscriptionPlan uses them: the first five for START,
 * the next six for PRO and the last five for PRO_PLUS, and each feature appears in exactly one
 * plan.
 */
package app.model.options;

import androidx.annotation.StringRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import rge.tech.usuarios.R;

public enum PlanFeature {
    ALL_SPEED_CAMS_AND_AVG_SPEED_CHECKS(R.string.all_speed_cams_and_avg_speed_checks),
    AMBULANCES_ACCIDENTS_AND_MORE(R.string.ambulances_accidents_etc),
    SMART_TRAFFIC_LIGHTS(R.string.smart_traffic_lights),
    NAVIGATION(R.string.common_navigation),
    PARKING(R.string.common_parking),
    EVERYTHING_IN_START(R.string.everything_in_start),
    NO_ADS(R.string.common_no_ads),
    AVG_SPEED_IN_AVG_SPEED_CHECKS(R.string.avg_speed_in_avg_speed_checks),
    ANDROID_AUTO(R.string.common_android_auto),
    AUTOSTART(R.string.common_autostart),
    LIVE_SPEED(R.string.common_live_speed),
    EVERYTHING_IN_START_AND_PRO(R.string.everything_in_start_and_pro),
    PARKING_NO_TRANSACTION_FEE(R.string.parking_no_transaction_fee),
    TRIP_LOGGING(R.string.trip_logging),
    FLITS_HISTORY(R.string.flitshistorie),
    OBJECT_FINE(R.string.object_fine);

    private static final EnumEntries<PlanFeature> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int stringId;

    PlanFeature(@StringRes int i) {
        this.stringId = i;
    }

    public final int getStringId() {
        return this.stringId;
    }
}
