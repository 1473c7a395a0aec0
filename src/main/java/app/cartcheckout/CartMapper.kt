package app.cartcheckout

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class CartMapper(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
