package app.signal;

/**
 * An installed app as the firewall lists it: package name and label are fixed; only the allowed
 * and system flags change after creation.
 */
public final class AppEntry {
    /**
     * Starts false for every entry; the constructor leaves it for the list to set.
     */
    public boolean allowed;
    public final String packageName;
    public final String label;
    public boolean isSystem;

    public AppEntry(String packageName, String label, boolean isSystem) {
        this.packageName = packageName;
        this.label = label;
        this.isSystem = isSystem;
    }
}
