package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class UniversalSearchRxAdapter(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
