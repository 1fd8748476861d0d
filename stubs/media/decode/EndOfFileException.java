// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException: the header stream ended
// early.
package media.decode;

import java.io.IOException;

public class EndOfFileException extends IOException {

    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
