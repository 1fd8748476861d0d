/*
 * Global counter starting at 42; each Process and ProcessThread constructor increments it once.
 */
package app.trace;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdSequence {

   public static final AtomicLong nextId = new AtomicLong(42);
   
}
