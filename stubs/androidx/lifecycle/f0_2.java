// Stand-in for androidx.lifecycle.MediatorLiveData (shortened name f0_2): a MutableLiveData (g0_2)
// that observes other LiveData sources while it is active; l is addSource.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class f0_2 extends g0_2 {
    final Map<LiveData, Source> sources = new HashMap<>();

    public f0_2() {
        super();
    }

    public f0_2(Object value) {
        super(value);
    }

    /** addSource: onChanged gets every new value of source while this LiveData is active. */
    public void l(LiveData source, Observer onChanged) {
        if (source == null) {
            throw new NullPointerException("source cannot be null");
        }
        Source e = new Source(source, onChanged);
        Source existing = sources.get(source);
        if (existing != null) {
            if (existing.observer != onChanged) {
                throw new IllegalArgumentException("This source was already added with the different observer");
            }
            return;
        }
        sources.put(source, e);
        if (hasActiveObservers()) {
            e.plug();
        }
    }

    /** removeSource */
    public void removeSource(LiveData source) {
        Source e = sources.remove(source);
        if (e != null) e.unplug();
    }

    @Override
    protected void onActive() {
        for (Source e : sources.values()) e.plug();
    }

    @Override
    protected void onInactive() {
        for (Source e : sources.values()) e.unplug();
    }

    static final class Source implements Observer {
        final LiveData live;
        final Observer observer;
        int version = LiveData.START_VERSION;

        Source(LiveData live, Observer observer) {
            this.live = live;
            this.observer = observer;
        }

        void plug() {
            live.observeForever(this);
        }

        void unplug() {
            live.removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            if (version != live.getVersion()) {
                version = live.getVersion();
                observer.onChanged(value);
            }
        }
    }
}
