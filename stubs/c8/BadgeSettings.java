// Stands in for Material's BadgeState.State: one set of badge settings.
package c8;

public final class BadgeSettings {
    public int backgroundColor;
    public int badgeTextColor;
    public int maxNumber = -1;
    public Integer badgeGravity;
    public Boolean isVisible;
    public Integer horizontalOffsetWithoutText;
    public Integer horizontalOffsetWithText;
    public Integer verticalOffsetWithoutText;
    public Integer verticalOffsetWithText;
}
