// Stands in for okhttp's host helper (okhttp is not served here): toCanonicalHost(host) gives the
// host lower-cased and in ASCII (IDN), an IPv6 literal in its canonical form, or null when it is
// no valid host.
package xc;

import java.net.IDN;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Locale;

public final class Hostnames {
    private Hostnames() {
    }

    public static String toCanonicalHost(String host) {
        if (host.contains(":")) {
            String literal = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
            // Only hex digits, ':' and '.' make an address literal, so no name lookup happens
            if (literal.isEmpty() || !literal.matches("[0-9A-Fa-f:.]+")) return null;
            try {
                InetAddress address = InetAddress.getByName(literal);
                // Unlike okhttp, ::1 comes out as 0:0:0:0:0:0:0:1 and an IPv4-mapped literal as
                // null.
                return address instanceof Inet6Address ? address.getHostAddress() : null;
            } catch (java.io.IOException e) {
                return null;
            }
        }
        String ascii;
        try {
            ascii = IDN.toASCII(host).toLowerCase(Locale.US);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (ascii.isEmpty()) return null;
        for (int k = 0; k < ascii.length(); k++) {
            char ch = ascii.charAt(k);
            if (ch <= ' ' || ch >= 127 || " #%/:?@[\\]".indexOf(ch) >= 0) return null;
        }
        return ascii;
    }
}
