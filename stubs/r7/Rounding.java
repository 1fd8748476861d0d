// Stands in for MPAndroidChart's DataSet.Rounding: which entry a lookup by x settles on.
package r7;

public enum Rounding {
    UP, DOWN, CLOSEST
}
