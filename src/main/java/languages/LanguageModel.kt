package languages

/** A language entry of a list: its code and the label shown. */
data class LanguageModel(val code: String, val name: String = code)
