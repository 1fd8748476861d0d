/*
 * Filter for ServiceAdapter that ignores the typed constraint, so the dropdown keeps every service
 * whatever is typed.
 */
package app.mobile.service;

import android.widget.Filter;

/**
 * Filtro que no filtra: devuelve siempre todos los servicios del adaptador.
 */
public final class ServiceFilter extends Filter {

    public final ServiceAdapter adapter;

    public ServiceFilter(ServiceAdapter adap) {
        this.adapter = adap;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // Results point at the adapter's items list; publishResults never reads them and only
        // notifies the adapter.
        results.values = this.adapter.items;
        results.count = this.adapter.items.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence cons, FilterResults res) {
        this.adapter.notifyDataSetChanged();
    }
}
