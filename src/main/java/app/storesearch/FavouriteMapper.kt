package app.storesearch

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class FavouriteMapper(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
