package layout;

import android.view.View;
import android.widget.TextView;

/**
 * The store screens' toolbar: back button, title, cart button and the cart's count badge.
 */
public final class StoreToolbar {
    public final View backButton;
    public final View cartButton;
    public final TextView cartBadge;

    /**
     * root must contain all three toolbar ids, or the missing view's field is null. The badge view
     * must be a TextView.
     */
    public StoreToolbar(View root) {
        this.backButton = root.findViewById(com.minobex.simple.R.id.toolbarBack);
        this.cartButton = root.findViewById(com.minobex.simple.R.id.toolbarCart);
        this.cartBadge = (TextView) root.findViewById(com.minobex.simple.R.id.toolbarCartBadge);
    }
}
