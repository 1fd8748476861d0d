// Stands in for one trace record of the tracing library's frame slots: the recycler puts fresh
// ones into a slot's record list. The code here reads no field of it.
package app.trace;

public final class TraceRecord {
}
