/*
 * Empty AutoCloseable base; subclasses such as FrameRecycler supply close.
 */
package app.trace;

public abstract class TraceSection implements AutoCloseable {

}
