package app.ordertasks

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class ErrorConsumer(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
