/*
 * TextMatcher that matches only PrecomputedText instances; null never matches, and kind is passed
 * unchanged to the superclass.
 */
package emoji;

import android.text.PrecomputedText;

import retry.TextMatcher;

public final class PrecomputedTextChecker extends TextMatcher {
    public PrecomputedTextChecker(int kind) {
        super(kind);
    }

    @Override
    public final boolean matches(CharSequence charSequence) {

        if( !(charSequence instanceof PrecomputedText)) {
            return false;
        }
        return true;
    }


}
