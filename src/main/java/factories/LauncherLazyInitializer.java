/*
 * Resolves the activity through OwnerProvider on each invoke and asks a ViewModelProvider for
 * LauncherState. The store belongs to the activity, so every fragment of it gets the same
 * instance. AndroidViewModelFactory supplies the Application that LauncherState's constructor
 * needs.
 */
package factories;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import launcher.LauncherState;

/**
 * Gets the LauncherState of the owner that OwnerProvider gives.
 */
public final class LauncherLazyInitializer implements Function0<Object> {
    private final OwnerProvider owner;

    public LauncherLazyInitializer(Fragment fragment, int kind, OwnerProvider owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = (FragmentActivity) owner.invoke();
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(LauncherState.class);
    }
}
