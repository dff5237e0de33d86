/*
 * Returns the fragment's activity at call time. requireActivity throws IllegalStateException when
 * the fragment is not attached, so invoke only while it is.
 */
package factories;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Gives a fragment's activity, the owner its activity-scoped view model lives in.
 */
public final class OwnerProvider implements Function0<Object> {
    private final Fragment fragment;

    public OwnerProvider(int kind, Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity();
    }
}
