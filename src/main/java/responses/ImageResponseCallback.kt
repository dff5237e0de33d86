/*
 * Turns the image request's answer into either a download or the fallback. A successful response
 * with a non-empty data URL starts DownloadImageSuspendLambda on the IO dispatcher. Anything else,
 * including a network failure, runs fallbackBlock on the main thread.
 */
package responses

import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ImageGen_DM.ImageGen_DataModel
import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity
import imagegen.DownloadImageSuspendLambda
import imagegen.fallbackBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Answer of generateImage: the returned URL is downloaded on IO (activity.job); no URL falls back (on Main). */
class ImageResponseCallback(private val activity: ImageGenActivity, private val kind: Int, private val prompt: String?) :
    Callback<ImageGen_DataModel> {
    override fun onResponse(call: Call<ImageGen_DataModel>, response: Response<ImageGen_DataModel>) {
        val url = response.body()?.data?.url
        // An error status and a null or empty URL lead to the same fallback.
        if (!response.isSuccessful || url.isNullOrEmpty()) return fail()
        // Because the job starts lazily, it is stored in activity.job before any of its code runs,
        // so the activity can cancel it from the first moment.
        activity.job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            DownloadImageSuspendLambda(activity, url, activity, prompt.orEmpty()).invoke()
        }
        activity.job.start()
    }

    override fun onFailure(call: Call<ImageGen_DataModel>, t: Throwable) = fail()

    // Retrofit may answer off the main thread (no Android callback executor).
    private fun fail() {
        CoroutineScope(Dispatchers.Main).launch { fallbackBlock(activity, activity) }
    }
}
