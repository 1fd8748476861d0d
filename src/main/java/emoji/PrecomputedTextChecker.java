package emoji;

import android.text.PrecomputedText;

import retry.RetryPolicy;

/**
 * Matches only PrecomputedText input; every other CharSequence, including null, yields false.
 */
public final class PrecomputedTextChecker extends RetryPolicy {
    public PrecomputedTextChecker(int i8) {
        super(i8);
    }

    @Override
    public final boolean matches(CharSequence charSequence) {

        if( !(charSequence instanceof PrecomputedText)) {
            return false;
        }
        return true;
    }


}
