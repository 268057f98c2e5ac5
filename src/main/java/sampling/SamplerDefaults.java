package sampling;

import A2.t_2;

import java.util.Map;
import kotlin.collections.MapsKt;

public abstract class SamplerDefaults {

  public static final t_2 DEFAULT;

  static {
    // The same empty map is passed for all five t_2 arguments.
    Map empty = MapsKt.emptyMap();
    DEFAULT = new t_2(empty, empty, empty, empty, empty);
  }
}
