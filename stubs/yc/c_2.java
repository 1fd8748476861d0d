// Stands in for osmdroid's ITileSource under a shortened name: where map tiles come from.
package yc;

public interface c_2 {
}
