/*
 * Builds a lookup table once, at class load, from each traffic-light state ordinal to a fixed
 * number from 1 to 5, for switches over that state.
 */
package app.signal.colors;

import trafficlight.TrafficLight;

// Maps TrafficLight.State ordinals to switch branch numbers.
public final class TrafficLightColorMappings {
    public static final int[] $SwitchMap$trafficlight$TrafficLight$State;

    static {
        // One slot per state known at run time; a state not listed below keeps 0, which no case
        // number uses.
        int[] is = new int[TrafficLight.State.values().length];
        // Each try stands alone, so a state absent at run time skips only its own entry and leaves
        // the others set.
        try {
            is[TrafficLight.State.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TrafficLight.State.GREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TrafficLight.State.ORANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TrafficLight.State.ORANGE_BLINKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TrafficLight.State.RED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$trafficlight$TrafficLight$State = is;
    }
}
