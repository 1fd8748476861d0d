package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.minobex.simple.ui.home.HomeFragment;

import java.util.Locale;

import app.format.FormatUtils;
import app.sim.BalanceData;

public final class HomeBalanceObserver implements Observer {
  public final int kind;
  public final HomeFragment fragment;

  public HomeBalanceObserver(HomeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    // Each kind binds one balance field, and a null value shows the placeholder or hides the row.
    switch (kind) {
      case 0: {
        HomeFragment s = fragment;
        BalanceData y = (BalanceData) value;
        if (s.isViewReady()) {
          if (y == null || y.amount == null) {
            ((TextView) s.binding.balanceCard.creditText).setText("••••");
          } else {
            ((TextView) s.binding.balanceCard.creditText).setText("$".concat(String.format(Locale.getDefault(), "%.2f", y.amount)));
          }
        }
        break;
      }
      case 1: {
        HomeFragment s = fragment;
        BalanceData y = (BalanceData) value;
        if (s.isViewReady()) {
          if (y == null || y.text == null) {
            s.binding.balanceCard.statusText.setText("••••");
          } else {
            s.binding.balanceCard.statusText.setText(FormatUtils.formatText(y.text));
          }
        }
        break;
      }
      case 2: {
        HomeFragment s = fragment;
        BalanceData y = (BalanceData) value;
        if (s.isViewReady()) {
          if (y != null) {
            // With no numeric amount the raw text is shown, and in that case the unit is not shown
            // at all.
            String data = y.amount != null
                ? String.format(Locale.getDefault(), "%.2f %s", y.amount, y.unit)
                : y.text;
            s.binding.balanceCard.amountText.setText(data);
            s.binding.balanceCard.amountExpiryText.setText(FormatUtils.formatExpiry(y.expiry));
            s.binding.balanceCard.amountExpiryText.setVisibility(View.VISIBLE);
          } else {
            s.binding.balanceCard.amountText.setText("••••");
            s.binding.balanceCard.amountExpiryText.setVisibility(View.GONE);
          }
        }
        break;
      }
      case 3: {
        HomeFragment s = fragment;
        BalanceData y = (BalanceData) value;
        if (s.isViewReady()) {
          // Example: an amount of 90.5 minutes gives 5430 seconds and is shown as 01:30:30.
          if (y != null && y.amount != null) {
            // value is in minutes; shown as hh:mm:ss
            int total = (int) Math.round(y.amount * 60);
            ((TextView) s.binding.balanceCard.timeText).setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", total / 3600, (total % 3600) / 60, total % 60));
            ((TextView) s.binding.balanceCard.timeExpiryText).setText(FormatUtils.formatExpiry(y.expiry));
            s.binding.balanceCard.timeExpiryText.setVisibility(View.VISIBLE);
          } else {
            ((TextView) s.binding.balanceCard.timeText).setText("••••");
            s.binding.balanceCard.timeExpiryText.setVisibility(View.GONE);
          }
        }
        break;
      }
      case 4: {
        HomeFragment s = fragment;
        BalanceData y = (BalanceData) value;
        if (s.isViewReady()) {
          if (y != null) {
            String data = y.amount != null
                ? String.format(Locale.getDefault(), "%.0f %s", y.amount, y.unit)
                : y.text;
            ((TextView) s.binding.balanceCard.countText).setText(data);
            ((TextView) s.binding.balanceCard.countExpiryText).setText(FormatUtils.formatExpiry(y.expiry));
            s.binding.balanceCard.countExpiryText.setVisibility(View.VISIBLE);
          } else {
            ((TextView) s.binding.balanceCard.countText).setText("••••");
            s.binding.balanceCard.countExpiryText.setVisibility(View.GONE);
          }
        }
        break;
      }
      case 5: {
        HomeFragment s = fragment;
        BalanceData y = (BalanceData) value;
        if (s.isViewReady()) {
          if (y != null) {
            // A bonus with no amount still shows its row, with the placeholder text in place of
            // the value.
            String data = y.amount != null
                ? String.format(Locale.getDefault(), "%.0f %s", y.amount, y.unit)
                : "••••";
            s.binding.bonusText.setText(data);
            // For this kind, text holds a date and not the display value.
            s.binding.bonusDateText.setText(FormatUtils.formatDate(y.text));
            s.binding.bonusRow.setVisibility(View.VISIBLE);
          } else {
            s.binding.bonusRow.setVisibility(View.GONE);
          }
        }
        break;
      }
      default: {
        HomeFragment s = fragment;
        BalanceData y = (BalanceData) value;
        if (s.isViewReady()) {
          if (y != null) {
            String data = y.unit != null ? y.unit : "••••";
            s.binding.infoText.setText(data);
            s.binding.infoDateText.setText(FormatUtils.formatDate(y.text));
            s.binding.infoRow.setVisibility(View.VISIBLE);
          } else {
            s.binding.infoRow.setVisibility(View.GONE);
          }
        }
        break;
      }
    }
  }
}
