// Stand-in for the callback of a balance query run for the Home tab (callbacks.QueryCallback): the
// first commit's query listener app.sim.UssdListener (progress of one query slot, its reply text,
// and the end of the run) under its other name.
package callbacks;

import app.sim.UssdListener;

public interface QueryCallback extends UssdListener {
}
