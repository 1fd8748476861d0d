// Stands in for gson's JsonNull (final in gson) under the code's full name; the one instance is
// g_2.g.
package aa;

public final class JsonNull extends g_2 {
    JsonNull() {
    }
}
