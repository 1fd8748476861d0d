// Stands in for a shortened no-result work step (a Kotlin () -> Unit that WorkManager runs on its
// task executor): a() runs it.
package d3;

public interface u_2 {
    void a();
}
