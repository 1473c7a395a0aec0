package app.welvezo

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class ManagerSource(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
