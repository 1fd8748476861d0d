// Stand-in for ConstraintLayout's solver goal row: only its type is used (app.signal.TaggedHolder
// keeps one).
package solver;

public class GoalRow {
}
