// Stands in for a Kotlin no-argument function (Function0) as OnBackPressedCallback's holder names it.
package app.functions;

import kotlin.jvm.functions.Function0;

/**
 * Callback run when a back callback's enabled state changes (a no-argument Kotlin function).
 */
public interface Callback extends Function0 {
}
