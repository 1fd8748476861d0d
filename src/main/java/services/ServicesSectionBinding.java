/*
 * Plain view holder for the Home tab's services section; it only stores the six views passed to
 * its constructor and adds no behavior.
 */
package services;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the Home tab's services section (Red, Tienda, Tower), which folds open from its header.
 */
public final class ServicesSectionBinding {
    public final ImageButton btnExpandServices;
    public final MaterialCardView btnRed;
    public final MaterialCardView btnTienda;
    public final MaterialCardView btnTower;
    public final LinearLayout contentServicios;
    public final MaterialCardView expandServicios;

    /**
     * Views are stored as passed, without lookup or null checks, so the caller supplies them from
     * the inflated layout.
     */
    public ServicesSectionBinding(ImageButton btnExpandServices, MaterialCardView btnRed, MaterialCardView btnTienda,
                     MaterialCardView btnTower, LinearLayout contentServicios, MaterialCardView expandServicios) {
        this.btnExpandServices = btnExpandServices;
        this.btnRed = btnRed;
        this.btnTienda = btnTienda;
        this.btnTower = btnTower;
        this.contentServicios = contentServicios;
        this.expandServicios = expandServicios;
    }
}
