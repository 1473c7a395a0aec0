package app.adapter

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class ConsumerAdapter(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
