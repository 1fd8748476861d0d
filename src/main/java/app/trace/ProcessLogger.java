/*
 * A logger whose flush does nothing and whose log throws the uninitialized-property exception for
 * node, whatever the arguments.
 */
package app.trace;

import core.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessLogger  extends Logger {
	   public TraceNode node = null;

	   @Override
	   public final void flush() {
	   }

	   @Override
	   public final void log(String tag, int level, String msg) {
	      Intrinsics.throwUninitializedPropertyAccessException("node");
	      throw null;
	   }
}
