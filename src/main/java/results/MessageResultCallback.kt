/*
 * Logs only the chooser's result code, where RESULT_OK is -1 and RESULT_CANCELED is 0; the
 * returned data is not read.
 */
package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import logging.AppLogger

/** Kind 24: the share chooser came back; nothing to do but log. */
class MessageResultCallback(private val kind: Int, private val activity: ChatActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = AppLogger.log(result.resultCode)
}
