// Stand-in for RxJava's ConsumerSingleObserver under the name the Wi-Fi tile uses
// (observers.ResultObserver): a thin subclass of CallbackObserver taking typed consumers.
package observers;

public class ResultObserver extends CallbackObserver {

    public <T> ResultObserver(ka.a_2<T> onSuccess, ka.a_2<Throwable> onError) {
        super(onSuccess, onError);
    }
}
