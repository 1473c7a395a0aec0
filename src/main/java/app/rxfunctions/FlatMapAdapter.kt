package app.rxfunctions

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class FlatMapAdapter(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
