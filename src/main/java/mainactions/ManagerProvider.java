/*
 * Supplies the activity's in-app update and review managers on demand. Kind 0 returns a new
 * AppUpdateManagerImpl and any other kind a new ReviewManagerImpl, each built around the activity.
 * Every call builds a new object, so holding a single instance is up to the caller.
 */
package mainactions;

import appupdate.AppUpdateManagerImpl;

import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;

import kotlin.jvm.functions.Function0;

import review.ReviewManagerImpl;

/**
 * Builds MainActivity's Play managers: kind 0 in-app update, kind 1 in-app review.
 */
public final class ManagerProvider implements Function0<Object> {
    private final MainActivity activity;
    private final int kind;

    public ManagerProvider(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new AppUpdateManagerImpl(activity);
        }
        return new ReviewManagerImpl(activity);
    }
}
