/*
 * Single helper that writes ImageGenActivity's public isLoading field; nothing here sets it back
 * to false.
 */
package utils

import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity

object ActivityUtils {
    /** Marks the image screen busy before a request starts. */
    fun prepareState(activity: ImageGenActivity) {
        activity.isLoading = true
    }
}
