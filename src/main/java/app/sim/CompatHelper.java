package app.sim;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

/**
 * Clase para manejar compatibilidad con diferentes versiones de Android
 */
public abstract class CompatHelper {

    /**
     * Usa el asignador de software (ALLOCATOR_SOFTWARE) en el decodificador
     */
    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * Usa la política de memoria reducida (MEMORY_POLICY_LOW_RAM) en el decodificador
     */
    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        // Decoding may produce a smaller bitmap than requested.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * Usa el asignador de hardware (ALLOCATOR_HARDWARE) en el decodificador
     */
    public static void setHardwareAllocator(ImageDecoder decoder) {
        // Hardware bitmaps cannot be read pixel by pixel.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        // The built Params are discarded, so this call only runs the builder.
        builder.build();
    }

    /**
     * Marca la vista como encabezado de accesibilidad
     */
    public static void setAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }

}
