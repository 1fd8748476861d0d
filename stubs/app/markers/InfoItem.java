// Stand-in for osmdroid's OverlayWithIW as the code names it (app.markers.InfoItem): the item an
// info window is opened for.
package app.markers;

public interface InfoItem {
}
