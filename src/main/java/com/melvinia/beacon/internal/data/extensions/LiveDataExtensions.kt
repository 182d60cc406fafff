package com.melvinia.beacon.internal.data.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Returns a LiveData that passes on the first value and afterwards only
 * values that differ from the last one passed on.
 */
internal fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val distinctLiveData = MediatorLiveData<T>()
    distinctLiveData.addSource(this, object : Observer<T> {
        private var initialized = false
        private var lastObj: T? = null

        override fun onChanged(obj: T) {
            if (!initialized) {
                initialized = true
            } else {
                // Skips a value equal to the last one passed on, repeated nulls included; the
                // first value always passes.
                if ((obj != null || lastObj == null) && obj == lastObj) {
                    timber.log.Timber.v("emission ignored as it's either null or equal to last obj")
                    return
                }
            }
            lastObj = obj
            // postValue dispatches on the main thread; several posts before dispatch deliver only
            // the last.
            distinctLiveData.postValue(obj)
        }
    })
    return distinctLiveData
}
