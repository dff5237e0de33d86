/*
 * Supplies a view model for ChatActivity on demand: kind 0 gives UsageViewModel, any other kind
 * gives ChatViewModel. Both are resolved through Koin against the activity's own ViewModelStore,
 * default creation extras and Koin scope. So repeated calls on the same activity get the instance
 * the store already holds for that class.
 */
package app.chat.actions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import usage.UsageViewModel;

public final class ViewModelProviderLambda extends Lambda implements Function0 {
    /**
     * 0 selects UsageViewModel; every other value selects ChatViewModel.
     */
    public final int kind;
    public final ChatActivity activity;

    public ViewModelProviderLambda(ChatActivity chatActivity, int kind) {
        // Lambda arity 0 matches the no-argument Function0.invoke.
        super(0);
        this.kind=kind;
        this.activity=chatActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                // The null arguments leave out the key, qualifier and parameters, so Koin uses the
                // default definition and store key for the class.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(UsageViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, AndroidKoinScopeExtKt.getKoinScope(componentActivity), null);
            }
            default: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                // Same lookup as the branch above, differing only in the class asked for.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ChatViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, AndroidKoinScopeExtKt.getKoinScope(componentActivity), null);
            }
        }
    }
}
