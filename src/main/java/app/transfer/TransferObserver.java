/*
 * One observer class serves two screens, chosen by kind. Kind 0 receives the transfer list for the
 * history screen, and any other kind receives balance data for the transfer screen.
 */
package app.transfer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import balance.BalanceData;

import com.minobex.simple.activities.transferir.HistoryTransferActivity;
import com.minobex.simple.activities.transferir.TransferActivity;

import activity.ActivityHost;

import java.util.List;
import java.util.Locale;

public final class TransferObserver implements Observer {

	public final int kind;
    public final ActivityHost target;


	public TransferObserver(ActivityHost target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onChanged(Object obj) {
		switch (this.kind) {
			case 0:
			    final var historyActivity = (HistoryTransferActivity) target;
				final var transfers = (List) obj;
				// submitList diffs the new list against the shown one; an empty list hides the
				// recycler and shows the empty view in its place.
				historyActivity.adapter.differ.submitList(transfers, null);
				((RecyclerView) historyActivity.binding.recyclerView).setVisibility(transfers.isEmpty() ? View.GONE : View.VISIBLE);
				((RelativeLayout) historyActivity.binding.emptyView).setVisibility(transfers.isEmpty() ? View.VISIBLE : View.GONE);
				return;
            default:
			    final var transferActivity = (TransferActivity) target;
				final var balanceData = (BalanceData) obj;
				// A null BalanceData or a null amount stores 0.0 in the static balance and leaves
				// the shown text unchanged.
				if (balanceData != null) {
					final Double balance = balanceData.amount;
					if (balance != null) {
						TransferActivity.balance = balance;
						// Example: 12.5 formats as 12.50CUP, with no space, using the default
						// locale's decimal mark.
						transferActivity.binding.balanceText.setText(
								String.format(Locale.getDefault(), "%.2f", balance).concat("CUP"));
						return;
					}
				}
				TransferActivity.balance = 0.0;
				return;
		}
	}
}
