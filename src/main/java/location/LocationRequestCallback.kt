package location

/** Told when a location request has finished, with or without a fix. */
interface LocationRequestCallback {

    fun onFinish()
}
