// Stands in for an enum helper of the shaded protobuf runtime: a generated message's dynamic method
// arrives as the 1-based code of GeneratedMessageLite.MethodToInvoke; of gives its 0-based index
// for the switch.
package y;

public final class MethodIndex {
    private MethodIndex() {
    }

    public static int of(int method) {
        if (method == 0) {
            throw new NullPointerException("method == 0");
        }
        return method - 1;
    }
}
