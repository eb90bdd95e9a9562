/*
 * Holds one shared composable lambda that wraps ConnectComposableContent, and a table that maps
 * DotOnboardingState constants to case numbers 1 through 19 for switch statements. The table is
 * built once, in the static initializer of SwitchMaps, when that nested class is first loaded.
 * Each assignment has its own try block. If a listed constant is missing from the enum at run
 * time, the resulting NoSuchFieldError leaves that one slot at 0 instead of failing the whole
 * class initialization.
 */
package app.connect.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.animation2.DotOnboardingState;

public final class ConnectComposables {
    /**
     * Created once at class load and reused for every composition. The integer is the key handed
     * to the Compose runtime, and false is passed as its tracked flag.
     */
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-538046943, false,
            new ConnectComposableContent());

    // Ordinal lookup table for switches over DotOnboardingState
    public static final class SwitchMaps {
        public static final int[] $SwitchMap$app$animation2$DotOnboardingState;

        static {
            // Sized to the enum's length so every ordinal is a valid index. Any constant that is
            // not assigned below reads 0, which no case number uses, so a switch sends it to its
            // default branch.
            int[] is = new int[DotOnboardingState.values().length];
            try {
                // Lookups go by ordinal, so reordering the enum declaration does not change
                // results. Whatever ordinal CONNECT_MULTIPLE_DEVICES_FOUND has, its slot holds 1.
                is[DotOnboardingState.CONNECT_MULTIPLE_DEVICES_FOUND.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.CONNECT_DOT_FAILURE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_OFF.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.CONNECT_DOT_NO_DEVICES_FOUND.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.CONNECT_DOT_ACTIVATE.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.CONNECT_DOT_UPDATE.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.CONNECT_DOT_UPDATE_FAILED.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.CONNECT_DOT_CONNECTED.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.CONNECT_READY_TO_GO.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.PERMISSION_AUTOMATIC_STARTUP.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.WARN_AND_EVALUATE_WARNING_PLAYING.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.WARN_AND_EVALUATE_CONFIRM.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.WARN_AND_EVALUATE_DENY.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.REPORT_MAIN.ordinal()] = 15;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.REPORT_SUCCESS.ordinal()] = 16;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.REPORT_READY_TO_GO.ordinal()] = 17;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.CONNECT_DOT_UPDATE_FAILED_LOW_BATTERY.ordinal()] = 18;
            } catch (NoSuchFieldError e) {}
            try {
                is[DotOnboardingState.WARN_AND_EVALUATE_WARNING_EVALUATE.ordinal()] = 19;
            } catch (NoSuchFieldError e) {}
            // Assigned only after every entry is filled. Because the field is static final and set
            // in the initializer, readers never see a half-built table.
            $SwitchMap$app$animation2$DotOnboardingState = is;
        }
    }
}
