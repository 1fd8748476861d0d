// Stands in for a helper that the Glide engine parts (h3.EngineParts) are built with: kind picks
// what it builds.
package m7;

public class EngineHelper {
    public final int kind;

    public EngineHelper(int kind) {
        this.kind = kind;
    }
}
