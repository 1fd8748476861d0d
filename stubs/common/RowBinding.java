// Stand-in for the view binding of a list row: the row's root and three child views, by position
// (first..fourth) and by the cart row's names (card, txtAmount, txtService, txtTitle) and the app
// row's icon (imageView). kind tells the row layouts apart (19 cart order, 21 app row).
package common;

public final class RowBinding {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object card;
    public final Object txtAmount;
    public final Object txtService;
    public final Object txtTitle;
    /** The app row's icon (kind 21: second). */
    public final Object imageView;

    public RowBinding(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.card = first;
        this.txtAmount = second;
        this.txtService = third;
        this.txtTitle = fourth;
        this.imageView = second;
    }
}
