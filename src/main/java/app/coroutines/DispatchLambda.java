/*
 * Packs several unrelated one-argument callbacks into one Function1: kind picks a branch of
 * invoke, and payload holds the object that branch casts and works on. Most branches return Unit
 * after a side effect, while kinds 4, 6, 7 and the default return a computed value. A payload or
 * argument of a different type than the chosen branch expects fails with ClassCastException.
 */
package app.coroutines;

import androidx.lifecycle.FunctionObserver;
import androidx.lifecycle.ValueLiveData;
import androidx.lifecycle.MediatorValueLiveData;
import androidx.lifecycle.MutableValueLiveData;
import androidx.lifecycle.BoundLambda;
import app.sim.RestoredStateReader;
import app.tienda.login.LoginViewModel;
import kotlin.collections.AbstractCollection;
import kotlin.Unit;
import database.SqliteDatabase;
import kotlin.jvm.functions.Function1;
import navigation.BackStackEntry;
import navigator.FragmentNavigator;
import navigator.EntryObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import sequences.IndexedLookup;
import ui.state.SavedStateStore;
import sync.LockRequest;
import tasks.IndexedCallable;
import widget.FractionTarget;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.sync.Mutex;

/**
 * One-argument function that runs one of several small callbacks, chosen by {@code kind}.
 */
public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object payload;

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                // The database is stored in the shared Ref, so any code holding the same Ref can
                // read it after this callback has run.
                Ref.ObjectRef ref = (Ref.ObjectRef) payload;
                SqliteDatabase database = (SqliteDatabase) argument;
                Intrinsics.checkNotNullParameter(database, "db");
                ref.element = database;
                return Unit.INSTANCE;
            }

            case 1: {
                ((MediatorValueLiveData) payload).setValue(argument);
                return Unit.INSTANCE;
            }

            case 2: {
                ((Mutex) payload).unlock(null);
                return Unit.INSTANCE;
            }

            case 3: {
                RestoredStateReader reader = (RestoredStateReader) payload;
                String key = (String) argument;
                Intrinsics.checkNotNullParameter(key, "it");
                SavedStateStore owner = (SavedStateStore) reader.registry;
                // Nothing is read here: when the registry is already restored the branch only
                // returns Unit, otherwise it throws.
                if (!owner.restored) {
                    throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
                } else {
                    return Unit.INSTANCE;
                }
            }

            case 4: {
                LoginViewModel viewModel = (LoginViewModel) payload;
                String cuNumberOrAccessToken = (String) argument;

                MutableValueLiveData result;
                // A null argument gives a live data that already holds null and has no source
                // behind it.
                if (cuNumberOrAccessToken == null) {
                    result = new MutableValueLiveData(null);
                } else {
                    // The source live data follows the "perfil" table and is queried with the
                    // argument, so the result changes whenever that table's data changes.
                    ValueLiveData switchMapSource = ((DatabaseBase) viewModel.repository.database).tracker().createLiveData(new String[]{"perfil"}, new IndexedCallable(cuNumberOrAccessToken, 21));
                    MappingLambda map = new MappingLambda(14);
                    MediatorValueLiveData switchMap;
                    // The mediator is seeded with the mapped value only when the source already
                    // has one; otherwise it starts unset and waits for the first change from the
                    // source.
                    if (switchMapSource.currentValue != ValueLiveData.NOT_SET) {
                        switchMap = new MediatorValueLiveData(map.invoke(switchMapSource.getValue()));
                    } else {
                        switchMap = new MediatorValueLiveData();
                    }

                    // Each later value from the source goes through the same mapping function
                    // before it reaches the mediator.
                    BoundLambda switchMapConsumer = new BoundLambda(switchMap, 0, map);
                    switchMap.addSource(switchMapSource, new FunctionObserver(switchMapConsumer));
                    result = switchMap;
                }

                return result;
            }

            case 5: {
                FractionTarget target = (FractionTarget) payload;
                float fraction = (Float) argument;
                // The value is clamped into [0, 1]. For example, 1.3 is stored as 1.0 and -0.2 is
                // stored as 0.0.
                target.fraction = RangesKt.coerceIn(fraction, 0.0F, 1.0F);
                return Unit.INSTANCE;
            }

            case 6: {
                return ((IndexedLookup) payload).elementAt((Integer) argument);
            }

            case 7: {
                FragmentNavigator navigator = (FragmentNavigator) payload;
                BackStackEntry entry = (BackStackEntry) argument;
                Intrinsics.checkNotNullParameter(entry, "entry");
                return new EntryObserver(navigator, entry);
            }

            default: {
                // When the argument is the collection itself, the fixed text is returned instead
                // of formatting the collection inside itself. Any other value goes through
                // String.valueOf, so null becomes "null".
                return argument == (AbstractCollection) payload ? "(this Collection)" : String.valueOf(argument);
            }
        }
    }

    public DispatchLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Builds the unlock callback (kind 2), with the given mutex as its payload.
     */
    public DispatchLambda(Mutex lock, LockRequest request) {
        this.kind = 2;
        this.payload = lock;
    }
}
