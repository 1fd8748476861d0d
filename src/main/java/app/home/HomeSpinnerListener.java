/*
 * Writes a spinner selection back into HomeFragment. With kind 0 the owner is a HomeCallbacks, and
 * the chosen SimOption becomes the fragment's selectedPlan. Otherwise the owner is a
 * SpinnerHolder, and the chosen SimChoice becomes the fragment's rechargeOption. The position
 * indexes `items` directly, so the list must match the adapter's order.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import com.minobex.simple.ui.home.HomeFragment;

import java.util.List;

import app.widgets.SpinnerHolder;

public final class HomeSpinnerListener implements AdapterView.OnItemSelectedListener {
  public final int kind;
  /**
   * Typed as Object because its class depends on `kind`; a mismatched pair throws
   * ClassCastException.
   */
  public final Object owner;
  public final List items;

  public HomeSpinnerListener(Object owner, List items, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.items = items;
  }

  private final void handleSelectionB(AdapterView parent) {
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id) {
    if (kind == 0) {
      HomeCallbacks callbacks = (HomeCallbacks) owner;
      SimOption item = (SimOption) items.get(position);
      callbacks.fragment.selectedPlan = item;
    } else {
      SpinnerHolder holder = (SpinnerHolder) owner;
      SimChoice item = (SimChoice) items.get(position);
      ((HomeFragment) holder.fragment).rechargeOption = item;
    }
  }

  @Override
  public final void onNothingSelected(AdapterView parent) {
  }

  private final void handleSelectionA(AdapterView parent) {
  }
}
