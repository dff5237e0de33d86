/*
 * Holds static, process-wide values that any screen reads or sets directly, with no owner or
 * lifecycle tying them to a screen.
 */
package events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import deep.ai.art.chat.assistant.R;

import kotlin.jvm.functions.Function1;

/**
 * App-wide state: the chat models shown on the home page, the callback a model pick goes to
 * (set by MainActivity), and the chat texts already reported.
 */
public final class AppEvents {
    /** One chat model: display name, the alias sent to the server, and its icon. */
    public static final class AiModel {
        public final String name;
        public final String alias;
        public final int icon;

        public AiModel(String name, String alias, int icon) {
            this.name = name;
            this.alias = alias;
            this.icon = icon;
        }
    }

    /**
     * Has no initializer, so it is null until something assigns it; callers must check before
     * invoking.
     */
    public static Function1 actionCallback;
    public static final ArrayList reportedTexts = new ArrayList();
    /**
     * Arrays.asList gives a fixed-size list: entries can be replaced, but add or remove throw
     * UnsupportedOperationException. Readers see the models in the order written here.
     */
    public static final List aimodelList = Arrays.asList(
            new AiModel("Gemma-3n", "gemma-3n", R.drawable.ic_gemma),
            new AiModel("DeepStar AI", "deepstar-ai", R.drawable.ic_deep_star),
            new AiModel("Mistral Small", "mistral-small", R.drawable.ic_mistral),
            new AiModel("Llama-3.3", "llama-3.3", R.drawable.ic_meta),
            new AiModel("DeepSeek-V3", "deepseek-v3", R.drawable.ic_deepsek));
}
