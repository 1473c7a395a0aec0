/*
 * Static helpers that settle a Single's emitter: a success emits the response body, and a failure
 * wraps the message in a plain Throwable.
 */
package app.welvezo;

import io.reactivex.SingleEmitter;

import retrofit2.Response;

/** Hands a request's outcome to the emitter of the Single that waits for it. */
public final class ResponseEmitters {

    private ResponseEmitters() {
    }

    /** The request failed: the message is all that goes on. */
    public static void emitError(String message, SingleEmitter emitter) {
        emitter.onError(new Throwable(message));
    }

    /** The request succeeded: its body goes on. */
    public static void emitSuccess(Response response, SingleEmitter emitter) {
        // A null body is passed to onSuccess as it is, and RxJava 2 turns that into an error.
        emitter.onSuccess(response.body());
    }

    /**
     * Same as emitSuccess, as is emitBody: the body is emitted whatever the status code.
     */
    public static void emitResponse(Response response, SingleEmitter emitter) {
        emitSuccess(response, emitter);
    }

    public static void emitBody(Response response, SingleEmitter emitter) {
        emitSuccess(response, emitter);
    }
}
