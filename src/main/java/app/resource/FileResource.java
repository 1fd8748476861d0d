package app.resource;

import w6.SimpleResource;

/**
 * Only passes the file to SimpleResource and adds no behaviour of its own.
 */
public final class FileResource extends SimpleResource {
    public FileResource(Object file) {
        super(file);
    }
}
