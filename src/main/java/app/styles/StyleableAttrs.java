/*
 * Holds five constant int arrays, attrsGroupA to attrsGroupE, with eleven, four, four, one and
 * three entries. The abstract class declares nothing else, so the arrays are reached only through
 * static access.
 */
package app.styles;

public abstract class StyleableAttrs {
    public static final int[] attrsGroupA = {
        16842960,
        2130969004,
        2130969073,
        2130969086,
        2130969330,
        2130969658,
        2130969659,
        2130969660,
        2130969661,
        2130969662,
        2130969708
    };
    public static final int[] attrsGroupB = {
        16842755,
        16843245,
        2130968642,
        2130969605
    };
    public static final int[] attrsGroupC = {
        16844014,
        2130968578,
        2130969527,
        2130970077
    };
    public static final int[] attrsGroupD = {
        2130969809
    };
    /**
     * 16842960 appears both here and in attrsGroupA.
     */
    public static final int[] attrsGroupE = {
        16842753,
        16842960,
        2130969714
    };
}
