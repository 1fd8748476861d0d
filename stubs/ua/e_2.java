// Stand-in for RxJava's Schedulers (shortened name ua.e_2): b is the io scheduler.
package ua;

public final class e_2 {

    public static final ha.g_2 b = background.WorkSchedulers.BACKGROUND;

    private e_2() {
    }
}
