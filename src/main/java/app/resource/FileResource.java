package app.resource;

import w6.d_2;

/**
 * Only passes the file to d_2 and adds no behaviour of its own.
 */
public final class FileResource extends d_2 {
    public FileResource(Object file) {
        super(file);
    }
}
