// Stand-in for okhttp3's ExchangeCodec (ic.ExchangeCodec): readResponseHeaders reads the response
// headers, connection is the connection carrying them.
package ic;

import java.io.IOException;

public interface ExchangeCodec {
    dc.ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    hc.RealConnection connection();
}
