/*
 * Shows a voice input dialog that runs one speech detection and returns the recognized text, or
 * null, to the caller as a navigation result under resultKey. Its button opens a language picker,
 * which pauses detection. Choosing a language saves it, relabels the dialog and restarts
 * detection. Backing out of the picker restarts detection without changing the language. Each run
 * is a child of scope, so cancelChildren stops the previous run first.
 */
package com.veltavik.ui.dialogs.speech

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.veltavik.components.DialogFactory
import com.veltavik.components.VoiceDialog
import com.veltavik.core.entity.LanguageTag
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.utils.SpeechToText
import com.veltavik.utils.extensions.FragmentResultKey
import com.veltavik.utils.extensions.setNavigationResult
import com.veltavik.utils.locales.LanguageManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import com.veltavik.team.R

class SpeechInputFragment(
  private val speechToText: SpeechToText,
  private val dialogFactory: DialogFactory,
  private val languageManager: LanguageManager,
  private val permissionManager: PermissionManager,
) : DialogFragment() {
  // Parent job for detection runs, so a running detection can be cancelled before a new one starts
  private var scope = Job(lifecycleScope.coroutineContext.job)

  private fun findSpeechDialog(): VoiceDialog {
    // This cast only works after onCreateDialog has built the VoiceDialog, which always happens
    // before onStart.
    return requireDialog() as VoiceDialog
  }

  private fun handleDetectionFailure(result: SpeechToText.Result2.Failure) {
    // An AudioError gets a dialog from dialogFactory and a RecognizerError gets a toast. The
    // caller then sends null and closes.
    when (result) {
      SpeechToText.Result2.Failure.AudioError -> {
        dialogFactory.buildMicrophoneInUseDialog(requireContext())
      }
      SpeechToText.Result2.Failure.RecognizerError -> {
        toast(R.string.error_couldnt_start_speech_recognition)
      }
    }
  }

  private fun launchDetection() {
    scope.cancelChildren()
    lifecycleScope.launch(scope) {
      val granted = permissionManager.requestPermissions(listOf(Manifest.permission.RECORD_AUDIO)).isAllGranted
      // If permission is denied, this shows a toast and closes, and this branch sets no navigation
      // result.
      if (!granted) {
        toast(R.string.microphone_denied_title)
        popOrFinish()

        return@launch
      }
      // Each outcome sets the result once and then closes: the text when speech is detected, null
      // on failure or when no speech is heard.
      when (val result = speechToText.detectText()) {
        is SpeechToText.Result2.Detected -> {
          setNavigationResult(resultKey, result.text)
          popOrFinish()
        }
        is SpeechToText.Result2.Failure -> {
          handleDetectionFailure(result)
          setNavigationResult(resultKey, null)
          popOrFinish()
        }
        is SpeechToText.Result2.NoSpeech -> {
          setNavigationResult(resultKey, null)
          popOrFinish()
        }
      }
    }
  }

  private fun tappedChangeLanguage() {
    scope.cancelChildren()

    // Item 0 is the system-language entry, so language i in this sorted list appears at position
    // i+1.
    val languages = languageManager.availableLanguages
      .sortedWith(LanguageComparator(languageManager))

    val items = buildList<String> {
      add(getString(R.string.system_language))
      addAll(languages.map { languageManager.getDisplayName(it) })
    }

    // Chooses which row starts checked: 0 for Undetermined, the sorted index plus one for a listed
    // language, and -1 (nothing checked) otherwise, including null.
    val checkedItem = when (languageManager.currentLanguage) {
      is LanguageTag.Undetermined -> 0
      in languages -> languages.indexOf(languageManager.currentLanguage) + 1
      else -> -1
    }

    MaterialAlertDialogBuilder(requireContext())
      .setTitle(R.string.voice_input_title)
      .setSingleChoiceItems(
        items.toTypedArray(),
        checkedItem,
        { dialog, position ->
          val language = languages.getOrNull(position - 1)
          // Position 0 gives getOrNull(-1) = null, which maps to Undetermined. For example,
          // position 3 selects languages[2].
          updateLanguage(language ?: LanguageTag.Undetermined)
          dialog.dismiss()
        }
      )
      .setOnCancelListener {
        // Detection was cancelled when the picker opened, so backing out starts it again.
        launchDetection()
      }
      .show()
  }

  private fun updateLanguage(language: LanguageTag) {
    launch {
      // The language is saved first so that updateDialogLanguage reads the new currentLanguage.
      languageManager.setLanguage(language)
      updateDialogLanguage()
      launchDetection()
    }
  }

  private fun updateDialogLanguage() {
    // A null current language is labelled with Undetermined's display name.
    findSpeechDialog().setLanguage(languageManager.getDisplayName(languageManager.currentLanguage ?: LanguageTag.Undetermined))
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // Back or an outside tap sends the caller a null result.
    setNavigationResult(resultKey, null)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return VoiceDialog(requireContext()).apply {
      setButtonClickListener {
        tappedChangeLanguage()
      }
    }
  }

  override fun onStart() {
    super.onStart()
    launch {
      // Passes each level from rmsFlow to the dialog's volume meter.
      for (intensity in speechToText.rmsFlow) {
        val dialog = findSpeechDialog()
        dialog.setVolumeLevel(intensity)
      }
    }
    launchDetection()
    updateDialogLanguage()
  }

  companion object {
    /**
     * Callers read the recognized text with this key. The value is null when nothing was
     * recognized or the dialog was cancelled.
     */
    val resultKey = object : FragmentResultKey<String?> {

      override val key = "speech_input_result"

      override fun getResult(bundle: Bundle): String? {
        // A missing entry reads back as null.
        return bundle.getString(speechKey)
      }

      override fun putResult(bundle: Bundle, result: String?) {
        bundle.putString(speechKey, result)
      }
    }

    private const val speechKey = "speech"
  }

}
