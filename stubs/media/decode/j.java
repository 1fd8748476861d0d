// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (shortened name
// media.decode.j): the header stream ended early.
package media.decode;

import java.io.IOException;

public class j extends IOException {

    public j() {
        super("Unexpectedly reached end of a file");
    }
}
