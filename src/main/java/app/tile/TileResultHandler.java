package app.tile;

import com.minobex.simple.services.ElvetixQsTileService;

import app.elvetix.ElvetixResult;

/**
 * type picks the branch: 0 expects a ElvetixResult, any other value a Throwable turned into an error
 * result.
 */
public final class TileResultHandler implements ka.Consumer {
    public final int type;
    public final ElvetixQsTileService service;

    public TileResultHandler(ElvetixQsTileService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void accept(Object result) {
        switch (this.type) {
            case 0:
                this.service.handleLoginResult((ElvetixResult) result);
                return;
            default:
                this.service.handleLoginResult(ElvetixResult.error(((Throwable) result).getMessage()));
                return;
        }
    }
}
