package app.promotions;

/**
 * One promotion of the operator's site: its picture, the small SVG badge and the page it links to.
 */
public final class Promotion {

    public final String imageUrl;
    public final String svgUrl;
    public final String targetUrl;

    /**
     * The URLs are stored as given; none is checked or parsed here.
     */
    public Promotion(String imageUrl, String svgUrl, String targetUrl) {
        this.imageUrl = imageUrl;
        this.svgUrl = svgUrl;
        this.targetUrl = targetUrl;
    }
}
