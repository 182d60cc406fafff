package com.veltavik.ui.home.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchStateArgs(
  /**
   * Whether to immediately open the keyboard.
   */
  val openKeyboard: Boolean = false,
  /**
   * Whether to immediately open speech recognition.
   */
  val openSpeech: Boolean = false,
  /**
   * Whether to exit the search state by returning a result.
   */
  val returnResult: Boolean = false,
) : Parcelable
