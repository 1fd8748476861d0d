// Stands in for the owner of WorkManager operations (the launchOperation helper's receiver) and the
// shared SUCCESS state every finished operation reports.
package app.work;

public final class WorkDatabase2 {
    public static final SuccessState SUCCESS = new SuccessState();
}
