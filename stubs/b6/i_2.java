// Stand-in for a renamed kotlin-stdlib internal (kotlin.text.StringsKt: contains/indexOf/trim); hands on to it.
package b6;

import kotlin.text.StringsKt;

public final class i_2 {
    public static boolean J(CharSequence text, CharSequence part) {
        return StringsKt.contains(text, part, false);
    }

    /** indexOf with default arguments (mask unused). */
    public static int N(CharSequence text, String part, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, part, startIndex, false);
    }

    public static CharSequence Z(CharSequence text) {
        return StringsKt.trim(text);
    }
}
