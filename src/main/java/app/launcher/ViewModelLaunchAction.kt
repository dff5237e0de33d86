package app.launcher

import app.callbacks.LaunchBlock
import kotlinx.coroutines.CoroutineScope

class ViewModelLaunchAction(
    private val screen: LauncherScreen
) {

    // Collects the view model's events for as long as the coroutine runs; never returns normally.
    suspend fun CoroutineScope.invoke() {
        // One LaunchBlock is built per call, and every collected event goes to it.
        screen.viewModel.events.collect(
            LaunchBlock(2, screen)
        )
    }
}
