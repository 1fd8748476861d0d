// Stands in for a cancellable handle under a second shortened name: the same type as
// cancel.CancelScope (cancel stops the work; current holds the task running on this thread).
package app.cancel;

import cancel.CancelScope;

public interface Cancellable extends CancelScope {
}
