/*
 * Builds the wizard's list rows from each WizardState: a spacer, the page title, another spacer,
 * then one choice row per option, with the row's flags set from the option's kind and state. Row
 * clicks, confirms and bind callbacks forward to viewModel, so viewModel must be assigned before
 * any row is bound or tapped. When attached, it installs a horizontal slide item animator sized to
 * the list's width and registers itself as a layout listener. The list and the current text field
 * are held through WeakReferenceDelegate, and setShowKeyboard later uses both to focus the field
 * and show or hide the keyboard.
 */
package com.veltavik.ui.wizard

import android.app.Activity
import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import com.veltavik.components.LargeTitleBindingModel
import com.veltavik.components.SpacerBindingModel_
import com.veltavik.components.WizardChoiceBindingModel
import com.veltavik.components.bindings.TextInputBinding
import com.veltavik.kit.extensions.WeakReferenceDelegate
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.animations.HorizontalSlideItemAnimator
import com.veltavik.kit.ui.utils.KeyboardUtils
import com.veltavik.utils.formatters.ActivityUiFormatters

class WizardEpoxyController(
  private val activity: Activity,
  private val textCreators: ActivityUiFormatters
) : TypedEpoxyController<WizardState>(), View.OnLayoutChangeListener {

  /**
   * Its slide distance comes from the list width, and its direction is reset from data.forwards on
   * every build.
   */
  private val animator = HorizontalSlideItemAnimator()
  private var recyclerView by WeakReferenceDelegate<RecyclerView>()
  /**
   * This is lateinit, so a click or confirm before WizardFragment assigns it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewModel: WizardViewModel
  /**
   * The bound listener of an editable Customisable row sets this, and setShowKeyboard reads it.
   */
  var inputView: EditText? by WeakReferenceDelegate()
    private set

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    this.recyclerView = recyclerView
    // Width is only valid once the list is laid out with no layout pending; otherwise it would
    // still be 0, so a one-shot listener waits for the first layout.
    if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
      animator.setSlideDistance(recyclerView.width)
    } else {
      recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, oL: Int, oT: Int, oR: Int, oB: Int) {
          // The one-shot listener removes itself first, so later layouts do not reset the slide
          // distance.
          view.removeOnLayoutChangeListener(this)
          animator.setSlideDistance(view.width)
        }
      })
    }
    // This listener stays registered for as long as the list is attached and is removed in
    // onDetachedFromRecyclerView.
    recyclerView.addOnLayoutChangeListener(this)
    recyclerView.itemAnimator = animator
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) =
    recyclerView.removeOnLayoutChangeListener(this)

  /**
   * Example: when bottom drops from 1800 to 1100 px, the list scrolls by 100dp; an unchanged or
   * taller bottom does nothing.
   */
  override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    //The list got shorter, e.g. when the keyboard opened
    if (bottom < oldBottom) {
      //Scroll the list by a fixed 100dp
      this.recyclerView?.scrollBy(0, 100.dpToPx())
    }
  }

  /**
   * The work is posted on the list, so nothing happens while no list is attached. Focus is
   * requested only when showing, and hiding still passes inputView.
   */
  fun setShowKeyboard(show: Boolean) {
    recyclerView?.postDelayed({
      if (show) inputView?.requestFocus()
      KeyboardUtils.showOrHideKeyboard(activity, show, inputView)
    }, 100)
  }

  override fun buildModels(data: WizardState) {
    // The direction must be set before the models change, so that the following diff animates the
    // right way.
    animator.setReverse(data.forwards)

    SpacerBindingModel_()
      .idText("spacer-1")
      .trailingIcon(48)
      .addTo(this)

    // The id contains titleRes, so a new page gives the title a new id, and the diff treats it as
    // a removal plus an insertion rather than a text change.
    LargeTitleBindingModel()
      .setIdSequence("title_${data.page.titleRes}")
      .setText(textCreators.getString(data.page.titleRes))
      .addTo(this)

    SpacerBindingModel_()
      .idText("spacer-2")
      .trailingIcon(24)
      .addTo(this)

    for (model in data.views) {
      val choice = WizardChoiceBindingModel()
      choice.setDescriptionText(model.id)
      choice.setData(model)
      when (model) {
        is WizardOptionUIModel.Simple -> {
          choice.setChecked(true)
          choice.setVisible(false)
          choice.setExpanded(false)
          choice.setSelected(false)
          // For Simple rows, checked stays true and the enabled flag carries model.selected.
          choice.setEnabled(model.selected)
          choice.setLabel(model.title)
          // A description makes the row dismissible and puts its resolved text in the tag; without
          // one, the tag is left unset.
          if (model.description != null) {
            choice.setDismissible(true)
            choice.setTag(textCreators.getString(model.description))
          } else {
            choice.setDismissible(false)
          }
          choice.setClickListener(OnModelClickListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> { clicked, _, _, _ ->
            viewModel.onOptionSelected(clicked.payload as WizardOptionUIModel)
          })
        }
        is WizardOptionUIModel.Customisable -> {
          // Every flag is cleared first, so each state below turns on only its own. For example,
          // WAITING_TO_EDIT ends with just expanded set.
          choice.setVisible(false)
          choice.setExpanded(false)
          choice.setDismissible(false)
          choice.setChecked(false)
          choice.setSelected(false)
          choice.setEnabled(false)

          when (model.state) {
            WizardOptionUIModel.Customisable.State.WAITING_TO_EDIT -> {
              choice.setExpanded(true)
              choice.setTitle(model.placeholder)
            }
            WizardOptionUIModel.Customisable.State.EDITING -> {
              choice.setSelected(true)
              choice.setChecked(true)
              // The value part shows only once the typed value is non-blank.
              choice.setVisible(model.value.isNotBlank())
              choice.setLabel(model.suffix)
              choice.setSubtitle(model.inputHint)
              choice.setButtonLabel(model.value)
              choice.setIconRes(model.inputType)
              choice.setContentDescription(model.buttonText)
            }
            WizardOptionUIModel.Customisable.State.CONFIRMED -> {
              choice.setChecked(true)
              choice.setLabel(model.title)
              choice.setEnabled(true)
              choice.setVisible(true)
              choice.setContentDescription(model.buttonText)
            }
          }

          choice.setClickListener(OnModelClickListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> { clicked, _, _, _ ->
            viewModel.onOptionSelected(clicked.payload as WizardOptionUIModel)
          })
          // Submits the text typed into the row
          choice.setConfirmListener(OnModelClickListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> { clicked, holder, _, _ ->
            val binding = holder.dataBinding as TextInputBinding
            // The text is read from the live input at confirm time, not from model.value, so edits
            // that were never submitted are included.
            val text = binding.inputText.text.toString()
            viewModel.onCustomTimeChanged(clicked.payload as WizardOptionUIModel.Customisable, text)
          })
          choice.setBoundListener(OnModelBoundListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> { _, holder, _ ->
            val binding = holder.dataBinding as TextInputBinding
            // The listener continues only when editable is exactly true; null or false leaves the
            // watcher, inputView and selection untouched.
            if (binding.editable != true) return@OnModelBoundListener
            binding.setTextWatcher(object : TextViewBindingAdapter.AfterTextChanged {
              // The confirm button is enabled only while the text is non-blank; for example, "  "
              // disables it.
              override fun afterTextChanged(editable: Editable) =
                binding.setButtonEnabled(editable.isNotBlank())
            })
            inputView = binding.inputText
            // The cursor is placed at the end of any rebound text.
            binding.inputText.setSelection(binding.inputText.text.length)
          })
        }
      }
      choice.addTo(this)
    }
  }
}
