// Stand-in for MPAndroidChart's IHighlighter: what picks the highlighted value of a chart; the
// app's highlighter is built from its chart.
package t7;

/**
 * Empty here, unlike MPAndroidChart's IHighlighter, which declares getHighlight(x, y).
 */
public interface IHighlighter {
}
