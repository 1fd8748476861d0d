package app.signal2;

    /**
     * Recibe ubicaciones (latitud, longitud).
     */
    public interface TowerListener extends LocationCallback {

        /**
         * Se llama al detenerse.
         */
        void onStop();

        /** Tower not found: the lookup stops. */
        @Override
        default void onNotFound() {
            onStop();
        }
        
        /**
         * Se llama cuando se obtiene una nueva ubicación.
         * @param lat Latitud
         * @param lon Longitud
         */
        void onLocation(double lat, double lon);
    }
