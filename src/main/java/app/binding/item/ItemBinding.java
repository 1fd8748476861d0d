package app.binding.item;

import android.view.View;

/**
 * View binding of a promotion row (item_promotions): root, picture, clickable frame and SVG badge.
 */
public final class ItemBinding {

    public final View root;
    public final View image;
    public final View frame;
    public final View svgImage;
    /** Which layout this binding was made for (20: item_promotions). */
    public final int kind;

    /**
     * kind is stored as given; only 20 (item_promotions) is named above.
     */
    public ItemBinding(View root, View image, View frame, View svgImage, int kind) {
        this.root = root;
        this.image = image;
        this.frame = frame;
        this.svgImage = svgImage;
        this.kind = kind;
    }
}
