package sampling;

import A2.t_2;

import B5.D_2;

public abstract class SamplerDefaults {

  public static final t_2 DEFAULT;

  static {
    // The same D_2.m instance is passed for all five t_2 arguments.
    D_2 empty = D_2.m;
    DEFAULT = new t_2(empty, empty, empty, empty, empty);
  }
}
