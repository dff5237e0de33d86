/*
 * Builds and shows a two-button alert on the given activity. Only Watch runs onAction; Cancel has
 * no listener, so it just closes the dialog.
 */
package dialogs

import android.app.Activity
import android.app.AlertDialog

/** Shared dialogs. */
object Dialogs {
    /** Offers a reward ad for one more image; onAction runs when the user accepts. */
    @JvmStatic
    fun displayRewardAdsDialog(activity: Activity, onAction: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("Watch an ad")
            .setMessage("Watch a short ad to generate this image.")
            .setPositiveButton("Watch") { _, _ -> onAction() }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
