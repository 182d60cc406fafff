/*
 * Lets the user edit a single stop. The fragment inflates its layout, binds it to
 * EditStopViewModel, and sends each field's dialog or picker result to a matching view-model
 * update method. View-scoped coroutines watch the state flow to mirror priority into the toggle
 * group, to rearrange constraints when the summary wraps, and to fill the address field once from
 * the notes. One-off events open the place-in-vehicle dialog or dismiss the enclosing bottom
 * sheet, and each pause calls the view model's save.
 */
package com.veltavik.ui.home.edit

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.veltavik.components.CircuitDialog
import com.veltavik.components.picker.CircuitTimePickerDialog
import com.veltavik.core.entity.Priority
import com.veltavik.databinding.FragmentEditStopBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.binding.DelayedTransitionHandler
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.awaitNextLayout
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.updateConstraints
import com.veltavik.kit.ui.transitions.FadeAndBoundsTransition
import com.veltavik.kit.ui.transitions.transitionWith
import com.veltavik.kit.ui.utils.KeyboardUtils
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.team.R
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.dialogs.placeinvehicle.PlaceInVehicleDialog
import com.veltavik.utils.binding.bindToViewModel
import com.veltavik.utils.formatters.ActivityUiFormatters
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.Duration

class EditStopFragment(
  factory: MapViewModelFactory.Factory,
  private val uiFormatters: ActivityUiFormatters
) : Fragment() {

  /**
   * Maps toggle button ids to priorities both ways. The state collector looks up by priority and
   * the toggle listener by id, and each throws for anything not listed here.
   */
  private val priorityIds = ImmutableBiMap(
    R.id.normal to Priority.NORMAL,
    R.id.asap to Priority.ASAP,
  )

  private val layout by LayoutBinding(
    FragmentEditStopBinding::inflate,
    TextSwitcherBinding(Duration.ofMillis(200L))
  )

  private inner class TextSwitcherBinding(
    duration: Duration
  ) : DelayedTransitionHandler<FragmentEditStopBinding>(duration) {

    // Transitions run only while the current state reports that changes can be animated.
    override fun isAnimatable() = viewModel.currentState.canAnimateChanges

    override fun getRootGroup(
      binding: FragmentEditStopBinding
    ): ViewGroup = super.getRootGroup(binding).parent.parent.parent as ViewGroup

    override fun runTransition(
      root: ViewGroup,
      binding: FragmentEditStopBinding
    ) {
      binding.durationSwitcher.setInAnimation(root.context, R.anim.text_switcher_in_animation)
      root.transitionWith(FadeAndBoundsTransition())
    }
  }

  private val viewModel: EditStopViewModel by circuitViewModel(factory)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = layout.root

  override fun onPause() {
    super.onPause()
    // Because save runs on every pause, edits reach the view model whenever the fragment leaves
    // the resumed state.
    viewModel.save()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    layout.bindToViewModel(viewModel)
    layout.setFormatters(uiFormatters)

    viewModel.events.collectWhenResumed(viewLifecycleOwner) { action ->
      when (action) {
        is EditStopAction.OpenPlaceInVehicle -> {
          PlaceInVehicleDialog(
            requireContext(),
            action.args,
            viewModel::tapPlaceInVehicle,
            viewModel::savePlaceInVehicle
          ).apply {
            // When the dialog closes, the keyboard comes back for whichever EditText still has
            // focus.
            setOnDismissListener { refocusEditText() }
            show()
          }
        }

        is EditStopAction.Dismiss -> (parentFragment as? EditStopBottomSheetFragment)?.dismiss()
      }
    }

    layout.durationEdit.setOnClickListener {
      // Prefills the dialog with whole minutes, so an estimate of 15 minutes shows "15". With no
      // stop or no estimate, the field starts empty.
      val currentTime = viewModel.currentState.stop?.estimatedTimeAtStop
        ?.toMinutes()?.toString().orEmpty()
      CircuitDialog(requireContext()).apply {
        setTitleRes(R.string.edit_time_at_stop_title)
        setInputText(true, initialValue = currentTime)
        setInputHint(R.string.edit_time_at_stop_placeholder)
        setInputType(InputType.TYPE_CLASS_NUMBER)
        setPrimaryButton(R.string.set) {
          // Text that isn't an integer, including empty text, is passed on as null.
          viewModel.updateTimeAtStop(inputText.toIntOrNull())
        }
        setSecondaryButton(R.string.cancel)
        show()
      }
    }

    layout.timeWindowStartEdit.setOnClickListener {
      // The start time is cleared before the picker opens, so it stays null unless the picker
      // callback supplies a time.
      viewModel.updateStartTime(null)
      CircuitTimePickerDialog(
        requireContext(),
        childFragmentManager,
        getString(R.string.edit_stop_set_earliest_time_title)
      ) {
        viewModel.updateStartTime(it)
      }.showDialog()
    }

    layout.timeWindowEndEdit.setOnClickListener {
      // Works the same way as the start time: the end time is cleared first and set only from the
      // picker callback.
      viewModel.updateEndTime(null)
      CircuitTimePickerDialog(
        requireContext(),
        childFragmentManager,
        getString(R.string.edit_stop_set_latest_time_title)
      ) {
        viewModel.updateEndTime(it)
      }.showDialog()
    }

    // Focusing the field expands the sheet only when the parent is an EditStopBottomSheetFragment;
    // otherwise nothing happens.
    layout.addressEdit.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) (parentFragment as? EditStopBottomSheetFragment)?.expandSheet()
    }

    // Keep the priority toggle in sync with the stop's priority
    launchView {
      viewModel.stateFlow
        .mapNotNull { it.stop }
        .collect { stop ->
          val id = priorityIds.keyOf(stop.priority)
            ?: error("Unknown view")
          layout.sheetToggleGroup.setCheckedId(id)
        }
    }
    layout.sheetToggleGroup.setListener { id ->
      viewModel.updatePriority(priorityIds[id] ?: error("Unknown priority"))
    }

    launchView {
      viewModel.stateFlow
        .onEach { layout.root.awaitNextLayout() }
        .filter { layout.summaryText.lineCount > 1 }
        .collect {
          // Once the summary wraps, the title is placed below the status with a 12dp top margin (0
          // if the status is gone) and stretched to the parent's end. Nothing reverts this when
          // the text shrinks.
          layout.rootLayout.updateConstraints {
            clear(R.id.status, ConstraintSet.BOTTOM)
            setMargin(R.id.title, ConstraintSet.TOP, 12.dpToPx())
            setGoneMargin(R.id.title, ConstraintSet.TOP, 0)
            connect(R.id.title, ConstraintSet.TOP, R.id.status, ConstraintSet.BOTTOM)
            connect(R.id.title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
          }
        }
    }

    // We read (and set) this value once, but never update it.
    launchView {
      // first() suspends until a stop with non-null notes arrives, then ends collection. Later
      // note changes therefore never overwrite what the user typed.
      val notes = viewModel.stateFlow
        .mapNotNull { it.stop?.notes }
        .distinctUntilChanged()
        .first()
      layout.addressEdit.setText(notes)
    }
  }

  private fun refocusEditText() {
    launchView {
      val editText = requireActivity().currentFocus
      // Only a focused EditText gets the keyboard; any other focused view, or none, ends the
      // coroutine.
      if (editText !is EditText) return@launchView

      // Short pause before showing the keyboard for the focused EditText
      delay(100)

      KeyboardUtils.showKeyboard(requireActivity(), editText)
    }
  }
}
