/*
 * Copies a reply's text to the system clipboard under the label "reply", then confirms with a
 * short toast.
 */
package app.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import model.ChatHistoryItem

/** The reply's copy button (kind 0): puts the text on the clipboard. */
class GarvaRaLoadBlock(private val item: ChatHistoryItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text returns from onClick here, so no clip is set and no toast appears.
        clipboard.setPrimaryClip(ClipData.newPlainText("reply", item.text ?: return))
        Toast.makeText(view.context, "Copied", Toast.LENGTH_SHORT).show()
    }
}
