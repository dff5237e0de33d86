/*
 * Runs saveBlock on the main thread and waits for it to finish. Only afterwards does it call
 * bindResult on the caller's dispatcher, the reverse of the other result lambdas.
 */
package imagegen

import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveResultSuspendLambda(
    val activity: ImageGenActivity,
    val prompt: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { saveBlock(activity) }
        ImageGenActivity.bindResult(
            activity, prompt, activity.resultOption1, activity.resultOption2
        )
    }
}
