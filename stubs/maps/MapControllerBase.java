// Stand-in for osmdroid's IMapController as the code names it (maps.MapControllerBase): the map
// controller type; the real interface is extended, the map's controller implements it.
package maps;

import org.osmdroid.api.IMapController;

public interface MapControllerBase extends IMapController {
}
