package model;

import java.util.ArrayList;

/**
 * A titled group of rows of a line's state; type picks its icon (3 data, 5 minutes, 6 SMS, 8
 * information).
 */
public final class StatusSection {
    public final String title;
    public final int type;
    /**
     * Only the reference is final. Callers add rows to this list after construction.
     */
    public final ArrayList rows = new ArrayList();

    public StatusSection(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
