package app.garvara

import deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct.GarvaRaActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal suspend fun garvaRaShareCoroutine(scope: CoroutineScope, activity: GarvaRaActivity, file: File) {
    // Shares at once, with none of the download checks in garvaRaDownloadCoroutine.
    GarvaRaActivity.shareFile(activity, file, scope)
}
