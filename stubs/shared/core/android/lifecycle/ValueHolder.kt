// Stand-in for shared.core.android.lifecycle.ValueHolder (the chat SDK's shared lifecycle helpers,
// not served): a value delivered once to the observers of an EventQueue.
package shared.core.android.lifecycle

open class ValueHolder<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time only; null once it has been handled.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content whether or not it has been handled.
     */
    fun peekContent(): T = content
}
