/*
 * Tracks the end of a ValueAnimator stored in an AnimationHost's identity map under the shared
 * TOKEN key. A cancel only sets a flag. On end, it detaches every listener, removes the map entry
 * if it still holds this animator, and passes the flag to the callback.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.IdentityHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener extends AnimatorListenerAdapter {
   public boolean cancelled;

   public final Object token;
   public final AnimationHost host;
   public final Function1 callback;

   @Override
   public void onAnimationCancel(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      // Only recorded here; onAnimationEnd reports it, since an Animator also calls end after a
      // cancel.
      this.cancelled = true;
   }

   public AnimationEndListener(AnimationHost host, Function1 callback) {
      super();
      this.host = host;
      this.token = AnimationHost.TOKEN;
      this.callback = callback;
   }

   @Override
    public void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      animation.removeAllListeners();
      ((ValueAnimator) animation).removeAllUpdateListeners();
      Object key = AnimationHost.TOKEN;
      IdentityHashMap<Object, Animator> animators = host.animators;
      // The identity check keeps a newer animator stored under the same key from being removed
      // when an older one ends.
      if (animators.get(key) == animation) {
         animators.remove(key);
      }
      this.callback.invoke(cancelled);
   }
}
