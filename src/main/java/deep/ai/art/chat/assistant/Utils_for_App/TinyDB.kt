/*
 * A thin wrapper over one private preferences file. The getters pass the caller's default through.
 * Each put opens its own editor and applies right away, in memory at once and on disk in the
 * background.
 */
package deep.ai.art.chat.assistant.Utils_for_App

import android.content.Context

/** SharedPreferences wrapper; the constructor and the three companion accessors all read one file. */
class TinyDB(context: Context) {
    private val prefs = context.getSharedPreferences("TinyDB", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)
    fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)
    /**
     * Java callers get a one-argument overload whose default is null.
     */
    @JvmOverloads
    fun getString(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    companion object {
        // Each accessor builds a fresh wrapper, but all of them see the same values because the
        // platform caches the file by name.
        fun get(context: Context) = TinyDB(context)
        fun instance(context: Context) = TinyDB(context)
        fun getInstance(context: Context) = TinyDB(context)
    }
}
