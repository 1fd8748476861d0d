/*
 * Tells a list differ whether two items are the same entity and whether their visible contents
 * changed. The kind field picks the item type: 0 for AppEntry, 1 for shop.Order, and any other
 * value for Transfer. Both methods cast both arguments to that type, so a callback must only
 * compare lists of its own kind.
 */
package apps;

import app.signal.AppEntry;

import java.util.Objects;

import recycler.ItemDiffCallback;

import transfers.Transfer;

public final class AppDiffCallback extends ItemDiffCallback {
  public final int kind;
  public AppDiffCallback(int kind) {
    super();
    this.kind = kind;
  }
  @Override
  public final boolean sameItem(Object oldItem, Object newItem) {
    // Identity is the package name for AppEntry, the "id" value for Order (two null ids count as
    // equal through Objects.equals), and the numeric id for Transfer.
    switch (kind) {
      case 0 -> {
        AppEntry oldData = (AppEntry) oldItem;
        AppEntry newData = (AppEntry) newItem;
        return oldData.packageName.equals(newData.packageName);
      }
      case 1 -> {
        shop.Order oldData = (shop.Order) oldItem;
        shop.Order newData = (shop.Order) newItem;
        return Objects.equals(oldData.getValue("id"), newData.getValue("id"));
      }
      default -> {
        Transfer oldData = (Transfer) oldItem;
        Transfer newData = (Transfer) newItem;
        return oldData.id == newData.id;
      }
    }
  }

  @Override
  public final boolean sameContents(Object oldItem, Object newItem) {

    switch (kind) {
      case 0 -> {
        AppEntry oldData = (AppEntry) oldItem;
        AppEntry newData = (AppEntry) newItem;

        return oldData.allowed == newData.allowed &&
               oldData.label.equals(newData.label);
      }
      case 1 -> {
        shop.Order oldData = (shop.Order) oldItem;
        shop.Order newData = (shop.Order) newItem;

        return oldData.json.equals(newData.json);
      }
      default -> {
        Transfer oldData = (Transfer) oldItem;
        Transfer newData = (Transfer) newItem;
        return oldData.name.equals(newData.name) &&
               oldData.status == newData.status &&
                oldData.progress == newData.progress;
      }
    }
  }
}
