/*
 * A cancelable speech dialog whose layout is inflated at construction, so the button label, click
 * listener and volume level can be set before or after show. onCreate attaches the layout. The
 * button's listener does not close the dialog itself.
 */
package com.veltavik.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.veltavik.components.bindings.CircuitSpeechDialogBinding

class VoiceDialog constructor(context: Context) :
    CircuitBaseDialog<VoiceDialog>(context) {

    private val binding = CircuitSpeechDialogBinding.inflate(LayoutInflater.from(context))

    fun setButtonClickListener(listener: () -> Unit): VoiceDialog {
        binding.button.setOnClickListener {
            listener()
        }
        return this
    }

    fun setLanguage(language: String): VoiceDialog {
        binding.button.text = language
        return this
    }

    fun setVolumeLevel(volume: Float) {
        binding.volumeView.setVolume(volume)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setCancelable(true)
    }
}
