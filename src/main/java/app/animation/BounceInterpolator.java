package app.animation;

import android.animation.TimeInterpolator;

/** Mode 0 is linear, mode 1 bounces out, any other mode uses the mirrored bounce. */
public final class BounceInterpolator implements TimeInterpolator {

  /**
   * The only constructor sets 0, so the bounce modes are not reached through it.
   */
  public final int mode;

  /** linear */
  public BounceInterpolator() {
    this.mode = 0;
  }

  @Override
  public float getInterpolation(float t) {
    switch (mode) {
      case 0:
        return t;
      case 1:
        // Bounce out over four arcs. For example, t = 0.5 falls in the second arc: 7.5625 * (0.5 -
        // 0.5455)^2 + 0.75 ≈ 0.766. At t = 1 it gives 0.015625 + 0.984375 = 1.
        return t < (float) 1 / 2.75F
            ? 7.5625F * t * t
            : t < (float) 2 / 2.75F
            ? 7.5625F * (t - (float) 1.5 / 2.75F) * (t - (float) 1.5 / 2.75F) + 0.75F
            : t < (float) 2.5 / 2.75F
                ? 7.5625F * (t - (float) 2.25 / 2.75F) * (t - (float) 2.25 / 2.75F) + 0.9375F
                : 7.5625F * (t - (float) 2.625 / 2.75F) * (t - (float) 2.625 / 2.75F) + 0.984375F;
      default: {
        // Mirrored bounce: 1 - bounce(1 - t).
        float u = 1.0F - t;
        // At t = 0, u = 1 and bounce(1) = 1, so the result is 0; at t = 1 the result is 1.
        return 1.0F - (u < (float) 1 / 2.75F
            ? 7.5625F * u * u
            : u < (float) 2 / 2.75F
                ? 7.5625F * (u - (float) 1.5 / 2.75F) * (u - (float) 1.5 / 2.75F) + 0.75F
                : u < (float) 2.5 / 2.75F
                    ? 7.5625F * (u - (float) 2.25 / 2.75F) * (u - (float) 2.25 / 2.75F) + 0.9375F
                    : 7.5625F * (u - (float) 2.625 / 2.75F) * (u - (float) 2.625 / 2.75F) + 0.984375F);
      }
    }
  }

}
