/*
 * Supplies the two item callbacks of the ratio sheet, both taking the picked RatioSize. Only the
 * allowed pick changes selectedRatio, so a locked pick keeps the previous ratio in force.
 */
package selection

import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetDialog
import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity
import model.RatioSize

/** A ratio picked in the sheet becomes the request's ratio; the sheet closes. */
class SheetItemCallback(private val activity: ImageGenActivity, private val kind: Int, private val sheet: BottomSheetDialog) :
    (RatioSize) -> Unit {
    override fun invoke(size: RatioSize) {
        activity.selectedRatio = size.key
        sheet.dismiss()
    }
}

/** A premium-only ratio for a non-premium user: the sheet closes, then the purchase screen opens. */
class SheetPremiumCallback(private val sheet: BottomSheetDialog, private val kind: Int, private val activity: ImageGenActivity) :
    (RatioSize) -> Unit {
    override fun invoke(size: RatioSize) {
        // Closing first keeps the sheet from still covering the screen when the user comes back
        // from the purchase screen.
        sheet.dismiss()
        activity.startActivity(Intent(activity, InAppPurchaseActivity::class.java))
    }
}
