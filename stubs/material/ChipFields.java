// Stands in for the shortened field Chip.o that the build's Chip lambda reads: the user's
// OnCheckedChangeListener that the real com.google.android.material.chip.Chip keeps privately
// (onCheckedChangeListener), read here so the forwarding branch gets the same listener.
package material;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

public final class ChipFields {

    private ChipFields() {
    }

    /** The listener set with chip.setOnCheckedChangeListener, or null. */
    public static CompoundButton.OnCheckedChangeListener o(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("Chip sin onCheckedChangeListener", e);
        }
    }
}
