/*
 * Single navigation event the tutorial view model emits to leave for home.
 */
package com.veltavik.ui.tutorial

sealed class TutorialEvent {
  object NavigateHome : TutorialEvent()
}
