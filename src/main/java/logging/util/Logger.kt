package logging.util

/**
 * The help chat SDK's logger; hands on to Timber.
 */
object Logger {
    @JvmStatic
    fun log(message: String) {
        timber.log.Timber.d(message)
    }

    @JvmStatic
    fun error(message: String) {
        timber.log.Timber.e(message)
    }
}
