/*
 * A suspend function object that prepares the activity state and binds the prompt and both result
 * options on the caller's dispatcher. Only after that does it switch to the main thread for
 * displayBlock; the scope argument is not used.
 */
package imagegen

import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ActivityUtils

class PrepareDisplaySuspendLambda(
    val activity: ImageGenActivity,
    private val prompt: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActivityUtils.prepareState(activity)
        ImageGenActivity.bindResult(
            activity, prompt, activity.resultOption1, activity.resultOption2
        )
        withContext(Dispatchers.Main) { displayBlock(activity, prompt) }
    }
}
