package app.callback

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class ErrorHandlerWrapper(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
