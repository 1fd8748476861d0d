// Stand-in for osmdroid's Overlay as the code names it (overlays.MapOverlay): the type of every
// overlay the code puts on the map (MarkerOverlay, LineOverlay); they are real osmdroid overlays.
package overlays;

public interface MapOverlay {
}
