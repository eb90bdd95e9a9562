/*
 * Defines the animation states, each bound to the animation name string it was declared with;
 * callers read that string through getAnimationName. Each name is fixed when the constant is built
 * and never changes, so the constant-to-name mapping is the enum's only behavior. The constant
 * list is also exposed as a Kotlin entries view built from values().
 */
package app.animation2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AnimationState {
    NONE(""),
    IDLE_STATE("idleState"),
    DISCOVERABLE_DOT_IS_ON("discoverableDotIsOn"),
    DISCOVERABLE_DOT_IS_OFF_AFTER_5_SEC(""),
    DOT_UPDATE("dotUpdate"),
    DOT_CONNECTED("dotConnected"),
    DOT_NOT_CONNECTED("dotNotConnected"),
    DOT_UPDATE_FAIL("dotUpdateFail"),
    READY_TO_GO(""),
    PERMISSION_AUTOMATIC_STARTUP("permissionAutomaticStartupDark"),
    READY_TO_GO_DARK("readyToGoDark"),
    GOING_TO_DARK_DEFAULT_PLAY("goingToDarkDefaultPlay"),
    PLAY_BUTTON("playButton"),
    WARNING_SPEEDTRAP("warningSpeedtrap"),
    RATE_LOOP_SPEEDTRAP("rateLoopSpeedtrap"),
    RATE_CONFIRM("rateConfirm"),
    RATE_DENY("rateDeny"),
    GOING_TO_DARK_DEFAULT("goingToDarkDefault"),
    GOING_TO_LIGHT_DEFAULT("goingToLightDefault"),
    WARNING_INCIDENT("warningIncident"),
    WARNING_SPEEDTRAP_LIST("warningSpeedtrapList"),
    WARNING_DELAY("warningDelay"),
    WARNING_EMERGENCY_VEHICLE("warningEmergencyVehicle"),
    GOING_TO_DARK_DEFAULT_REPORT("goingToDarkDefaultReport"),
    BEFORE_REPORT("beforeReport"),
    REPORT_DEFAULT_LOOP("reportDefaultLoop"),
    REPORT_SPEEDTRAP("reportSpeedtrap"),
    REPORT_DANGER("reportDanger"),
    REPORT_TO_DARK("reportToDark"),
    DOT_MEISTER_READY_TO_GO("dotMeisterReadyToGo"),
    DOT_MEISTER_READY_TO_GO_LOOP("dotMeisterReadyToGoLoop");
    /**
     * Kotlin enumEntries view over the values() array, so Kotlin callers can iterate the constants
     * as a list in declaration order.
     */
    private static final EnumEntries<AnimationState> $ENTRIES = EnumEntriesKt.enumEntries(AnimationState.values());
    /**
     * Assigned once in the constructor and final afterwards; it is the only per-constant data.
     */
    private final String animationName;

    private AnimationState(String animationName) {
        this.animationName = animationName;
    }

    /**
     * Returns the declared string as is, with no lookup or fallback, so constants declared with
     * the same string return equal names.
     */
    public final String getAnimationName() {
        return this.animationName;
    }
}
