package app.mobile.service;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import model.MobileService;

/**
 * Un {@link ArrayAdapter} simple para la lista desplegable de servicios móviles; su filtro
 * muestra siempre la lista completa.
 */
public final class ServiceAdapter extends ArrayAdapter<MobileService> {

    public final ArrayList<MobileService> items;

    public ServiceAdapter(Context ctx, List<MobileService> services) {
        // The super list and items are separate copies; changing one does not change the other.
        super(ctx, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(services));
        this.items = new ArrayList<>(services);
    }

    /**
     * Overridden so that typing in the field never hides services from the drop-down.
     */
    @Override
    public final Filter getFilter() {
        return new ServiceFilter(this);
    }
}
