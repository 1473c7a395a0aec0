package com.app.foodmandu.model.event

/** Posted on EventBus once the stored app configuration has been rebuilt. */
class AppInfoEvent
