package com.app.foodmandu.model.event

/** Posted on EventBus after an order's feedback was sent. */
class FeedbackSuccessEvent(@JvmField val orderId: Int)
