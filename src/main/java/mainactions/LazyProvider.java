/*
 * Acts as the initializer behind the activity's lazy members. Kind 0 asks a ViewModelProvider
 * scoped to the activity, which returns the MainViewModel already held in that activity's
 * ViewModelStore if there is one. Every other kind builds a new AdManager on each call, so caching
 * rests with the caller. The result is an Object that the caller casts.
 */
package mainactions;

import androidx.lifecycle.ViewModelProvider;

import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;

import kotlin.jvm.functions.Function0;

import thirdtab.AdManager;
import viewmodel.MainViewModel;

/**
 * Builds MainActivity's lazy members: kind 0 the view model, kind 1 the ad manager.
 */
public final class LazyProvider implements Function0<Object> {
    private final MainActivity activity;
    private final int kind;

    public LazyProvider(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            // A factory of its own, so the view model gets this activity's application.
            return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(MainViewModel.class);
        }
        return new AdManager(activity);
    }
}
