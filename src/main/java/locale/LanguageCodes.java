/*
 * Holds 21 two-letter lower-case codes of the kind Locale accepts as a language.
 */
package locale;

/** Codes of the languages the app offers; a system language outside these falls back to English. */
public final class LanguageCodes {
    public static final String[] CODES = {"ar", "bn", "zh", "en", "fr", "de", "hi", "in", "it", "ja", "ko", "ms",
            "nl", "pt", "ru", "es", "th", "tr", "uk", "ur", "vi"};
}
