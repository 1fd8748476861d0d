// Stands in for the owner of running animators keyed by token (one animator per token at a time).
package app.animation;

import android.animation.Animator;

import java.util.IdentityHashMap;

public final class AnimationHost {
    /** The key the host's single animation runs under. */
    public static final Object TOKEN = new Object();

    public final IdentityHashMap<Object, Animator> animators = new IdentityHashMap<>();
}
