// Stand-in for Material's ViewUtils.RelativePadding as the code names it (insets.RelativePadding):
// a view's padding, start and end relative to the layout direction.
package insets;

public class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
