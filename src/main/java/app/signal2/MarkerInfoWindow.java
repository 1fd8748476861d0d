package app.signal2;

import android.view.View;
import android.widget.TextView;

import com.minobex.simple.R;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import app.markers.MarkerItem;
import app.settings.clicks.ActionClickListener;

/** Info window que muestra el título y el subtítulo del marker. */
public final class MarkerInfoWindow extends InfoWindow {

    public MarkerInfoWindow(int layoutResId, MapView mapView) {
        super(layoutResId, mapView);
    }

    /**
     * Nothing to release when the window closes.
     */
    @Override public void onClose() { }

    @Override public void onOpen(Object item) {
        // Throws ClassCastException for any item that is not a MarkerItem.
        MarkerItem m = (MarkerItem) item;
        // Looked up again on every open; both ids must exist in the layout passed to the
        // constructor, or setText throws.
        TextView tvTitle   = mView.findViewById(R.id.tvInfoTitle);
        TextView tvSnippet = mView.findViewById(R.id.tvInfoSnippet);

        tvTitle.setText(m.title);
        // El subtítulo solo se muestra si no está vacío.
        if (m.snippet != null && !m.snippet.isEmpty()) {
            tvSnippet.setVisibility(View.VISIBLE);
            tvSnippet.setText(m.snippet);
        } else {
            // GONE rather than INVISIBLE, so an empty subtitle takes no space.
            tvSnippet.setVisibility(View.GONE);
        }
        // Sets a new listener on every bind, replacing the one from the previous item.
        mView.setOnClickListener(new ActionClickListener(8, this));
    }

}
