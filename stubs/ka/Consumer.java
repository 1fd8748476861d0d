// Stand-in for RxJava's Consumer (ka.Consumer): accept is called with a value.
package ka;

public interface Consumer<T> {
    void accept(T value) throws Exception;
}
