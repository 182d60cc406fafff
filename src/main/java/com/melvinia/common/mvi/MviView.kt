package com.melvinia.common.mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import shared.core.android.lifecycle.EventObserver

/**
 * An [MviView] is the representation of a View in the MVI layer.
 *
 * Example usage in your Activity:
 *
 * ```kt
 * class MainActivity : AppCompatActivity(), MviView<MainAction, MainState, MainEvent> {
 *
 *   override val viewModel: MviViewModel<MainAction, MainState, MainEvent> by viewModels {
 *     MainViewModel()
 *   }
 *
 *   override fun onCreate(savedInstanceState: Bundle?) {
 *     super.onCreate(savedInstanceState)
 *     MviViewBinder.bind(this, this)
 *   }
 *
 *   override fun reactTo(event: MainEvent) {}
 *
 *   override fun render(state: MainState) {}
 * }
 *```
 *
 * @property viewModel the MVI ViewModel
 */
interface MviView<A : Any, S : Any, E : Any> {

  val viewModel: MviViewModel<A, S, E>

  /**
   * The view should react to view events.
   *
   * @param event event to react to
   */
  fun reactTo(event: E): Unit

  /**
   * Renders view on the UI thread.
   *
   * @param state state with which to render view
   */
  fun render(state: S): Unit

  /**
   * All observers are bound to lifecycleOwner, so LiveData stops delivering when its lifecycle is
   * inactive.
   */
  object MviViewBinder {
    fun <A: Any, S: Any, E: Any> bind(
      view: MviView<A, S, E>,
      lifecycleOwner: LifecycleOwner
    ) {
      with(view.viewModel) {
        observeLifecycle(lifecycleOwner)
        // States with updateUi false are still stored but never passed to render.
        state.observe(lifecycleOwner,
          Observer { mviViewState ->
            if (mviViewState.updateUi) {
              view.render(state = mviViewState.viewState)
            }
          })
        events.observe(
          lifecycleOwner,
          EventObserver(onEventUnhandledContent = view::reactTo)
        )
      }
    }
  }
}
