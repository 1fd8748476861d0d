// Stand-in for Room's RoomTrackingLiveData under the name the Charts tab uses
// (livedata.TableLiveData): the same class as app.coroutines.ObservableQuery, which it extends;
// the invalidation tracker (app.coroutines.InvalidationTracker.createLiveData) makes it.
package livedata;

import app.coroutines.ObservableQuery;
import app.coroutines.InvalidationTracker;

public class TableLiveData extends ObservableQuery {

    public TableLiveData(InvalidationTracker tracker, String[] tables, Object query) {
        super(tracker, tables, query);
    }
}
