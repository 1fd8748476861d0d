// Stand-in for RxAndroid's AndroidSchedulers (shortened name ga.b_2): a() is the main-thread
// scheduler.
package ga;

public final class b_2 {

    private b_2() {
    }

    public static ha.g_2 a() {
        return mainthread.MainSchedulers.mainThread();
    }
}
