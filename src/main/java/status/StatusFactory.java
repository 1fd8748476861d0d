package status;

import java.util.Collections;

import model.StatusRow;
import model.StatusSection;

/**
 * Builds the sections and rows of a mobile line's state; a missing value shows as "N/A".
 */
public final class StatusFactory {

    private StatusFactory() {
    }

    public static StatusRow row(String label, String value) {
        // Null or blank values still make a row, shown as "N/A"; the other values are trimmed.
        return new StatusRow(label, value == null || value.trim().isEmpty() ? "N/A" : value.trim());
    }

    public static StatusSection section(String title, int type, StatusRow... rows) {
        StatusSection section = new StatusSection(title, type);
        Collections.addAll(section.rows, rows);
        return section;
    }

    /** Adds a row only when the value is present. */
    public static void addRow(StatusSection section, String label, String value) {
        // Unlike row, a blank value adds no row instead of showing "N/A".
        if (value != null && !value.trim().isEmpty()) {
            section.rows.add(new StatusRow(label, value.trim()));
        }
    }
}
