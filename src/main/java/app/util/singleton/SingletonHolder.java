/*
 * Keeps one Singleton instance, created when this holder class is first initialized.
 */
package app.util.singleton;

public final class SingletonHolder {
    public static final Singleton INSTANCE = new Singleton();
}
