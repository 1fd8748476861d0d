// Stand-in for okhttp3's ConnectionShutdownException (kc.ConnectionShutdownException).
package kc;

import java.io.IOException;

public class ConnectionShutdownException extends IOException {
}
