// Stands in for the close action of Room's CloseBarrier under its shortened name
// (app.coroutines.e0_2): the database's "closed" callback that the barrier (ActionHandler kind 2)
// is made for; the barrier itself only counts blockers.
package app.coroutines;

public interface e0_2 {
}
