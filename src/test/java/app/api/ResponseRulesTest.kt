/*
 * Tests each handler by running it inside Single.create with a TestObserver, so the assertions see
 * exactly what the handler hands to the emitter. ErrorEmitterHandler is checked kind by kind with
 * a wrapped and a plain exception. The list handlers are checked with a non-null success body, a
 * null success body, a 503 error and a JSON error body.
 */
package app.api

import com.app.foodmandu.mvpArch.feature.repository.DirectionMapRepository
import com.app.foodmandu.mvpArch.feature.repository.VoucherVaultRepository
import io.reactivex.Single
import io.reactivex.exceptions.UndeliverableException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response

/** The rules that turn a response or an error into what the screens get. */
class ResponseRulesTest {

    /**
     * errors().single() needs exactly one error; if the handler emits a value or no error, the
     * test fails.
     */
    private fun errorOf(kind: Int, thrown: Throwable): String? =
        Single.create<Any> { ErrorEmitterHandler(it, kind).invoke(thrown) }.test().errors().single().message

    @Test
    fun errorEmitterHandlerHasFiveBehaviours() {
        // The wrapper carries an inner cause, which the unwrapping kinds pull out.
        val wrapped = UndeliverableException(IllegalStateException("inner"))
        val plain = RuntimeException("plain")
        // kind 0 copies the message and never unwraps
        assertEquals(wrapped.localizedMessage, errorOf(0, wrapped))
        // kind 1 unwraps and otherwise copies
        assertEquals("inner", errorOf(1, wrapped))
        assertEquals("plain", errorOf(1, plain))
        // When there is no cause to unwrap, kind 1 gives a null message rather than the wrapper's
        // own text.
        assertNull(errorOf(1, UndeliverableException(null)))
        // kind 8 unwraps, else the generic text
        assertEquals("inner", errorOf(8, wrapped))
        // A plain exception has no wrapped cause, so kind 8 gives the fixed text instead of
        // "plain".
        assertEquals("Something went wrong. Please try again.", errorOf(8, plain))
        // kind 20 the "again later" text; kind 22 and any unknown kind the same after a stack trace
        assertEquals("Something went wrong. Please try again later", errorOf(20, plain))
        assertEquals("Something went wrong. Please try again later", errorOf(22, plain))
        // -1 stands for a kind the handler does not list.
        assertEquals("Something went wrong. Please try again later", errorOf(-1, plain))
    }

    @Test
    fun listResponsesGiveTheListAnEmptyListOr503OrTheServersMessage() {
        fun direction(response: Response<*>) =
            Single.create<Any> { DirectionResponseHandler(it, DirectionMapRepository(), 0).invoke(response) }.test()
        direction(Response.success(listOf("Kathmandu"))).assertValue(listOf("Kathmandu"))
        // A success response with a null body gives an empty list, not an error.
        direction(Response.success<List<String>>(null)).assertValue(emptyList<String>())
        // For a 503 the body is ignored and the error message is just the code.
        direction(Response.error<Any>(503, "busy".toResponseBody())).assertErrorMessage("503")
        // For other error codes, the "message" field of the JSON body becomes the error message.
        direction(Response.error<Any>(400, """{"message":"Bad city"}""".toResponseBody())).assertErrorMessage("Bad city")

        fun voucher(response: Response<*>, kind: Int) =
            Single.create<Any> { ResponseMapper(it, VoucherVaultRepository(), kind).invoke(response) }.test()
        voucher(Response.success(listOf(1)), 0).assertValue(listOf(1))
        // Kind 1 is used for both error cases and kind 0 for the success case; the 503 rule holds
        // even when the body is empty.
        voucher(Response.error<Any>(503, "".toResponseBody()), 1).assertErrorMessage("503")
        voucher(Response.error<Any>(422, """{"message":"Voucher used"}""".toResponseBody()), 1).assertErrorMessage("Voucher used")
    }
}
