package com.minobex.simple.activities.transferir;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.AccountStore;
import app.base.ActivityHost;
import app.listeners.ListenerDispatcher;
import app.settings.clicks.ActionClickListener;
import app.transfer.TransferHistoryMapper;
import app.transfer.TransferObserver;
import app.transfer.TransferViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.minobex.simple.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import model.Transfer;

/**
 * The transfers made from the selected SIM, newest first, read from transferencia_info and
 * updated whenever a transfer is stored.
 */
public class HistoryTransferActivity extends ActivityHost {

    /**
     * CODE also serves as the dispatcher kind for this screen's adapter.
     */
    public static final int CODE = 8;
    public static final int REQUEST_CODE = 9;

    public Binding binding;
    public TransferAdapter adapter;
    public TransferViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_transfer);
        binding = new Binding(findViewById(R.id.recyclerView), findViewById(R.id.emptyView));
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(9, this));

        // A tapped row asks whether to delete that transfer (elvetix.ui.ActionClickListener kind 6).
        adapter = new TransferAdapter(new ListenerDispatcher(CODE, this));
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(TransferViewModel.class);
        // The SIM slot is read once here. Selecting another SIM only shows its history after the
        // screen is created again.
        int simSlot = new AccountStore(this).selectedSimSlot();
        LiveData transfers = (LiveData) new TransferHistoryMapper(viewModel.repository).apply(simSlot);
        // The mapped LiveData is redelivered on each stored transfer, and its observer is bound to
        // this screen's lifecycle.
        transfers.observe(this, new TransferObserver(this, 0));
    }

    /** The views TransferObserver toggles. */
    public static final class Binding {
        public final View recyclerView;
        public final View emptyView;

        Binding(View recyclerView, View emptyView) {
            this.recyclerView = recyclerView;
            this.emptyView = emptyView;
        }
    }

    /** One row per transfer: number, amount and date; a tap offers to delete it. */
    public static final class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.Row> {
        static final DiffUtil.ItemCallback<Transfer> DIFF = new DiffUtil.ItemCallback<Transfer>() {
            @Override
            public boolean areItemsTheSame(@NonNull Transfer oldItem, @NonNull Transfer newItem) {
                // Rows are matched by uid. A transfer whose amount changed is updated in place,
                // not removed and reinserted.
                return oldItem.uid == newItem.uid;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Transfer oldItem, @NonNull Transfer newItem) {
                // Only these three fields are compared, with number compared null-safely. A change
                // in any other field does not rebind the row.
                return oldItem.amount == newItem.amount && oldItem.timestamp == newItem.timestamp
                        && java.util.Objects.equals(oldItem.number, newItem.number);
            }
        };

        /**
         * The differ computes changes off the main thread and then notifies this adapter. Rows
         * must always be read from its current list.
         */
        public final AsyncListDiffer<Transfer> differ = new AsyncListDiffer<>(this, DIFF);
        public final ListenerDispatcher listener;
        /**
         * The format uses the locale current when the adapter is created, with a medium date and a
         * short time. It is only used from binding on the main thread.
         */
        final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

        public TransferAdapter(ListenerDispatcher listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            // This reads the differ's list, so the position matches the list the adapter was last
            // notified about.
            Transfer transfer = differ.getCurrentList().get(position);
            holder.number.setText(transfer.number);
            // An amount of 1250.5 shows as "1250.50 CUP", or "1250,50 CUP" in a locale with a
            // decimal comma.
            holder.amount.setText(String.format(Locale.getDefault(), "%.2f CUP", transfer.amount));
            // The timestamp is taken as milliseconds since the epoch, which is what Date(long)
            // expects.
            holder.date.setText(dateFormat.format(new Date(transfer.timestamp)));
            // A new listener is set on every bind, so a recycled row always carries its current
            // transfer.
            holder.itemView.setOnClickListener(new elvetix.ui.ActionClickListener(listener, 6, transfer));
        }

        @Override
        public int getItemCount() {
            return differ.getCurrentList().size();
        }

        static final class Row extends RecyclerView.ViewHolder {
            final TextView number;
            final TextView amount;
            final TextView date;

            Row(View view) {
                super(view);
                number = view.findViewById(R.id.transferNumber);
                amount = view.findViewById(R.id.transferAmount);
                date = view.findViewById(R.id.transferDate);
            }
        }
    }
}
