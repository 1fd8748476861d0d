package app.tasks;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator implements Interpolator {

   public final DragHelper source;


   public DelegatingInterpolator(DragHelper source) {
      this.source = source;
   }

   /**
    * Delegates to the interpolator held in source.interpolator, read on every call.
    */
   @Override
   public final float getInterpolation(float input) {
      return this.source.interpolator.getInterpolation(input);
   }
}
