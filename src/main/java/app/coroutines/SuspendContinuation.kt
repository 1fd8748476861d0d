/*
 * Runs the suspending execute call of a SuspendSource as a two-argument coroutine body driven by a
 * two-state label. invoke builds a fresh instance with create and starts it with a success result;
 * label 0 calls execute and either returns the suspended marker or ends with Unit, and label 1
 * only checks a resumed result. The companion invoke does the same for a separate ResumableState,
 * using its top label bit to tell a resume from a first call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SuspendContinuation(
    val source: SuspendSource,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as SuspendContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Both kinds build a copy with the same source; only the kind passed on differs.
        return when (kind) {
            0 -> SuspendContinuation(source, completion as Continuation<Any?>?, 0)
            else -> SuspendContinuation(source, completion as Continuation<Any?>?, 1)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                xc.CoroutineHelpers.throwOnFailure(result)
                // Set before the call so that a resume after suspension lands in branch 1 rather
                // than running execute again.
                label = 1
                val r = SuspendSource.execute(source, this)
                if (r == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                xc.CoroutineHelpers.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    companion object {
        /** Suspending call of owner's source with state as its continuation (used by ResumableState). */
        @JvmStatic
        fun invoke(owner: SuspendContinuation, state: ResumableState): Any? {
            if (state.label and Int.MIN_VALUE != 0) {
                // A resume: the source has finished, only its result is checked.
                state.label -= Int.MIN_VALUE
                xc.CoroutineHelpers.throwOnFailure(state.result)
                return Unit
            }
            state.label = 1
            val r = SuspendSource.execute(owner.source, state)
            return if (r == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
        }
    }
}
