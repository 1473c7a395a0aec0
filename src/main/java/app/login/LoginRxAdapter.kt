package app.login

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class LoginRxAdapter(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
