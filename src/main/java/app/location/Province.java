package app.location;

/**
 * Una provincia del nomenclador de la tienda: id y nombre.
 */
public final class Province {
    /**
     * Both values are stored as given, with no check for null or range.
     */
    public final int id;
    public final String name;

    public Province(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
