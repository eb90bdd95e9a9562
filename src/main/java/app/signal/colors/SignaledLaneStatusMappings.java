/*
 * Builds a lookup table once, at class load, from each signaled-lane status ordinal to a fixed
 * number from 1 to 6, for switches over that status.
 */
package app.signal.colors;

import landeto.cits.sdk.core.model.response.generalObjects.SignaledLane;

// Maps SignaledLane.Status ordinals to switch branch numbers.
public final class SignaledLaneStatusMappings {
    public static final int[] $SwitchMap$landeto$cits$sdk$core$model$response$generalObjects$SignaledLane$Status;

    static {
        // Sized to the enum as it exists at run time, so every ordinal is a valid index; any
        // status not set below reads as 0, a number no case uses.
        int[] is = new int[SignaledLane.Status.values().length];
        // Each entry is guarded on its own: if a constant is absent at run time, the
        // NoSuchFieldError is swallowed and only that entry is skipped; e.g. without RED, OFF to
        // AMBER_FLICKER still get 1 to 5.
        try {
            is[SignaledLane.Status.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignaledLane.Status.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignaledLane.Status.GREEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignaledLane.Status.AMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignaledLane.Status.AMBER_FLICKER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignaledLane.Status.RED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The array is assigned to the field only after all entries are filled.
        $SwitchMap$landeto$cits$sdk$core$model$response$generalObjects$SignaledLane$Status = is;
    }
}
