/*
 * A contract for screens whose view model exposes an untyped event Flow; LaunchBlock collects it
 * and starts any Intent it finds.
 */
package app.launcher

import kotlinx.coroutines.flow.Flow

/** A screen whose view model sends it navigation events (collected by ViewModelLaunchAction). */
interface LauncherScreen {
    val viewModel: EventSource

    interface EventSource {
        val events: Flow<Any?>
    }
}
