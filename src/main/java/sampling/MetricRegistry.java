/*
 * Holds five public raw HashMaps, each empty at construction; there are no methods, so callers
 * read and change the maps directly.
 */
package sampling;

import java.util.HashMap;

public final class MetricRegistry {

  public final HashMap countersByName = new HashMap<>();

  public final HashMap gaugesByName = new HashMap<>();

  public final HashMap histogramsByName = new HashMap<>();

  public final HashMap timersByName = new HashMap<>();

  public final HashMap labelsByName = new HashMap<>();
}
