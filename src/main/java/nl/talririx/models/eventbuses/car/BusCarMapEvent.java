/*
 * Exposes one shared event bus for CarMapEvent values through the singleton INSTANCE; the bus is
 * built once in a static field, so every caller of getCarMapEventBus gets the same object.
 */
package nl.talririx.models.eventbuses.car;

import androidx.compose.runtime.internal.StabilityInferred;

import app.eventbus.EventBus;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Holds the event bus for car map events.
 */
@StabilityInferred(parameters = 0)
public final class BusCarMapEvent {
  public static final int $stable = 8;

  private static final EventBus<CarMapEvent> carMapEventBus = new EventBus<>("CarMapEvent", 0);

  public static final BusCarMapEvent INSTANCE = new BusCarMapEvent();

  private BusCarMapEvent() {}

  public final EventBus<CarMapEvent> getCarMapEventBus() {
    return carMapEventBus;
  }

  public enum CarMapEvent {
    MAP_PADDING_CHANGED;

    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CarMapEvent> getEntries() {
      return $ENTRIES;
    }
  }

}
