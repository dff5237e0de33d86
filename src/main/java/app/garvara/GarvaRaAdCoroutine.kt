/*
 * Runs garvaRaAdMainCoroutine on the main thread only when showAd is true; otherwise it returns at
 * once.
 */
package app.garvara

import deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct.GarvaRaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun garvaRaAdCoroutine(showAd: Boolean, activity: GarvaRaActivity) {
    if (showAd) {
        withContext(Dispatchers.Main) { garvaRaAdMainCoroutine(activity) }
    }
}
