// Stand-in for androidx.core's FontsContractCompat.FontRequestCallback (shortened name
// app.coroutines.q_2): a thin subclass of the real callback.
package app.coroutines;

import androidx.core.provider.FontsContractCompat;

public class q_2 extends FontsContractCompat.FontRequestCallback {
}
