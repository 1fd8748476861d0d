// Stand-in for okhttp3's ConnectionShutdownException under its shortened name (kc.a_2).
package kc;

import java.io.IOException;

public class a_2 extends IOException {
}
