/*
 * Records the dropdown entry the user taps as the activity's selected service.
 */
package app.mobile.service;

import android.view.View;
import android.widget.AdapterView;

import com.minobex.simple.activities.tienda.moviles.ServMovilesActivity;

import model.MobileService;

/**
 * Guarda en la Activity el servicio móvil elegido en la lista desplegable.
 */
public final class ServiceItemClickListener implements AdapterView.OnItemClickListener {

    public final ServMovilesActivity activity;

    public ServiceItemClickListener(ServMovilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adap, View v, int pos, long id) {
        ServMovilesActivity act = this.activity;
        // ServiceButtonListener reuses this choice only while its number still matches the field
        // text, so a later edit makes it fall back to the typed number.
        act.selectedService = (MobileService) adap.getItemAtPosition(pos);
    }
}
