/*
 * Coroutine body, written as a Kotlin Function2 so Java can implement it, that adds one to the
 * APPOPEN_COUNT integer in MainViewModel's prefs each time it runs. The stored value is read with
 * a default of 0, so the first run stores 1 and the fifth stores 5.
 */
package viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Start-up job of MainViewModel: counts this opening of the main screen in APPOPEN_COUNT, which
 * MainActivity reads to decide on the review request.
 */
public final class InitJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainViewModel viewModel;

    public InitJob(MainViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.prefs.putInt("APPOPEN_COUNT", viewModel.prefs.getInt("APPOPEN_COUNT", 0) + 1);
        // Returns Unit at once without suspending, so the continuation passed in is not used.
        return Unit.INSTANCE;
    }
}
