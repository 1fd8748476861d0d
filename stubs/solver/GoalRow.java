// Stand-in for ConstraintLayout's solver goal row as the code names it (solver.GoalRow): the
// variables of the goal being optimised.
package solver;

import java.util.ArrayList;

public class GoalRow {
    public final ArrayList<SolverVariable> variables = new ArrayList<>();
}
