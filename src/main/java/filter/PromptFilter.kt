package filter

/** Lower-case words that a prompt may not contain (matched as substrings). */
object PromptFilter {
    /**
     * Because matching is by substring, "nude" also blocks any longer word containing it.
     */
    val blockedWords = listOf("nude", "naked", "porn", "nsfw", "sexual", "gore", "behead", "terrorist", "child abuse")
}
