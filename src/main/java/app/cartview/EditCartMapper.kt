package app.cartview

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class EditCartMapper(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
