// Stand-in for shared.core.android.lifecycle.DispatcherProvider (the chat SDK's shared lifecycle
// helpers, not served): the coroutine dispatchers the SDK's reducers run on.
package shared.core.android.lifecycle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class DispatcherProvider(
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO,
    val ui: CoroutineDispatcher = Dispatchers.Main
)
