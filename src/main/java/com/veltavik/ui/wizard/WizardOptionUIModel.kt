package com.veltavik.ui.wizard

import androidx.annotation.StringRes

/**
 * Represents a selectable or customizable option in the wizard UI.
 * Can be either a Simple option or a Customisable option (can input data).
 */
sealed class WizardOptionUIModel(open val id: String) {
  /**
   * A simple selectable option with title and optional description.
   */
  data class Simple(
    override val id: String,
    val title: String,
    @StringRes val description: Int? = null,
    val payload: Any? = null,
    val selected: Boolean = false
  ) : WizardOptionUIModel(id)

  /**
   * A customizable option that can have user input.
   */
  data class Customisable(
    override val id: String,
    val title: String,
    val value: String,
    val suffix: String,
    val inputType: Int,
    val state: State,
    val placeholder: String,
    val inputHint: String,
    val buttonText: String
  ) : WizardOptionUIModel(id) {
    /**
     * Every Customisable must be built with one of these states, since the state field has no
     * default. Inserting or reordering constants changes their ordinal() values and compareTo()
     * results.
     */
    enum class State {
      WAITING_TO_EDIT,
      EDITING,
      CONFIRMED
    }
  }
}
