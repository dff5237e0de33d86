/*
 * Reads and lowers the credit count kept under LauncherState.CREDITS_KEY in a private preferences
 * file. The three getters return the same number, or 0 when nothing is stored. For example, with
 * 25 stored, spend(10) leaves 15 and spend(30) leaves 0.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import launcher.LauncherState

/**
 * The user's preferences (the TinyDB file): the login token and the credits, the one credits store
 * every screen reads (balance = credits = remaining count).
 */
class UserPrefs(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("TinyDB", Context.MODE_PRIVATE)

    fun getBalance(): Int = sharedPreferences.getInt(LauncherState.CREDITS_KEY, 0)
    fun getCredits(): Int = getBalance()
    fun getRemainingCount(): Int = getBalance()

    /** Takes credits off the balance, never below 0. */
    fun spend(credits: Int) = sharedPreferences.edit().putInt(LauncherState.CREDITS_KEY, maxOf(0, getBalance() - credits)).apply()

    companion object {
        /** What one chat reply costs; a chat needs at least this much. */
        const val CHAT_COST = 10
    }
}
