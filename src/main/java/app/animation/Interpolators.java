package app.animation;

/**
 * The interpolator keeps no per-call state, so one shared instance can serve every caller.
 */
public abstract class Interpolators {
  // Built with the no-arg constructor, so it returns its input unchanged.
  public static final BounceInterpolator BOUNCE = new BounceInterpolator();
}
