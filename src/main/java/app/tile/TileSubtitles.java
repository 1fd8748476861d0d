package app.tile;

import android.service.quicksettings.Tile;

/**
 * Abstract with only static helpers, so callers set tile subtitles without creating an instance.
 */
public abstract class TileSubtitles {

    /**
     * Establece el subtítulo visual del Tile para indicar que
     * actualmente está en modo Elvetix.
     */
    public static void setElvetixSubtitle(Tile tile) {
        tile.setSubtitle("Elvetix");
    }

    /**
     * Establece el subtítulo visual del Tile para indicar que
     * actualmente no hay conexión activa.
     */
    public static void setDisconnectedSubtitle(Tile tile) {
        tile.setSubtitle("Desconectado");
    }
}
