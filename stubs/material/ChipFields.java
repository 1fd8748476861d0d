// Reads the user's OnCheckedChangeListener that Material's Chip keeps privately
// (onCheckedChangeListener), so the forwarding branch of the Chip toggle listener gets the same
// listener.
package material;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

public final class ChipFields {

    private ChipFields() {
    }

    /** The listener set with chip.setOnCheckedChangeListener, or null. */
    public static CompoundButton.OnCheckedChangeListener onCheckedChangeListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("Chip sin onCheckedChangeListener", e);
        }
    }
}
