package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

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
        return new ViewModelProvider((ViewModelStoreOwner) owner.invoke()).get(LauncherState.class);
    }
}
