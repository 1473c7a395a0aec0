package app.welvezo

import app.api.VoucherErrorHandler
import io.reactivex.SingleEmitter

/** The error step of a repository request (see VoucherErrorHandler); [kind] tells which request it serves. */
class EmitterConsumer(emitter: SingleEmitter<*>, kind: Int) : VoucherErrorHandler(emitter, kind)
