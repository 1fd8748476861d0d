// Stands in for kotlin.jvm.internal.Ref.ObjectRef as Room's open path uses it: the slot where the
// callback stores the database once it is opened (DispatchLambda kind 0).
package app.coroutines;

public final class DatabaseRef {
    public Object database;
}
