/*
 * Holds the voice-input state for one activity. The popup, ripple view and recogniser stay null
 * until the permission answer is handled.
 */
package ui

import android.Manifest
import android.app.Activity
import android.speech.SpeechRecognizer
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import deep.ai.art.chat.assistant.Utils_for_App.MicRippleView

/**
 * In-app voice input: start() asks for the microphone (request 101); the activity's
 * onRequestPermissionsResult then shows the ripple popup and runs the recogniser, whose text goes
 * to onResult.
 */
class VoiceInputHelper(@JvmField val activity: Activity, @JvmField val onResult: (String) -> Any?) {
    @JvmField var rippleView: MicRippleView? = null
    @JvmField var popup: PopupWindow? = null
    @JvmField var recognizer: SpeechRecognizer? = null

    /**
     * Request code 101 is how the activity's result callback recognises this request. If the
     * permission is already granted, the answer still comes through that callback.
     */
    fun start() = ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 101)
}
