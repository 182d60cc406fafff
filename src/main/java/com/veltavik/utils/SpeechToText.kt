/*
 * Wraps an Android SpeechRecognizer in one suspending call that ends with a single transcription
 * outcome. detectText gets a fresh recognizer from the provider, switches the ringer to normal,
 * and starts listening with an intent that asks for free-form speech in the current language.
 * Listener callbacks resume the call with Detected, NoSpeech or a Failure. Each path that resumes
 * it, and cancellation too, runs the local stopListening, which tears the recognizer down and
 * restores the saved ringer mode. Loudness readings go to rmsFlow only after speech has begun.
 */
package com.veltavik.utils

import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.veltavik.core.entity.LanguageTag
import com.veltavik.core.extensions.resumeSafely
import com.veltavik.kit.extensions.offerCatching
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.utils.locales.LanguageManager
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine

class SpeechToText(
    private val recognizerFactory: Provider<SpeechRecognizer>,
    private val languageManager: LanguageManager,
    private val logger: LogDispatcher,
    private val audioManager: AudioManager,
) {

    /**
     * Outcome of one detectText call; Failure separates microphone errors from recognizer-service
     * errors.
     */
    sealed class Result2 {

        /** Speech transcribed with [text]. */
        data class Detected(val text: String) : Result2()

        /** No speech detected. */
        object NoSpeech : Result2()

        sealed class Failure : Result2() {
            /** Unknown error occurred with the microphone. */
            object AudioError : Failure()

            /** Unknown error occurred with the recognizer service. */
            object RecognizerError : Failure()

        }

    }

    /**
     * Created with default capacity, so it has no buffer; onRmsChanged feeds it from recognizer
     * callbacks across every call.
     */
    val rmsFlow = Channel<Float>()

    suspend fun detectText(): Result2 = suspendCancellableCoroutine { cont ->

        val recognizer: SpeechRecognizer = recognizerFactory.get()

        // Set by onBeginningOfSpeech, so level readings arriving before speech starts are dropped.
        var detectedSpeech: Boolean = false

        // Read before the switch so stopListening can put it back.
        val previousRingerMode = audioManager.ringerMode
        // Switch the ringer to normal while listening
        setRingerMode(AudioManager.RINGER_MODE_NORMAL)

        // The listener is cleared first so no later callback can act on the torn-down recognizer.
        fun stopListening() {
            recognizer.setRecognitionListener(null)
            recognizer.stopListening()
            recognizer.cancel()
            // Restore the previous ringer mode
            setRingerMode(previousRingerMode)
        }

        recognizer.setRecognitionListener(object : RecognitionListener {

            override fun onReadyForSpeech(params: Bundle?) {

            }

            override fun onBeginningOfSpeech() {
                detectedSpeech = true
            }

            override fun onRmsChanged(rmsdB: Float) {
                if (detectedSpeech) rmsFlow.offerCatching(rmsdB)
            }

            override fun onBufferReceived(buffer: ByteArray?) {

            }

            override fun onEndOfSpeech() {

            }

            // Mapping: ERROR_AUDIO gives AudioError, NO_MATCH or SPEECH_TIMEOUT give NoSpeech, and
            // any other code except ERROR_CLIENT gives RecognizerError; the result is resumed
            // before teardown.
            override fun onError(error: Int) {
                when (error) {
                    SpeechRecognizer.ERROR_AUDIO -> {
                        cont.resumeSafely(Result2.Failure.AudioError)
                        stopListening()
                    }
                    // The call stays pending and listening continues; only a later callback or
                    // cancellation ends it.
                    SpeechRecognizer.ERROR_CLIENT -> {
                        // Client errors are ignored
                    }
                    SpeechRecognizer.ERROR_NO_MATCH,
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                        cont.resumeSafely(Result2.NoSpeech)
                        stopListening()
                    }
                    else -> {
                        cont.resumeSafely(Result2.Failure.RecognizerError)
                        stopListening()
                    }
                }
            }

            // The first candidate wins, e.g. ["turn left", "turn loft"] gives Detected("turn
            // left"); a null bundle or a missing or empty list gives NoSpeech.
            override fun onResults(results: Bundle?) {
                val messages = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    ?: emptyList()
                when {
                    messages.isNotEmpty() -> {
                        cont.resumeSafely(Result2.Detected(messages[0]))
                    }
                    else -> {
                        cont.resumeSafely(Result2.NoSpeech)
                    }
                }
                stopListening()
            }

            override fun onPartialResults(partialResults: Bundle?) {

            }

            override fun onEvent(eventType: Int, params: Bundle?) {

            }
        })

        // A SecurityException is logged and reported as RecognizerError instead of reaching the
        // caller.
        try {
            recognizer.startListening(createRecognitionIntent())
        } catch (e: SecurityException) {
            logger.logException(e)
            cont.resumeSafely(Result2.Failure.RecognizerError)
            stopListening()
        }

        // Cancelling the caller's coroutine also stops recognition and restores the ringer.
        cont.invokeOnCancellation {
            stopListening()
        }
    }

    private fun createRecognitionIntent(): Intent {
        val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        recognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )

        // Falls back to LanguageTag.Undetermined when no current language is set.
        languageManager.run {
            val currentLanguage = this.currentLanguage ?: LanguageTag.Undetermined
            val languageTag: String = toLanguageTag(currentLanguage)
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag)
        }

        return recognizerIntent
    }

    /**
     * A SecurityException leaves the ringer as it was, and listening goes ahead anyway.
     */
    private fun setRingerMode(ringerMode: Int) {
        try {
            audioManager.ringerMode = ringerMode
        } catch (e: SecurityException) {
            // no-op
        }
    }

}
