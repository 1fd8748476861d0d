// Stands in for osmdroid's MapTileModuleProviderBase.CantContinueException under a shortened name:
// a tile provider cannot load tiles now.
package xc;

public final class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
