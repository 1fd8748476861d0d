// Stands in for kotlinx.coroutines.CoroutineStart under a shortened name (the real enum cannot be
// extended); real() gives the library's value.
package ub;

import kotlinx.coroutines.CoroutineStart;

public enum v_2 {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED;

    public CoroutineStart real() {
        return CoroutineStart.valueOf(name());
    }
}
