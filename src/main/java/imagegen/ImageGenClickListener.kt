/*
 * Handles clicks on the image generation screen, choosing the behaviour from the action set at
 * construction. Action 0 closes the activity, 1 replaces the prompt input with a random sample
 * prompt, and 2 clears the input. Action 3 copies the input text to the clipboard and confirms
 * with a toast. Any other value opens the in-app purchase screen.
 */
package imagegen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.Toast
import appdata.AppData
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity

class ImageGenClickListener(
    private val activity: ImageGenActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                activity.binding.let {
                    it.input.text.clear()
                    // random() throws NoSuchElementException if AppData.samplePrompts is empty.
                    it.input.text = Editable.Factory.getInstance()
                        .newEditable(AppData.samplePrompts.random())
                }
            }
            2 -> {
                activity.binding.let { it.input.text.clear() }
            }
            3 -> {
                activity.binding.let {
                    val t = it.input.text.toString()
                    val cM =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The first argument is the clip's user-visible label; the copied content is
                    // the input text t.
                    val cP = ClipData.newPlainText("deepAi_responce", t)
                    cM.setPrimaryClip(cP)
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.text_copied),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            else -> activity.startActivity(
                Intent(
                    activity, InAppPurchaseActivity::class.java
                )
            )
        }
    }
}
