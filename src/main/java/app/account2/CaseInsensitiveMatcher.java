/*
 * Predicate matching an Account whose name equals value ignoring case; mode 0 trims value first,
 * and any other mode compares it as given.
 */
package app.account2;

import java.util.function.Predicate;

public final class CaseInsensitiveMatcher implements Predicate {
    public final int mode;
    public final String value;

    public CaseInsensitiveMatcher(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final boolean test(Object account) {
        switch (this.mode) {
            case 0:
                return ((Account) account).name.equalsIgnoreCase(this.value.trim());
            default:
                return ((Account) account).name.equalsIgnoreCase(this.value);
        }
    }
}
