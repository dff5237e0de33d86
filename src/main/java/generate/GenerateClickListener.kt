package generate

import android.view.View
import app.ui.listeners.ActionClickListener

/** The generate button: ActionClickListener's kind 9 flow. */
class GenerateClickListener(owner: Any?, kind: Int, payload: Any?) : View.OnClickListener by ActionClickListener(owner, kind, payload)
