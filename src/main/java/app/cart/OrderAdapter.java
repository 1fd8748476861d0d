/*
 * RecyclerView adapter that shows each order of a cart as a card with title, service and amount,
 * and forwards card taps to a shared listener. Rows come from the list differ's current read-only
 * list, compared through the shared diff callback; onCreateViewHolder builds the card binding and
 * onBindViewHolder fills it for one position.
 */
package app.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minobex.simple.R;
import com.google.android.material.card.MaterialCardView;

import common.RowBinding;

import java.util.Locale;

import shop.Order;

import xc.LibraryHelpers;

import androidx.recyclerview.widget.RecyclerView;

import z1.ListAdapter;

import app.listeners.ListenerDispatcher;
import apps.AppDiffCallback;
import elvetix.ui.ActionClickListener;

public final class OrderAdapter extends ListAdapter {
    public static final AppDiffCallback DIFF_CALLBACK = new AppDiffCallback(1);
    public final ListenerDispatcher listener;

    public OrderAdapter(ListenerDispatcher listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_order, parent, false);
        // missingId always names the view being looked up, so the exception reports the first of
        // txtAmount, txtService and txtTitle that the layout lacks.
        int missingId = R.id.txtAmount;
        TextView txtAmount = (TextView) LibraryHelpers.findChildViewById(view, R.id.txtAmount);
        if (txtAmount != null) {
            missingId = R.id.txtService;
            TextView txtService = (TextView) LibraryHelpers.findChildViewById(view, R.id.txtService);
            if (txtService != null) {
                missingId = R.id.txtTitle;
                TextView txtTitle = (TextView) LibraryHelpers.findChildViewById(view, R.id.txtTitle);
                if (txtTitle != null) {
                    // The inflated root is cast to MaterialCardView and becomes the card the
                    // holder wraps.
                    MaterialCardView card = (MaterialCardView) view;
                    return new OrderViewHolder(new RowBinding(card, txtAmount, txtService, txtTitle, 19));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderHolder = (OrderViewHolder) holder;
        Order order = (Order) listDiffer.readOnlyList.get(position);
        String service = order.getValue("service");
        RowBinding binding = orderHolder.binding;
        ((TextView) binding.txtTitle).setText(order.getTitle());
        ((TextView) binding.txtService).setText(service == null || service.isEmpty() ? "--" : service);
        // A missing or non-numeric real_import shows 0.00 CUP; "1500" shows 1500.00 CUP, and
        // Locale.US keeps the dot separator.
        double importReal = 0.0;
        try {
            String realImport = order.getValue("real_import");
            if (realImport != null) {
                importReal = Double.parseDouble(realImport);
            }
        } catch (NumberFormatException ignored) {}
        ((TextView) binding.txtAmount).setText(String.format(Locale.US, "%.2f CUP", importReal));

        ((MaterialCardView) binding.card).setOnClickListener(new ActionClickListener(listener, 3, order));
    }
}
