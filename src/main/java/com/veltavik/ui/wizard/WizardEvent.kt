/*
 * Two wizard events: an empty one, and one carrying a keyboard-visibility flag.
 */
package com.veltavik.ui.wizard

sealed class WizardEvent {
    object Empty: WizardEvent()
    data class ShowKeyboard(val show: Boolean): WizardEvent()
}
