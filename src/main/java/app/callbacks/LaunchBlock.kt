/*
 * Acts on an event only when it is an Intent and the screen is also an Activity. Any other value,
 * or a screen that isn't an Activity, is dropped silently.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import app.launcher.LauncherScreen
import kotlinx.coroutines.flow.FlowCollector

/** Collector of a LauncherScreen's events: an Intent event is started from the screen. */
class LaunchBlock(private val kind: Int, private val screen: LauncherScreen) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent && screen is Activity) screen.startActivity(value)
    }
}
