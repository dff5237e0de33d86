/*
 * A fixed list of chat models in a set order, each built from a display label, a lowercase key and
 * an icon drawable.
 */
package common

import deep.ai.art.chat.assistant.R
import models.ModelOption

/** The five chat models. */
object ChatModels {
    /**
     * A read-only list built once, when ChatModels is first used.
     */
    val models = listOf(
        ModelOption("Gemma-3n", "gemma-3n", R.drawable.ic_gemma),
        ModelOption("DeepStar AI", "deepstar-ai", R.drawable.ic_deep_star),
        ModelOption("Mistral Small", "mistral-small", R.drawable.ic_mistral),
        ModelOption("Llama-3.3", "llama-3.3", R.drawable.ic_meta),
        ModelOption("DeepSeek-V3", "deepseek-v3", R.drawable.ic_deepsek)
    )
}
