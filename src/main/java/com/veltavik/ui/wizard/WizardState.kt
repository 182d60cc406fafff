/*
 * Immutable wizard screen state, defaulting to the TimeAtStop page, moving forwards, three pages,
 * first active.
 */
package com.veltavik.ui.wizard

data class WizardState(
    val page: WizardPage<*> = WizardPage.TimeAtStop(),
    val views: List<WizardOptionUIModel> = emptyList(),
    val forwards: Boolean = true,
    val showBack: Boolean = false,
    val amountPages: Int = 3,
    val activePage: Int = 0
)
