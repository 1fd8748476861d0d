// Stands in for Material's BadgeState: the current settings and the ones set by the app
// (overridingState); hasText() tells whether the badge shows text instead of a number.
package c8;

public final class BadgeState {
    public final BadgeSettings currentState = new BadgeSettings();
    public final BadgeSettings overridingState = new BadgeSettings();
    /** Text shown instead of a number, or null. */
    public String text;

    public BadgeState(int backgroundColor, int textColor) {
        for (BadgeSettings state : new BadgeSettings[]{currentState, overridingState}) {
            state.backgroundColor = backgroundColor;
            state.badgeTextColor = textColor;
            state.badgeGravity = 8388661;
            state.isVisible = Boolean.TRUE;
            state.horizontalOffsetWithoutText = 0;
            state.horizontalOffsetWithText = 0;
            state.verticalOffsetWithoutText = 0;
            state.verticalOffsetWithText = 0;
        }
    }

    /** Whether the badge shows text. */
    public boolean hasText() {
        return text != null;
    }
}
