// Stand-in for ConstraintLayout's solver goal row as the code names it (solver.GoalRow): only its
// type is used (app.signal.TaggedHolder keeps one).
package solver;

public class GoalRow {
}
