/*
 * Inflates the settings page and wires its two entries, each of which starts its own activity. The
 * page holds no state.
 */
package thirdtab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Views.Activities.FeedBackAct.FeedBackActivity
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LanguageActivity

/** Third page of the main pager: settings, with the app language and feedback entries. */
class ThirdTabFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_third_tab, container, false)
        view.findViewById<View>(R.id.languageEntry).setOnClickListener {
            // FROM_SETTINGS set to true marks this launch as coming from settings, for
            // LanguageActivity to read.
            startActivity(Intent(requireContext(), LanguageActivity::class.java).putExtra("FROM_SETTINGS", true))
        }
        view.findViewById<View>(R.id.feedbackEntry).setOnClickListener {
            // Feedback opens with no extras.
            startActivity(Intent(requireContext(), FeedBackActivity::class.java))
        }
        return view
    }
}
