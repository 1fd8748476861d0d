// Stands in for Glide's Options under the shortened name app.imaging.h_2 (the app's copy is the
// final app.imaging.Options): the option values a decode is given.
package app.imaging;

public final class h_2 {
    public final Options options = new Options();
}
