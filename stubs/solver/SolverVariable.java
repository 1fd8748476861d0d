// Stand-in for ConstraintLayout's solver variable: the strength vector the goal row prints.
package solver;

import java.util.Arrays;

public class SolverVariable {
    public final float[] strengthVector = new float[9];
    public final String name;

    public SolverVariable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name + Arrays.toString(strengthVector);
    }
}
