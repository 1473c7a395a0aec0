package app.account

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class AccountRxAdapter(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
