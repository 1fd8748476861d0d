// Stands in for a shortened enum helper of the shaded protobuf runtime: a generated message's
// dynamic method arrives as the 1-based code of GeneratedMessageLite.MethodToInvoke; a gives its
// 0-based index for the switch.
package y;

public final class NetworkTypeUtils {
    private NetworkTypeUtils() {
    }

    public static int a(int method) {
        if (method == 0) {
            throw new NullPointerException("method == 0");
        }
        return method - 1;
    }
}
