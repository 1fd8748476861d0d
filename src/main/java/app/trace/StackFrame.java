/*
 * A mutable frame of name, source file and line number, with -1 meaning no line. Equality and
 * hashing use all three fields, so equal frames always hash alike.
 */
package app.trace;

import kotlin.jvm.internal.Intrinsics;

public final class StackFrame {
   public String name = null;
   public String sourceFile = null;
   public int lineNumber = -1;

   public boolean equals(Object other) {
	    if (this == other) return true;
	    // An object of another type is treated like null, so it is never equal.
	    StackFrame otherFrame = other instanceof StackFrame ? (StackFrame)other : null;

	    // The int line number is compared first; names and files then compare null-safely, so two
	    // nulls count as equal.
	    return (otherFrame == null) ? false :
	 	   (this.lineNumber != otherFrame.lineNumber) ? false :
		   (!Intrinsics.areEqual(this.name, otherFrame.name)) ? false :
		   (!Intrinsics.areEqual(this.sourceFile, otherFrame.sourceFile)) ? false : true;

   }

   @Override
   public int hashCode() {
	    int result = lineNumber;
	    result = 31 * result + (name != null ? name.hashCode() : 0);
	    result = 31 * result + (sourceFile != null ? sourceFile.hashCode() : 0);
	    return result;
	}

   public String toString() {
      return "Frame(name=" + this.name + ", sourceFile=" + this.sourceFile + ", lineNumber=" + this.lineNumber + ")";
   }
}
