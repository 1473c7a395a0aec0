/*
 * Gives many one-line callbacks a single function type, one per index. Each invoke casts p1 to the
 * type its index expects. Indices 0 and 26 build strings from regex group 1, 23 formats a Long, 24
 * tests a chat message's origin and 25 reads its changedAt. The other branches print a stack trace
 * or just cast, and return Unit.
 */
package app.dispatch

import com.app.foodmandu.model.LogActionDto
import com.app.foodmandu.model.UserAddressDetail
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.utils.emojify.EmojiUtils
import com.synevik.library.utils.extensions.codePointsToText
import com.synevik.library.utils.extensions.formatTime
import io.reactivex.Completable

// Each index selects one small callback body.
class LambdaDispatcher(
    val index: Int
) : (Any) -> Any {

    /**
     * Every branch casts p1 without a check, so input of another type throws ClassCastException.
     * Indices 15, 16 and those outside 0..28 treat p1 as a MatchResult and return the whole
     * matched text.
     */
    override fun invoke(p1: Any): Any = when (index) {
        0 -> {
            val match = p1 as MatchResult
            // When the code-point chain yields null the replacement is an empty string, so the
            // match is dropped rather than becoming "null".
            EmojiUtils.codePoints(match.groups[1]?.value)?.codePointsToText() ?: ""
        }

        1 -> {
            p1 as Throwable
            Throwable("")
            Unit
        }

        // let {} evaluates to Unit, so this and the other empty-let branches only check the cast
        // and return Unit.
        2 -> (p1 as Throwable).let {}

        3 -> (p1 as Completable).let {}

        // printStackTrace returns Unit, so this branch also returns Unit.
        4 -> {
            (p1 as Throwable).printStackTrace()
        }

        5 -> (p1 as Completable).let {}

        6 -> {
            (p1 as Throwable).printStackTrace()
        }

        7 -> (p1 as UserAddressDetail).let {}

        8 -> (p1 as String).let {}

        9 -> (p1 as String).let {}

        10 -> {
            (p1 as String).let {}
        }

        11 -> {
            (p1 as Int).let {}
        }

        12 -> (p1 as UserAddressDetail).let {}

        13 -> {
            when (val action = (p1 as LogActionDto)) {
                else -> action.msgText
            }
            Unit
        }

        14 -> {
            (p1 as Throwable).printStackTrace()
        }

        17 -> {
            (p1 as Throwable).printStackTrace()
        }

        18 -> {
            (p1 as Throwable).printStackTrace()
        }

        19 -> {
            (p1 as Throwable).printStackTrace()
        }

        20 -> (p1 as Throwable).let {}

        21 -> (p1 as Throwable).let {}

        22 -> (p1 as Throwable).let {}

        // The pattern puts the time before day and month, all colon-separated, and keeps a
        // trailing space in the result.
        23 -> (p1 as Long).formatTime("HH:mm:ss dd:MM ")

        // Returns a Boolean: true only for messages created as customer messages.
        24 -> (p1 as ChatData).createdWith == ChatData.CreatedWith.CUSTOMER_MESSAGE

        25 -> (p1 as ChatData).changedAt

        26 -> {
            // Group 1 "abc" gives "javascript:makeItScroll('abc');"; a missing group gives
            // "javascript:makeItScroll('');".
            val match = p1 as MatchResult
            "javascript:makeItScroll('${match.groups[1]?.value.orEmpty()}');"
        }

        27 -> {
            (p1 as Boolean).let {}
        }

        28 -> {
            (p1 as Boolean).let {}
        }

        else -> (p1 as MatchResult).value
    }
}
