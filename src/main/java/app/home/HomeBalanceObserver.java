/*
 * Renders SIM balance data into the home screen's balance card, bonus row and info row. One class
 * serves several LiveData-style observers, and `kind` picks which views an incoming BalanceData
 * drives. Each branch first checks fragment.isViewReady(), so nothing touches the binding once the
 * view is gone. Missing data shows a bullet placeholder or hides the row, so stale values never
 * stay on screen.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.minobex.simple.ui.home.HomeFragment;

import java.util.Locale;

import app.format.FormatUtils;
import app.sim.BalanceData;

public final class HomeBalanceObserver implements Observer {
  /**
   * Selects the branch in onChanged: 0 credit, 1 status text, 2 amount card, 3 time card, 4 count
   * card, 5 bonus row, and any other value the info row.
   */
  public final int kind;
  public final HomeFragment fragment;

  public HomeBalanceObserver(HomeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    // Every branch casts the value to BalanceData, so it must only be attached to sources that
    // emit BalanceData or null.
    switch (kind) {
      case 0: {
        BalanceData balance = (BalanceData) value;
        if (fragment.isViewReady()) {
          // Credit needs a numeric amount; a null object or null amount both fall back to the
          // placeholder.
          if (balance == null || balance.amount == null) {
            ((TextView) fragment.binding.balanceCard.creditText).setText("••••");
          } else {
            ((TextView) fragment.binding.balanceCard.creditText).setText("$".concat(String.format(Locale.getDefault(), "%.2f", balance.amount)));
          }
        }
        break;
      }
      case 1: {
        BalanceData balance = (BalanceData) value;
        if (fragment.isViewReady()) {
          // Status uses only the text field, formatted by FormatUtils.formatText.
          if (balance == null || balance.text == null) {
            fragment.binding.balanceCard.statusText.setText("••••");
          } else {
            fragment.binding.balanceCard.statusText.setText(FormatUtils.formatText(balance.text));
          }
        }
        break;
      }
      case 2: {
        BalanceData balance = (BalanceData) value;
        if (fragment.isViewReady()) {
          if (balance != null) {
            // A numeric amount wins over the text. For example, amount 1.5 with unit "GB" gives
            // "1.50 GB", with the decimal mark taken from the default locale.
            String data = balance.amount != null
                ? String.format(Locale.getDefault(), "%.2f %s", balance.amount, balance.unit)
                : balance.text;
            fragment.binding.balanceCard.amountText.setText(data);
            // The expiry line is shown whenever a BalanceData arrives and hidden only when it is
            // null.
            fragment.binding.balanceCard.amountExpiryText.setText(FormatUtils.formatExpiry(balance.expiry));
            fragment.binding.balanceCard.amountExpiryText.setVisibility(View.VISIBLE);
          } else {
            fragment.binding.balanceCard.amountText.setText("••••");
            fragment.binding.balanceCard.amountExpiryText.setVisibility(View.GONE);
          }
        }
        break;
      }
      case 3: {
        BalanceData balance = (BalanceData) value;
        if (fragment.isViewReady()) {
          // The amount is scaled to seconds and rounded before splitting, so 90.5 gives 5430
          // seconds, printed as 01:30:30.
          if (balance != null && balance.amount != null) {
            // value is in minutes; shown as hh:mm:ss
            int total = (int) Math.round(balance.amount * 60);
            ((TextView) fragment.binding.balanceCard.timeText).setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", total / 3600, (total % 3600) / 60, total % 60));
            ((TextView) fragment.binding.balanceCard.timeExpiryText).setText(FormatUtils.formatExpiry(balance.expiry));
            fragment.binding.balanceCard.timeExpiryText.setVisibility(View.VISIBLE);
          } else {
            ((TextView) fragment.binding.balanceCard.timeText).setText("••••");
            fragment.binding.balanceCard.timeExpiryText.setVisibility(View.GONE);
          }
        }
        break;
      }
      case 4: {
        BalanceData balance = (BalanceData) value;
        if (fragment.isViewReady()) {
          if (balance != null) {
            // "%.0f" rounds to a whole number, so 12.6 with unit "u" shows "13 u"; without an
            // amount the raw text is shown instead.
            String data = balance.amount != null
                ? String.format(Locale.getDefault(), "%.0f %s", balance.amount, balance.unit)
                : balance.text;
            ((TextView) fragment.binding.balanceCard.countText).setText(data);
            ((TextView) fragment.binding.balanceCard.countExpiryText).setText(FormatUtils.formatExpiry(balance.expiry));
            fragment.binding.balanceCard.countExpiryText.setVisibility(View.VISIBLE);
          } else {
            ((TextView) fragment.binding.balanceCard.countText).setText("••••");
            fragment.binding.balanceCard.countExpiryText.setVisibility(View.GONE);
          }
        }
        break;
      }
      case 5: {
        BalanceData balance = (BalanceData) value;
        if (fragment.isViewReady()) {
          if (balance != null) {
            // Unlike the cards, a missing amount still shows the row, with a placeholder value.
            String data = balance.amount != null
                ? String.format(Locale.getDefault(), "%.0f %s", balance.amount, balance.unit)
                : "••••";
            fragment.binding.bonusText.setText(data);
            // In this branch the text field is treated as a date for FormatUtils.formatDate, not
            // as display text.
            fragment.binding.bonusDateText.setText(FormatUtils.formatDate(balance.text));
            fragment.binding.bonusRow.setVisibility(View.VISIBLE);
          } else {
            fragment.binding.bonusRow.setVisibility(View.GONE);
          }
        }
        break;
      }
      default: {
        BalanceData balance = (BalanceData) value;
        if (fragment.isViewReady()) {
          if (balance != null) {
            // The info row shows the unit field as its label, and the text field again supplies
            // the date.
            String data = balance.unit != null ? balance.unit : "••••";
            fragment.binding.infoText.setText(data);
            fragment.binding.infoDateText.setText(FormatUtils.formatDate(balance.text));
            fragment.binding.infoRow.setVisibility(View.VISIBLE);
          } else {
            fragment.binding.infoRow.setVisibility(View.GONE);
          }
        }
        break;
      }
    }
  }
}
