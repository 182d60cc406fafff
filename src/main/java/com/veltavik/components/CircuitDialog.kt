package com.veltavik.components

import android.app.Application
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.veltavik.components.bindings.BulletListItemBinding
import com.veltavik.components.bindings.ChoiceDialogBinding
import com.veltavik.components.bindings.CircuitDialogBinding
import com.veltavik.components.bindings.NumberedListItemBinding
import com.veltavik.components.di.ComponentInjector
import com.veltavik.core.ImageUtils
import com.veltavik.core.InjectorProvider
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.kit.ui.extensions.launch
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

class CircuitDialog(
  context: Context,
  @StyleRes theme: Int = 0
) : CircuitBaseDialog<CircuitDialog>(context, theme) {
  /**
   * Inflated without a parent; it becomes the content view in onCreate.
   */
  private val binding = CircuitDialogBinding.inflate(LayoutInflater.from(context))

  /**
   * Throws ClassCastException unless the Application implements InjectorProvider and its injector
   * is a ComponentInjector. This must run before setImageUri, which uses imageUtils.
   */
  init {
    ((context.applicationContext as Application as InjectorProvider).injector() as ComponentInjector)
      .inject(this)
  }

  private var primaryListener: ((CircuitDialog) -> Unit)? = null
  private var secondaryListener: ((CircuitDialog) -> Unit)? = null
  private var tertiaryListener: ((CircuitDialog) -> Unit)? = null
  /**
   * Defaults to 0 even when no choice is marked as initially selected.
   */
  var selectedIndex = 0
    private set
  private var choiceLabelMapper: ((index: Int) -> Int)? = null
  private var headerJob: CompletableDeferred<Unit>? = null

  /**
   * Returns the contents of the dialog's text input field.
   */
  val inputText: String
    get() = binding.inputField.text.toString()

  @Inject lateinit var imageUtils: ImageUtils

  /**
   * Sets the dialog's description and shows it.
   */
  fun setDescription(description: String) = apply {
    binding.title = description
    setDescriptionVisible(true)
  }

  /**
   * Sets the dialog's description and shows it.
   */
  fun setDescriptionRes(@StringRes description: Int) = apply {
    setDescription(context.getString(description))
  }

  /**
   * Set the resource to use as the dialog's image.
   */
  fun setImageResource(@DrawableRes image: Int) = apply {
    // Throws NullPointerException if the resource resolves to no drawable.
    setImage(context.getDrawable(image)!!)
  }

  /**
   * Set the drawable to use as the dialog's image.
   */
  fun setImage(image: Drawable) = apply {
    binding.leadingIcon = image
    setImageVisible(true)
  }

  /**
   * Set the URI to load the dialog's image from.
   */
  fun setImageUri(image: Uri) = apply {
    setImageVisible(true)

    // The coroutine reads this field when the load finishes, so the job must be assigned before
    // launching; show() waits on it.
    headerJob = CompletableDeferred()
    launch {
      val bmp = imageUtils.getBitmap(image)
      val drawable = bmp?.let { BitmapDrawable(it) }
      // Completed even when no bitmap was decoded, so show() is not held up; a null drawable then
      // clears the image.
      headerJob?.complete(Unit)
      binding.leadingIcon = drawable
    }
  }

  /**
   * Set the hint value on the dialog's text input field.
   */
  fun setInputHint(@StringRes message: Int) = apply {
    binding.inputField.setHint(message)
  }

  /**
   * Toggle the enabled state of the dialog's text input field.
   */
  fun setInputEnabled(isEnabled: Boolean) = apply {
    binding.inputField.isEnabled = isEnabled
  }

  /**
   * Set the [InputType] value on the dialog's text input field.
   */
  fun setInputType(type: Int) = apply {
    binding.inputField.inputType = type
  }

  /**
   * Set the resource to use as the dialog's header icon.
   */
  fun setHeaderIconResource(@DrawableRes icon: Int) = apply {
    // Throws NullPointerException if the resource resolves to no drawable.
    setHeaderIcon(context.getDrawable(icon)!!)
  }

  /**
   * Set the drawable to use as the dialog's header icon.
   */
  fun setHeaderIcon(icon: Drawable) = apply {
    binding.trailingIcon = icon
    setHeaderIconVisible(true)
  }

  /**
   * Set the primary button's text, style and click listener, and show it.
   */
  fun setPrimaryButton(
    @StringRes text: Int,
    isDestructive: Boolean = false,
    clickListener: (CircuitDialog.() -> Unit) = {}
  ) = apply {
    setPrimaryButtonText(context.getString(text), isDestructive, clickListener)
  }

  /**
   * Set the primary button's text, style and click listener, and show it.
   */
  fun setPrimaryButtonText(
    text: String,
    isDestructive: Boolean = false,
    clickListener: (CircuitDialog.() -> Unit) = {}
  ) = apply {
    binding.message = text
    // The error color is only ever set, never reset, so a later non-destructive call keeps it.
    if (isDestructive) {
      binding.confirmButton.setBackgroundColor(
        context.getColorFromAttr(R.attr.colorError)
      )
    }
    setPrimaryButtonVisible(true)
    primaryListener = clickListener
  }

  /**
   * Set the secondary button's text, style and click listener, and show it.
   */
  fun setSecondaryButton(
    @StringRes text: Int,
    darkStyleEnabled: Boolean = false,
    clickListener: (CircuitDialog.() -> Unit) = {}
  ) = apply {
    if (darkStyleEnabled) {
      binding.cancelButton.setTextColor(
        context.getColorFromAttr(android.R.attr.textColorTertiary)
      )
    }
    binding.confirmText = context.getString(text)
    binding.showSecondaryButton = true
    secondaryListener = clickListener
  }

  /**
   * Toggle the visibility of the dialog's description.
   */
  fun setDescriptionVisible(isVisible: Boolean) = apply {
    binding.showIcon = isVisible
  }

  /**
   * Toggle the visibility of the dialog's image.
   */
  fun setImageVisible(isVisible: Boolean) = apply {
    binding.isDismissible = isVisible
  }

  /**
   * Toggle the visibility of the dialog's text input field and optionally set its text.
   */
  fun setInputText(isVisible: Boolean, initialValue: String? = null) = apply {
    binding.showCancel = isVisible
    // With no initial value, the field's current text is set again.
    val text = initialValue ?: binding.inputField.text
    binding.inputField.setText(text)
  }

  /**
   * Toggle the visibility of the dialog's header icon.
   */
  fun setHeaderIconVisible(isVisible: Boolean) = apply {
    binding.showConfirm = isVisible
  }

  /**
   * Toggle the visibility of the primary button.
   */
  fun setPrimaryButtonVisible(isVisible: Boolean) = apply {
    binding.isDestructive = isVisible
  }

  /**
   * Toggle the enabled state of the secondary button.
   */
  fun setSecondaryButtonEnabled(isEnabled: Boolean) = apply {
    binding.isLoading = isEnabled
  }

  /**
   * Set the tertiary button's text and click listener, and show it.
   */
  fun setTertiaryButton(
    @StringRes text: Int,
    clickListener: (CircuitDialog.() -> Unit) = {}
  ) = apply {
    binding.cancelText = context.getString(text)
    binding.isExpanded = true
    tertiaryListener = clickListener
  }

  /**
   * Set the title of the dialog.
   */
  fun setTitleText(title: String) = apply {
    binding.subtitle = title
  }

  /**
   * Set the title of the dialog.
   */
  fun setTitleRes(@StringRes title: Int) = apply {
    setTitleText(context.getString(title))
  }

  /**
   * Set the title of the dialog.
   */
  override fun setTitle(title: CharSequence?) {
    setTitleText("$title")
  }

  /**
   * Appends a list item with the given text to the dialog.
   */
  fun addMessage(@StringRes title: Int) = apply {
    binding.choices.visibility = View.VISIBLE
    val binding = BulletListItemBinding.inflate(layoutInflater)
      .apply { text = context.getString(title) }
    this.binding.choices.addView(binding.root)
  }

  /**
   * Appends a choice to a choice dialog.
   */
  fun addChoiceByResources(
    @StringRes choiceTitle: Int,
    @StringRes choiceLabel: Int,
    isInitiallySelected: Boolean = false,
    isDestructive: Boolean = false
  ) = apply {
    val label = context.getString(choiceLabel)
    addChoiceRes(choiceTitle, label, isInitiallySelected, isDestructive)
  }

  /**
   * Appends a choice to a choice dialog.
   */
  fun addChoiceRes(
    @StringRes choiceTitle: Int,
    choiceLabel: String,
    isInitiallySelected: Boolean = false,
    isDestructive: Boolean = false
  ) = apply {
    val title = context.getString(choiceTitle)
    addChoice(title, choiceLabel, isInitiallySelected, isDestructive)
  }

  /**
   * Appends a choice to a choice dialog.
   */
  fun addChoice(
    choiceTitle: String,
    choiceLabel: String,
    isInitiallySelected: Boolean,
    isDestructive: Boolean
  ) = apply {
    binding.choices.visibility = View.VISIBLE
    // Read before the row is attached, so the first row added gets index 0. Rows from addMessage
    // or addNumberedItem in the same container also count.
    val index = binding.choices.childCount
    if (isInitiallySelected) {
      selectedIndex = index
    }

    val choiceBinding = ChoiceDialogBinding
      .inflate(layoutInflater, binding.choices, true)
      .apply {
        setSubtitleText(choiceTitle)
        setTitleText(choiceLabel)
        radioButton.setOnCheckedChangeListener { radioButton, isChecked ->
          if (!isChecked) return@setOnCheckedChangeListener

          // The listener keeps the index from when its row was added, not the row's current
          // position.
          selectedIndex = index

          // Ensure that only one [RadioButton] is checked at a given time.
          for (opt in 0 until binding.choices.childCount) {
            val siblingRoot = binding.choices.getChildAt(opt)
            val sibling = siblingRoot.findViewById<RadioButton>(R.id.radioButton)
            if (sibling != radioButton) sibling?.isChecked = false
          }

          choiceLabelMapper?.let { mapper ->
            binding.message = context.resources.getString(mapper(index))
          }
        }

        // Forward touches on the whole choice row to its [RadioButton].
        root.setOnTouchListener(ChoiceTouchForwarder(this))
      }

    // Checked only after the listener is attached, so the listener runs: it records the index,
    // unchecks the other rows and applies the label mapper.
    if (isInitiallySelected) {
      choiceBinding.radioButton.isChecked = true
    }

    if (isDestructive) {
      choiceBinding.title.setTextColor(context.getColorFromAttr(R.attr.colorError))
    }
  }

  override fun show() {
    // show() returns right away; the dialog appears later, from the lifecycle scope.
    launch {
      // Wait at most 3 seconds for the image to finish loading.
      withTimeoutOrNull(3000L) {
        // headerJob is null unless an image URI was set, so the dialog shows without waiting.
        headerJob?.await()
      }

      // Show the keyboard and select the input field's text.
      if (binding.showCancel == true) {
        // Set before super.show() so the window has the mode when it appears.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
      }

      super.show()

      if (binding.showCancel == true) {
        // Focus and selection are requested after super.show(), once the dialog's views are
        // attached.
        with(binding.inputField) {
          requestFocus()
          selectAll()
        }
      }
    }
  }

  /**
   * Appends a numbered item to a dialog, incrementing the displayed number automatically.
   */
  fun addNumberedItem(@StringRes detail: Int) = apply {
    binding.choices.visibility = View.VISIBLE
    // Counts every existing child, so with two rows already present this item shows "3".
    val number = binding.choices.childCount + 1
    val binding = NumberedListItemBinding.inflate(layoutInflater).apply {
      this.detail = context.resources.getString(detail)
      label = number.toString()
    }
    this.binding.choices.addView(binding.root)
  }

  /**
   * Maps the selected choice's index to a string resource shown on the primary button.
   */
  fun setChoiceLabelMapper(mapper: (index: Int) -> Int) = apply {
    choiceLabelMapper = mapper
    // Applied at once to the current selectedIndex, which stays 0 unless a choice was initially
    // selected. The mapper must accept that index even if no choices exist yet.
    binding.message = context.resources.getString(mapper(selectedIndex))
  }

  // Whether the dialog is dismissed after any of its buttons is clicked.
  private var dismissOnButtonClick = true

  // region AndroidCallbacks

  fun setDismissOnButtonClick(dismiss: Boolean) = apply {
    dismissOnButtonClick = dismiss
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.confirmButton.setOnClickListener {
      // The listener runs before dismissal, and the dismissOnButtonClick flag is read at click
      // time, so the flag can be changed after the dialog is shown.
      primaryListener?.invoke(this)
      if (dismissOnButtonClick) dismiss()
    }
    binding.cancelButton.setOnClickListener {
      secondaryListener?.invoke(this)
      if (dismissOnButtonClick) dismiss()
    }
    binding.closeButton.setOnClickListener {
      tertiaryListener?.invoke(this)
      if (dismissOnButtonClick) dismiss()
    }
    binding.inputField.setOnKeyListener { _, keyCode, _ ->
      if (keyCode == KeyEvent.KEYCODE_ENTER) {
        // Enter goes through the primary button's click handler, which includes its dismissal, and
        // the key is consumed.
        binding.confirmButton.callOnClick()
        true
      } else false
    }
  }

  // endregion

  // region Forwarders

  private class ChoiceTouchForwarder(private val choice: ChoiceDialogBinding) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent) = choice.radioButton.run {
      // The row's event is changed in place to the button's x and y before being passed on, and
      // the button's result is returned as the row's result.
      event.setLocation(x, y)
      dispatchTouchEvent(event)
    }
  }

  // endregion
}
