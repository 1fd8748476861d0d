// Stand-in for androidx.lifecycle.MediatorLiveData: a MutableValueLiveData that observes other
// LiveData sources while it is active.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MediatorValueLiveData extends MutableValueLiveData {
    /**
     * Sources sit in a HashMap, so onActive and onInactive plug and unplug them in no set order,
     * unlike MediatorLiveData, whose SafeIterableMap keeps the order they were added.
     */
    final Map<LiveData, Source> sources = new HashMap<>();

    public MediatorValueLiveData() {
        super();
    }

    public MediatorValueLiveData(Object value) {
        super(value);
    }

    /** onChanged gets every new value of source while this LiveData is active. */
    public void addSource(LiveData source, Observer onChanged) {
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
