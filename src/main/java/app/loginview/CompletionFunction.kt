package app.loginview

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class CompletionFunction(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
