/*
 * Application-scoped view model whose only state is a UserPrefs built from the application, which
 * UsageUpdateCoroutine spends from.
 */
package usage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import prefs.UserPrefs

/** Credits of a non-premium user, spent by each chat reply. */
class UsageViewModel(application: Application) : AndroidViewModel(application) {
    val prefs = UserPrefs(application)
}
