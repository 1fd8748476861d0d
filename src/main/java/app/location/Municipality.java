package app.location;

/**
 * Un municipio del nomenclador de la tienda: id y nombre.
 */
public final class Municipality {
    /**
     * Both values are stored as given, with no check for null or range.
     */
    public final int id;
    public final String name;

    public Municipality(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
