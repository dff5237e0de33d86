/*
 * Builds the assistants page: the image-generation button starts ImageGenActivity, and a vertical
 * list shows the fixed GROUPS. The adapter reports every tapped entry to one lambda. That lambda
 * expands or collapses a group in place, and for an assistant opens ChatAssistantActivity with its
 * name, system prompt and first message as extras.
 */
package secondtab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.AssistantAdapter
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity
import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity
import deep.ai.art.chat.assistant.Views.Fragments.AI_Store_Frag.AiAssistantModel
import deep.ai.art.chat.assistant.Views.Fragments.AI_Store_Frag.AiAssistantsModel

/** Second page of the main pager: the assistant groups (a group shows its assistants, an assistant opens its chat) and a button to image generation. */
class SecondTabFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_second_tab, container, false)
        view.findViewById<View>(R.id.imageGenButton).setOnClickListener {
            startActivity(Intent(requireContext(), ImageGenActivity::class.java))
        }
        val list = view.findViewById<RecyclerView>(R.id.assistantsList)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = AssistantAdapter(GROUPS) {
            // Groups are toggled through the list's own adapter, so no new list is made. Entries
            // of any other type do nothing.
            if (it is AiAssistantsModel) (list.adapter as AssistantAdapter).toggle(it)
            else if (it is AiAssistantModel) startActivity(Intent(requireContext(), ChatAssistantActivity::class.java)
                .putExtra("assistantName", it.name)
                .putExtra("systemPrompt", it.systemPrompt)
                .putExtra("firstMessage", it.firstMessage))
        }
        return view
    }

    companion object {
        /**
         * Fixed content shared by every fragment instance, built once with the companion object.
         * Adding an assistant here is enough for it to appear in the list and open a chat with its
         * own extras.
         */
        val GROUPS = listOf(
            AiAssistantsModel("Writing", listOf(
                AiAssistantModel("Writing Helper", "You help the user write clear, correct text.", "Hi! What would you like to write today?"),
            )),
            AiAssistantsModel("Lifestyle", listOf(
                AiAssistantModel("Travel Planner", "You plan trips: routes, sights and budgets.", "Where would you like to travel?"),
                AiAssistantModel("Fitness Coach", "You give safe, simple exercise and diet advice.", "Ready to get fit? Tell me your goal."),
            )),
        )
    }
}
