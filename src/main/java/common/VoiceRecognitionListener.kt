/*
 * Passes the platform speech recogniser's events to VoiceInputHelper. Loudness drives the ripple
 * view, the first result goes to onResult, and both a result and an error close the popup.
 */
package common

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import ui.VoiceInputHelper

/** Feeds the in-app recogniser to its helper: the ripple follows the voice, the first result goes to onResult. */
class VoiceRecognitionListener(private val helper: VoiceInputHelper) : RecognitionListener {
    override fun onRmsChanged(rmsdB: Float) {
        // RMS dB is clamped to 0..10 before it drives the ripple; for example, -2 becomes 0 and 12
        // becomes 10. invalidate then redraws it.
        helper.rippleView?.apply { amplitude = rmsdB.coerceIn(0f, 10f); invalidate() }
    }

    override fun onResults(results: Bundle?) {
        // Only the first hypothesis is used. A null bundle or an empty list skips onResult, but
        // the popup still closes.
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { helper.onResult(it) }
        helper.popup?.dismiss()
    }

    override fun onError(error: Int) {
        // Any error code only closes the popup, with no result and no retry.
        helper.popup?.dismiss()
    }

    /**
     * The interface requires the remaining callbacks, and they do nothing.
     */
    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
