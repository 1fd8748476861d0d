package app.tasks;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator implements Interpolator {

   public final g_2 source;


   public DelegatingInterpolator(g_2 source) {
      this.source = source;
   }

   /**
    * Delegates to the interpolator held in source.u, read on every call.
    */
   @Override
   public final float getInterpolation(float input) {
      return this.source.u.getInterpolation(input);
   }
}
