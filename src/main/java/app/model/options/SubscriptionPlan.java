/*
 * Defines three subscription plans, each with a fixed list of selling points built once at class
 * load from PlanFeature entries. A SellingPointConfig pairs one feature with a boolean flag, and
 * only PARKING_NO_TRANSACTION_FEE in PRO_PLUS sets that flag to true. The three getters all return
 * the same list field, so callers get the same object whichever one they use.
 */
package app.model.options;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionPlan {
    /**
     * List order follows the array literal: START has 5 points, PRO 6 and PRO_PLUS 5, so
     * reordering an array reorders the points every caller reads.
     */
    START(CollectionsKt.listOf(new SellingPointConfig[]{new SellingPointConfig(PlanFeature.ALL_SPEED_CAMS_AND_AVG_SPEED_CHECKS, false), new SellingPointConfig(PlanFeature.AMBULANCES_ACCIDENTS_AND_MORE, false), new SellingPointConfig(PlanFeature.SMART_TRAFFIC_LIGHTS, false), new SellingPointConfig(PlanFeature.NAVIGATION, false), new SellingPointConfig(PlanFeature.PARKING, false)})),
    PRO(CollectionsKt.listOf(new SellingPointConfig[]{new SellingPointConfig(PlanFeature.EVERYTHING_IN_START, false), new SellingPointConfig(PlanFeature.NO_ADS, false), new SellingPointConfig(PlanFeature.AVG_SPEED_IN_AVG_SPEED_CHECKS, false), new SellingPointConfig(PlanFeature.ANDROID_AUTO, false), new SellingPointConfig(PlanFeature.AUTOSTART, false), new SellingPointConfig(PlanFeature.LIVE_SPEED, false)})),
    PRO_PLUS(CollectionsKt.listOf(new SellingPointConfig[]{new SellingPointConfig(PlanFeature.EVERYTHING_IN_START_AND_PRO, false), new SellingPointConfig(PlanFeature.PARKING_NO_TRANSACTION_FEE, true), new SellingPointConfig(PlanFeature.TRIP_LOGGING, false), new SellingPointConfig(PlanFeature.FLITS_HISTORY, false), new SellingPointConfig(PlanFeature.OBJECT_FINE, false)}));

    private static final EnumEntries<SubscriptionPlan> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final List<SellingPointConfig> list;

    SubscriptionPlan(List<SellingPointConfig> list) {
        this.list = list;
    }

    public final List<SellingPointConfig> getFeatures() {
        return this.list;
    }

    /** The selling points, as the pricing screens read them. */
    public final List<SellingPointConfig> getPoints() {
        return this.list;
    }

    /**
     * Returns the same list as getFeatures and getPoints, not a subset of it.
     */
    public final List<SellingPointConfig> getFirsts() {
        return this.list;
    }
}
