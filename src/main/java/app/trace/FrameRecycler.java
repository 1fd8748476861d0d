/*
 * Resets every used slot of a batch and then returns the batch to its pool. Record and frame
 * counts hold the last used index, with -1 meaning empty, so a count of n covers n+1 entries.
 * Lists whose count reached 4 or more are swapped for fresh four-entry lists, which keeps a reused
 * slot from holding oversized lists.
 */
package app.trace;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import frames.FrameSlot;

public final class FrameRecycler extends TraceSection {

   public static final FrameRecycler INSTANCE = new FrameRecycler();
   public static final AtomicInteger recycleCount = new AtomicInteger(0);

   public final void recycle(FrameBatch batch) {

      // Counts calls to recycle; close resets this shared counter to zero.
      recycleCount.incrementAndGet();

     final int batchSize = batch.size;
     for (int i = 0; i < batchSize; ++i) {
       final FrameSlot frame = batch.frames[i];

       final int recordCount = frame.recordCount;
       if (recordCount >= 0) {
           // Example: recordCount 2 means indices 0 through 2 are in use, so three entries are
           // visited.
           final int usedRecords = recordCount + 1;
           for (int j = 0; j < usedRecords; ++j) {
              frame.records.get(j);
           }

           // a list that grew past four entries is replaced by a fresh one
           if (frame.recordCount >= 4) {
        	  ArrayList freshRecords = new ArrayList<>(4);
              for (int j = 0; j < 4; ++j) {
                 freshRecords.add(new TraceRecord());
              }

              frame.records = freshRecords;
           }

           // Marking the slot -1 lets a second recycle of the same batch skip it.
           frame.recordCount = -1;
        }

        final int frameCount = frame.frameCount;
        if (frameCount >= 0) {
           final int usedFrames = frameCount + 1;
           for (int j = 0; j < usedFrames; ++j) {
              final StackFrame stackFrame = (StackFrame) frame.frames.get(j);
              // These three assignments restore the defaults that a new StackFrame starts with.
              stackFrame.name = null;
              stackFrame.sourceFile = null;
              stackFrame.lineNumber = -1;
          }

           if (frame.frameCount >= 4) {
           ArrayList freshFrames = new ArrayList<>(4);
              for (int j = 0; j < 4; ++j) {
                 freshFrames.add(new StackFrame());
              }
              frame.frames = freshFrames;
           }

           frame.frameCount = -1;
        }
     }

     // Size is zeroed before the batch goes back, so its next user starts filling at slot 0.
     batch.size = 0;
     final var  pool = batch.pool;
     final var freeList = pool.freeList;

     if (pool.enabled) {
        AtomicLong allocCount = pool.allocCount;
        if (allocCount != null) {
           long current = allocCount.get();
           // A single compareAndSet: if another thread changes the count between get and set, this
           // decrement does not happen and is not retried.
           allocCount.compareAndSet(current, current - 1L);
        }
     }

     // The free list is capped at 256, the same number the pool prefills; a batch returned to a
     // full list is not kept.
     if (freeList.size() < 256) {
        freeList.addFirst(batch);
     }
  }

   @Override
   public final void close() {
	   recycleCount.set(0);
   }

}
