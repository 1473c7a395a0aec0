package app.voucher

import app.rx.WrappedFunction

/** An Rx adapter over one of the app's functions (see WrappedFunction). */
class VoucherRxAdapter(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
