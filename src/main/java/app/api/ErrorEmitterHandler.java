/*
 * Converts a failure into an onError signal on the SingleEmitter it wraps, with the branch chosen
 * by the kind fixed at construction. Each branch either emits a new plain Throwable that carries
 * only a message, or hands a fixed text to ResponseEmitters.emitError, so the original type, cause
 * and stack trace are not passed on. Apart from kind 0, each branch first checks for RxJava's
 * UndeliverableException and reports its cause's message instead of the wrapper's. Kinds differ
 * only in the fallback for other errors and in whether the stack trace is printed first.
 */
package app.api;

import app.welvezo.ResponseEmitters;

import io.reactivex.SingleEmitter;
import io.reactivex.exceptions.UndeliverableException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Kotlin's Function1 so it can serve as a (Throwable) -> Unit callback;
 * PaymentConfigSubscriber wraps it in a ConsumerAdapter as the error consumer of a
 * ConsumerSingleObserver.
 */
public final class ErrorEmitterHandler implements Function1<Throwable, Unit> {
    /**
     * Selects the switch branch: values 0 to 28 have their own case, and anything else, including
     * negatives, falls to default. PaymentConfigSubscriber passes only 1 to 6.
     */
    public final int kind;
    public final SingleEmitter emitter;

    /**
     * Stores the kind without checking it, so an out-of-range value is not noticed until invoke
     * falls to default.
     */
    public ErrorEmitterHandler(SingleEmitter singleEmitter, int i) {
        this.kind = i;
        this.emitter = singleEmitter;
    }

    /**
     * Each call makes one call on the emitter or on ResponseEmitters.emitError and returns
     * Unit.INSTANCE; some kinds also print the stack trace first.
     */
    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        switch (this.kind) {
            // Kind 0 is the only branch without the UndeliverableException check, so a wrapped
            // error is reported with the wrapper's own message rather than its cause's.
            case 0:
                Throwable error = th;
                // getLocalizedMessage may return null, in which case the new Throwable has a null
                // message.
                this.emitter.onError(new Throwable(error.getLocalizedMessage()));
                return Unit.INSTANCE;
            // Kinds 1 to 7, 9, 10, 13 to 18, 25 and 27 share this shape: unwrap
            // UndeliverableException, otherwise forward the error's localized message. Kind 1 is
            // paired with PaymentConfigSubscriber kind 0.
            case 1:
                Throwable it = th;
                SingleEmitter singleEmitter = this.emitter;
                // UndeliverableException wraps another error, so the message reported here is
                // taken from its cause.
                if (it instanceof UndeliverableException) {
                    Throwable cause = it.getCause();
                    // An UndeliverableException without a cause yields a Throwable with a null
                    // message.
                    singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                } else {
                    // Any other error is reported by its own localized message; for example, an
                    // IOException with message "timeout" becomes a plain Throwable whose message
                    // is "timeout".
                    singleEmitter.onError(new Throwable(it.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // Paired with PaymentConfigSubscriber kind 2; it behaves exactly like kind 1, but the
            // bodies are separate, so editing one does not change the other.
            case 2:
                Throwable it2 = th;
                SingleEmitter singleEmitter2 = this.emitter;
                if (it2 instanceof UndeliverableException) {
                    Throwable cause2 = it2.getCause();
                    singleEmitter2.onError(new Throwable(cause2 != null ? cause2.getLocalizedMessage() : null));
                } else {
                    singleEmitter2.onError(new Throwable(it2.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // Paired with PaymentConfigSubscriber kind 4.
            case 3:
                Throwable it3 = th;
                SingleEmitter singleEmitter3 = this.emitter;
                if (it3 instanceof UndeliverableException) {
                    Throwable cause3 = it3.getCause();
                    singleEmitter3.onError(new Throwable(cause3 != null ? cause3.getLocalizedMessage() : null));
                } else {
                    singleEmitter3.onError(new Throwable(it3.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // Paired with PaymentConfigSubscriber kind 1.
            case 4:
                Throwable it4 = th;
                SingleEmitter singleEmitter4 = this.emitter;
                if (it4 instanceof UndeliverableException) {
                    Throwable cause4 = it4.getCause();
                    singleEmitter4.onError(new Throwable(cause4 != null ? cause4.getLocalizedMessage() : null));
                } else {
                    singleEmitter4.onError(new Throwable(it4.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // Paired with PaymentConfigSubscriber's default branch, which any kind other than 0 to
            // 4 reaches.
            case 5:
                Throwable it5 = th;
                SingleEmitter singleEmitter5 = this.emitter;
                if (it5 instanceof UndeliverableException) {
                    Throwable cause5 = it5.getCause();
                    singleEmitter5.onError(new Throwable(cause5 != null ? cause5.getLocalizedMessage() : null));
                } else {
                    singleEmitter5.onError(new Throwable(it5.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // Paired with PaymentConfigSubscriber kind 3.
            case 6:
                Throwable it6 = th;
                SingleEmitter singleEmitter6 = this.emitter;
                if (it6 instanceof UndeliverableException) {
                    Throwable cause6 = it6.getCause();
                    singleEmitter6.onError(new Throwable(cause6 != null ? cause6.getLocalizedMessage() : null));
                } else {
                    singleEmitter6.onError(new Throwable(it6.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // Same shape as kind 1.
            case 7:
                Throwable it7 = th;
                SingleEmitter singleEmitter7 = this.emitter;
                if (it7 instanceof UndeliverableException) {
                    Throwable cause7 = it7.getCause();
                    singleEmitter7.onError(new Throwable(cause7 != null ? cause7.getLocalizedMessage() : null));
                } else {
                    singleEmitter7.onError(new Throwable(it7.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // First of the kinds 8, 11, 12 and 19, whose fallback for errors that are not
            // undeliverable discards the error's message and passes the fixed text ending "Please
            // try again." to ResponseEmitters.emitError.
            case 8:
                Throwable it8 = th;
                SingleEmitter singleEmitter8 = this.emitter;
                if (it8 instanceof UndeliverableException) {
                    Throwable cause8 = it8.getCause();
                    singleEmitter8.onError(new Throwable(cause8 != null ? cause8.getLocalizedMessage() : null));
                } else {
                    // A null th does not fail here, because instanceof is false for null and this
                    // line never reads th.
                    ResponseEmitters.emitError("Something went wrong. Please try again.", singleEmitter8);
                }
                return Unit.INSTANCE;
            // Back to forwarding the localized message, as kind 1 does.
            case 9:
                Throwable it9 = th;
                SingleEmitter singleEmitter9 = this.emitter;
                if (it9 instanceof UndeliverableException) {
                    Throwable cause9 = it9.getCause();
                    singleEmitter9.onError(new Throwable(cause9 != null ? cause9.getLocalizedMessage() : null));
                } else {
                    singleEmitter9.onError(new Throwable(it9.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            case 10:
                Throwable it10 = th;
                SingleEmitter singleEmitter10 = this.emitter;
                if (it10 instanceof UndeliverableException) {
                    Throwable cause10 = it10.getCause();
                    singleEmitter10.onError(new Throwable(cause10 != null ? cause10.getLocalizedMessage() : null));
                } else {
                    singleEmitter10.onError(new Throwable(it10.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // Same as kind 8; the fixed text is written out in each of these branches, so a
            // wording change must be repeated in all of them.
            case 11:
                Throwable it11 = th;
                SingleEmitter singleEmitter11 = this.emitter;
                if (it11 instanceof UndeliverableException) {
                    Throwable cause11 = it11.getCause();
                    singleEmitter11.onError(new Throwable(cause11 != null ? cause11.getLocalizedMessage() : null));
                } else {
                    ResponseEmitters.emitError("Something went wrong. Please try again.", singleEmitter11);
                }
                return Unit.INSTANCE;
            case 12:
                Throwable it12 = th;
                SingleEmitter singleEmitter12 = this.emitter;
                if (it12 instanceof UndeliverableException) {
                    Throwable cause12 = it12.getCause();
                    singleEmitter12.onError(new Throwable(cause12 != null ? cause12.getLocalizedMessage() : null));
                } else {
                    ResponseEmitters.emitError("Something went wrong. Please try again.", singleEmitter12);
                }
                return Unit.INSTANCE;
            // Kinds 13 to 18 repeat the kind 1 handling unchanged.
            case 13:
                Throwable it13 = th;
                SingleEmitter singleEmitter13 = this.emitter;
                if (it13 instanceof UndeliverableException) {
                    Throwable cause13 = it13.getCause();
                    singleEmitter13.onError(new Throwable(cause13 != null ? cause13.getLocalizedMessage() : null));
                } else {
                    singleEmitter13.onError(new Throwable(it13.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            case 14:
                Throwable it14 = th;
                SingleEmitter singleEmitter14 = this.emitter;
                if (it14 instanceof UndeliverableException) {
                    Throwable cause14 = it14.getCause();
                    singleEmitter14.onError(new Throwable(cause14 != null ? cause14.getLocalizedMessage() : null));
                } else {
                    singleEmitter14.onError(new Throwable(it14.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            case 15:
                Throwable it15 = th;
                SingleEmitter singleEmitter15 = this.emitter;
                if (it15 instanceof UndeliverableException) {
                    Throwable cause15 = it15.getCause();
                    singleEmitter15.onError(new Throwable(cause15 != null ? cause15.getLocalizedMessage() : null));
                } else {
                    singleEmitter15.onError(new Throwable(it15.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            case 16:
                Throwable it16 = th;
                SingleEmitter singleEmitter16 = this.emitter;
                if (it16 instanceof UndeliverableException) {
                    Throwable cause16 = it16.getCause();
                    singleEmitter16.onError(new Throwable(cause16 != null ? cause16.getLocalizedMessage() : null));
                } else {
                    singleEmitter16.onError(new Throwable(it16.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            case 17:
                Throwable it17 = th;
                SingleEmitter singleEmitter17 = this.emitter;
                if (it17 instanceof UndeliverableException) {
                    Throwable cause17 = it17.getCause();
                    singleEmitter17.onError(new Throwable(cause17 != null ? cause17.getLocalizedMessage() : null));
                } else {
                    singleEmitter17.onError(new Throwable(it17.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            case 18:
                Throwable it18 = th;
                SingleEmitter singleEmitter18 = this.emitter;
                if (it18 instanceof UndeliverableException) {
                    Throwable cause18 = it18.getCause();
                    singleEmitter18.onError(new Throwable(cause18 != null ? cause18.getLocalizedMessage() : null));
                } else {
                    singleEmitter18.onError(new Throwable(it18.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // Last kind that uses the shorter fixed text.
            case 19:
                Throwable it19 = th;
                SingleEmitter singleEmitter19 = this.emitter;
                if (it19 instanceof UndeliverableException) {
                    Throwable cause19 = it19.getCause();
                    singleEmitter19.onError(new Throwable(cause19 != null ? cause19.getLocalizedMessage() : null));
                } else {
                    // Passes the fixed text even when the error carried a message of its own.
                    ResponseEmitters.emitError("Something went wrong. Please try again.", singleEmitter19);
                }
                return Unit.INSTANCE;
            // Kinds 20, 21 and 28 fall back to the fixed text ending "try again later", without
            // printing a stack trace.
            case 20:
                Throwable it20 = th;
                SingleEmitter singleEmitter20 = this.emitter;
                if (it20 instanceof UndeliverableException) {
                    Throwable cause20 = it20.getCause();
                    singleEmitter20.onError(new Throwable(cause20 != null ? cause20.getLocalizedMessage() : null));
                } else {
                    // The wording differs from that of kinds 8, 11, 12 and 19 by the word "later".
                    ResponseEmitters.emitError("Something went wrong. Please try again later", singleEmitter20);
                }
                return Unit.INSTANCE;
            case 21:
                Throwable it21 = th;
                SingleEmitter singleEmitter21 = this.emitter;
                if (it21 instanceof UndeliverableException) {
                    Throwable cause21 = it21.getCause();
                    singleEmitter21.onError(new Throwable(cause21 != null ? cause21.getLocalizedMessage() : null));
                } else {
                    ResponseEmitters.emitError("Something went wrong. Please try again later", singleEmitter21);
                }
                return Unit.INSTANCE;
            // Kinds 22, 23, 24, 26 and default print the stack trace before emitting, so the full
            // error reaches standard error even though subscribers see only the fixed text or the
            // cause's message.
            case 22:
                // This runs before the UndeliverableException check, so a wrapped error prints the
                // wrapper's trace, whose output includes its cause.
                th.printStackTrace();
                Throwable it22 = th;
                SingleEmitter singleEmitter22 = this.emitter;
                if (it22 instanceof UndeliverableException) {
                    Throwable cause22 = it22.getCause();
                    singleEmitter22.onError(new Throwable(cause22 != null ? cause22.getLocalizedMessage() : null));
                } else {
                    ResponseEmitters.emitError("Something went wrong. Please try again later", singleEmitter22);
                }
                return Unit.INSTANCE;
            case 23:
                th.printStackTrace();
                Throwable it23 = th;
                SingleEmitter singleEmitter23 = this.emitter;
                if (it23 instanceof UndeliverableException) {
                    Throwable cause23 = it23.getCause();
                    singleEmitter23.onError(new Throwable(cause23 != null ? cause23.getLocalizedMessage() : null));
                } else {
                    ResponseEmitters.emitError("Something went wrong. Please try again later", singleEmitter23);
                }
                return Unit.INSTANCE;
            case 24:
                th.printStackTrace();
                Throwable it24 = th;
                SingleEmitter singleEmitter24 = this.emitter;
                if (it24 instanceof UndeliverableException) {
                    Throwable cause24 = it24.getCause();
                    singleEmitter24.onError(new Throwable(cause24 != null ? cause24.getLocalizedMessage() : null));
                } else {
                    ResponseEmitters.emitError("Something went wrong. Please try again later", singleEmitter24);
                }
                return Unit.INSTANCE;
            // Forwards the localized message as kind 1 does, with no stack trace.
            case 25:
                Throwable it25 = th;
                SingleEmitter singleEmitter25 = this.emitter;
                if (it25 instanceof UndeliverableException) {
                    Throwable cause25 = it25.getCause();
                    singleEmitter25.onError(new Throwable(cause25 != null ? cause25.getLocalizedMessage() : null));
                } else {
                    singleEmitter25.onError(new Throwable(it25.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // Prints the trace as kind 22 does, unlike its neighbours 25 and 27.
            case 26:
                th.printStackTrace();
                Throwable it26 = th;
                SingleEmitter singleEmitter26 = this.emitter;
                if (it26 instanceof UndeliverableException) {
                    Throwable cause26 = it26.getCause();
                    singleEmitter26.onError(new Throwable(cause26 != null ? cause26.getLocalizedMessage() : null));
                } else {
                    ResponseEmitters.emitError("Something went wrong. Please try again later", singleEmitter26);
                }
                return Unit.INSTANCE;
            case 27:
                Throwable it27 = th;
                SingleEmitter singleEmitter27 = this.emitter;
                if (it27 instanceof UndeliverableException) {
                    Throwable cause27 = it27.getCause();
                    singleEmitter27.onError(new Throwable(cause27 != null ? cause27.getLocalizedMessage() : null));
                } else {
                    singleEmitter27.onError(new Throwable(it27.getLocalizedMessage()));
                }
                return Unit.INSTANCE;
            // Same as kind 20.
            case 28:
                Throwable it28 = th;
                SingleEmitter singleEmitter28 = this.emitter;
                if (it28 instanceof UndeliverableException) {
                    Throwable cause28 = it28.getCause();
                    singleEmitter28.onError(new Throwable(cause28 != null ? cause28.getLocalizedMessage() : null));
                } else {
                    ResponseEmitters.emitError("Something went wrong. Please try again later", singleEmitter28);
                }
                return Unit.INSTANCE;
            // Reached by any kind outside 0 to 28; for example, kind 29 or -1 prints the trace
            // and, unless the error is an UndeliverableException, emits the "try again later"
            // text.
            default:
                th.printStackTrace();
                Throwable it29 = th;
                SingleEmitter singleEmitter29 = this.emitter;
                if (it29 instanceof UndeliverableException) {
                    Throwable cause29 = it29.getCause();
                    singleEmitter29.onError(new Throwable(cause29 != null ? cause29.getLocalizedMessage() : null));
                } else {
                    ResponseEmitters.emitError("Something went wrong. Please try again later", singleEmitter29);
                }
                return Unit.INSTANCE;
        }
    }
}
