// Stand-in for okhttp3's ExchangeCodec under its shortened name (ic.e_2): g reads the response
// headers, h is the connection carrying them.
package ic;

import java.io.IOException;

public interface e_2 {
    dc.ResponseBuilder g(boolean expectContinue) throws IOException;

    hc.l_2 h();
}
