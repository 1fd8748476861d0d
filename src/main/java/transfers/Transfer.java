package transfers;

/**
 * A transfer shown in a list row: id, name, status code and progress (percent).
 */
public final class Transfer {
    public final long id;
    public final String name;
    public final int status;
    /**
     * A percentage as given; the constructor neither checks nor clamps its range.
     */
    public final int progress;

    public Transfer(long id, String name, int status, int progress) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.progress = progress;
    }
}
