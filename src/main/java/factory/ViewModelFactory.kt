/*
 * Uses the activity's own ViewModelStore with the default factory. Repeated calls, and calls after
 * recreation on rotation, therefore return the same ImageGenViewModel.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity
import viewmodel.ImageGenViewModel

/** Creates the image screen's view model on first use (kind 10). */
class ViewModelFactory(private val kind: Int, private val activity: ImageGenActivity) : () -> ViewModel {
    override fun invoke(): ViewModel = ViewModelProvider(activity)[ImageGenViewModel::class.java]
}
