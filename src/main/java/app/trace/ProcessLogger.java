package app.trace;

import core.Logger;

import intrinsics.KotlinIntrinsics;

public final class ProcessLogger  extends Logger {
	   public TraceNode node = null;

	   @Override
	   public final void flush() {
	   }

	   @Override
	   public final void log(String tag, int level, String msg) {
	      KotlinIntrinsics.throwUninitialized(null);
	      throw null;
	   }
}
