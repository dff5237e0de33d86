/*
 * Used as a suspend block run in a coroutine: invoke shows a short image_saved toast over the
 * activity. Toast.makeText needs a thread with a Looper, hence the main thread.
 */
package notifications

import android.widget.Toast
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct.GarvaRaActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Tells the user that the image was saved (runs on the main thread). */
class SaveNotifier(private val activity: GarvaRaActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        Toast.makeText(activity, R.string.image_saved, Toast.LENGTH_SHORT).show()
}
