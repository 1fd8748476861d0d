// Stands in for the close action of Room's CloseBarrier: the database's "closed" callback that the
// barrier (ActionHandler kind 2) is made for; the barrier itself only counts blockers.
package app.coroutines;

public interface CloseBarrierAction {
}
