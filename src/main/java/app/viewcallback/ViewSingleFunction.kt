package app.viewcallback

/** A screen's step from a value to the request that follows it. */
interface ViewSingleFunction : (Any) -> Any
