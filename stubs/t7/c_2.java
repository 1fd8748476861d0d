// Stand-in for MPAndroidChart's IHighlighter under its shortened name (t7.c_2): what picks the
// highlighted value of a chart; the app's highlighter is built from its chart.
package t7;

public interface c_2 {
}
