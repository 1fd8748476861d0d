// Stands in for AndroidSVG's SVGParseException under its shortened name: wraps the real one as
// its cause.
package m7;

import com.caverock.androidsvg.SVGParseException;

public final class e2_2 extends Exception {
    public e2_2(SVGParseException cause) {
        super(cause.getMessage(), cause);
    }
}
