// Stand-in for shared.core.android.lifecycle.EventQueue (the chat SDK's shared lifecycle helpers,
// not served): a LiveData of one-shot events.
package shared.core.android.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class EventQueue<T> {

    private val liveData = MutableLiveData<ValueHolder<T>>()

    val events: LiveData<ValueHolder<T>>
        get() = liveData

    /**
     * Delivers the event now; call on the main thread.
     */
    fun post(viewEvent: T) {
        liveData.value = ValueHolder(viewEvent)
    }

    /**
     * Delivers the event later on the main thread; safe from any thread.
     */
    fun postAsync(viewEvent: T) {
        liveData.postValue(ValueHolder(viewEvent))
    }
}
