// Stand-in for shared.core.android.lifecycle.EventObserver (the chat SDK's shared lifecycle helpers,
// not served): passes each ValueHolder's content on once.
package shared.core.android.lifecycle

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<ValueHolder<T>> {
    override fun onChanged(value: ValueHolder<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
