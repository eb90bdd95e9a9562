/*
 * Builds the scheduling configuration: a map from each priority to an h2.c_2 made from two long
 * values and a flag set. The map is wrapped in an h2.b together with a new k2.c_2 clock, and a
 * fresh object is made on every get call.
 */
package app.transport.scheduling;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SchedulingConfigFactory implements d2.b {

  @Override
  public final Object get() {

    final k2.c_2 clock = new k2.c_2();

    final HashMap<y1.d_2, h2.c_2> configMap = new HashMap<>();

    final Set<h2.e_2.b> flags = Collections.emptySet();
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    configMap.put(
        y1.d_2.DEFAULT, new h2.c_2(30000L, 1000L * 60 * 60 * 24, flags));
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    configMap.put(
            y1.d_2.HIGHEST, new h2.c_2(1000L, 1000L * 60 * 60 * 24, flags));
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    // Only VERY_LOW carries a flag, DEVICE_IDLE, held in an unmodifiable set; both of its long
    // values are 86,400,000.
    final Set<h2.e_2.b> idleFlags =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList(h2.e_2.b.DEVICE_IDLE)));
    if (idleFlags == null) {
      throw new NullPointerException("Null flags");
    }
    configMap.put(
            y1.d_2.VERY_LOW,
            new h2.c_2(1000L * 60 * 60 * 24, 1000L * 60 * 60 * 24, idleFlags));



    final Set<y1.d_2> priorities = configMap.keySet();
    // Exactly three priorities are put in the map, so if the enum gains more values, get throws
    // IllegalStateException.
    if (priorities.size() < y1.d_2.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }

    new HashMap<>();
    return new h2.b(clock, configMap);

  }
}
