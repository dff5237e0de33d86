/*
 * Passes each value emitted while splashFlowSource runs to splashFlowCollector. With
 * collectLatest, a newer value cancels a collector that is still running.
 */
package app.splash

import deep.ai.art.chat.assistant.Views.Activities.SplashActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

internal suspend fun splashLoadCoroutine(activity: SplashActivity) {
    flow { splashFlowSource(activity) }
        .collectLatest { value -> splashFlowCollector(activity, value) }
}
