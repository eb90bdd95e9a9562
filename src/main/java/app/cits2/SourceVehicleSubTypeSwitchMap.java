/*
 * Builds, once when the class loads, an int table indexed by SourceVehicleSubType ordinal that
 * gives AMBULANCE, FIRE_BRIGADE, POLICE, EMERGENCY and CUSTOMS the case numbers 1 to 5, so a
 * switch can branch on plain ints.
 */
package app.cits2;

import landeto.cits.sdk.core.model.response.generalObjects.SourceVehicleSubType;

/**
 * Maps {@link SourceVehicleSubType} ordinals to switch case numbers.
 */
public final class SourceVehicleSubTypeSwitchMap {
    public static final int[] $SwitchMap$landeto$cits$sdk$core$model$response$generalObjects$SourceVehicleSubType;

    static {
        // Sized from values() so every ordinal is a valid index; any constant not listed below
        // keeps the array default 0.
        int[] map = new int[SourceVehicleSubType.values().length];
        // Each store has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError and skips only that entry.
        try {
            map[SourceVehicleSubType.AMBULANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SourceVehicleSubType.FIRE_BRIGADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SourceVehicleSubType.POLICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SourceVehicleSubType.EMERGENCY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SourceVehicleSubType.CUSTOMS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$landeto$cits$sdk$core$model$response$generalObjects$SourceVehicleSubType = map;
    }
}
