package app.tienda.login;

import android.view.View;

import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;

/**
 * Click listener that consumes the click and does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        int i = LoginTiendaActivity.initMarker;
    }
}
