/*
 * Kind 2 returns whether a DisplayPair's type equals PENDINGORDERS, and kinds other than 0, 2 and
 * 5 print the stack trace of a Throwable.
 */
package app.mainactivity.lambdas

import com.app.foodmandu.model.DisplayPair
import com.app.foodmandu.model.LogActionDto

// Small result and error handlers; kind 2 tests for a pending-orders entry.
internal class LogFunction(private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            (value as LogActionDto).msgText
            Unit
        }
        2 -> (value as DisplayPair).type == "PENDINGORDERS"
        5 -> {
            (value as LogActionDto).msgText
            Unit
        }
        else -> (value as Throwable).printStackTrace()
    }
}
