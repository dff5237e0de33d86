/*
 * getCount reads the credit count under LauncherState.CREDITS_KEY, passing 0 as the default when
 * none is stored.
 */
package usage

import android.content.Context
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import launcher.LauncherState

/** The user's credits and image-usage date, kept in TinyDB. */
class UsageLimiter(context: Context) {
    @JvmField val prefs = TinyDB(context)

    fun getCount() = prefs.getInt(LauncherState.CREDITS_KEY, 0)
}
