package app.listing

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class ListingRxAdapter(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
