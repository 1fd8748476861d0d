package results;

import app.task.ResultListener;

/**
 * A request's success callback under the name the session adapters implement.
 */
public interface ResultCallback extends ResultListener {
}
