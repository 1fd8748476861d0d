// Stands in for emoji2's EmojiEditableFactory under a shortened name: the one shared Editable
// factory of emoji edit texts (b), made once under lock a; c is the DynamicLayout watcher class
// when the platform has it.
package g1;

import android.text.Editable;

public final class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class<?> c;
}
