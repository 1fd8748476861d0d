package app.signal2;

    /**
     * Recibe ubicaciones (latitud, longitud).
     */
    public interface TowerListener {

        /**
         * Se llama al detenerse.
         */
        void onStop();
        
        /**
         * Se llama cuando se obtiene una nueva ubicación.
         * @param lat Latitud
         * @param lon Longitud
         */
        void onLocation(double lat, double lon);
    }
