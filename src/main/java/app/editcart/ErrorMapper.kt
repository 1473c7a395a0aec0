package app.editcart

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class ErrorMapper(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
