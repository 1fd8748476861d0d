// Stands in for emoji2's EmojiEditableFactory: the one shared Editable factory of emoji edit texts
// (instance), made once under INSTANCE_LOCK; watcherClass is the DynamicLayout watcher class when
// the platform has it.
package g1;

import android.text.Editable;

/**
 * Unlike emoji2's, this factory makes plain editables.
 */
public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object INSTANCE_LOCK = new Object();
    public static volatile EmojiEditableFactory instance;
    public static Class<?> watcherClass;
}
