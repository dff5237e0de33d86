/*
 * A one-argument Kotlin function that discards its argument and returns Unit, whatever kind it was
 * built with.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback of a chat-history write. Kind 17 (the assistant reply stored by the chat API callback) needs
 * nothing done with the result, so every kind ignores it.
 */
public final class LambdaCallback implements Function1<Object, Unit> {
    public final int kind;

    public LambdaCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
