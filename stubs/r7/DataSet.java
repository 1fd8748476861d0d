// Stands in for MPAndroidChart's DataSet (the charting library is not served): entries sorted by
// x, searched for the one nearest a position.
package r7;

import java.util.List;

public class DataSet implements v7.IDataSet {
    public final List entries;

    public DataSet(List entries) {
        this.entries = entries;
    }

    /**
     * Binary search for the entry nearest x, moved by rounding; among entries with that same x,
     * the one nearest closestToY (unless it is NaN). -1 when there are no entries.
     */
    @Override
    public int getEntryIndex(float x, float closestToY, Rounding rounding) {
        if (entries == null || entries.isEmpty()) {
            return -1;
        }
        int low = 0;
        int high = entries.size() - 1;
        int closest = high;
        while (low < high) {
            int m = (low + high) / 2;
            float d1 = entry(m).x - x;
            float d2 = entry(m + 1).x - x;
            float ad1 = Math.abs(d1);
            float ad2 = Math.abs(d2);
            if (ad2 < ad1) {
                low = m + 1;
            } else if (ad1 < ad2) {
                high = m;
            } else if (d1 >= 0) {
                high = m;
            } else {
                low = m + 1;
            }
            closest = high;
        }
        float closestX = entry(closest).x;
        if (rounding == Rounding.UP) {
            if (closestX < x && closest < entries.size() - 1) closest++;
        } else if (rounding == Rounding.DOWN) {
            if (closestX > x && closest > 0) closest--;
        }
        if (!Float.isNaN(closestToY)) {
            closestX = entry(closest).x;
            while (closest > 0 && entry(closest - 1).x == closestX) closest--;
            float bestY = entry(closest).y;
            int best = closest;
            for (int k = closest + 1; k < entries.size() && entry(k).x == closestX; k++) {
                if (Math.abs(entry(k).y - closestToY) < Math.abs(bestY - closestToY)) {
                    bestY = entry(k).y;
                    best = k;
                }
            }
            closest = best;
        }
        return closest;
    }

    private Entry entry(int index) {
        return (Entry) entries.get(index);
    }
}
