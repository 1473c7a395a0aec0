package app.api

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class SuccessConsumer(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
