// Stands in for AndroidSVG's SVG (com.caverock.androidsvg.SVG) under its shortened name: a thin
// wrapper holding the real parsed document. Needs com.caverock:androidsvg-aar:1.4.
package m7;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

public final class u1_2 {
    public final SVG svg;

    public u1_2(SVG svg) {
        this.svg = svg;
    }

    /** Parses an SVG document from the stream (SVG.getFromInputStream). */
    public static u1_2 b(InputStream stream) throws e2_2 {
        try {
            return new u1_2(SVG.getFromInputStream(stream));
        } catch (SVGParseException e) {
            throw new e2_2(e);
        }
    }
}
