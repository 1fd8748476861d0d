// Stand-in for RxJava's Consumer (shortened name ka.a_2): accept is called with a value.
package ka;

public interface a_2<T> {
    void accept(T value) throws Exception;
}
