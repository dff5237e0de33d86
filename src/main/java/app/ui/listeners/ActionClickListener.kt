/*
 * Routes a click to one of ten behaviours chosen by the integer kind. The owner and payload are
 * untyped and are cast inside each branch, so a kind paired with the wrong objects throws
 * ClassCastException only when the view is clicked. The adapter branches pass the clicked item to
 * a callback stored on the adapter. The dialog branches set the order in which the dialog is
 * dismissed and the action runs. The chat and image branches check the prompt, premium state,
 * credits and connectivity, then either launch a coroutine block on Dispatchers.IO, show the
 * offline dialog held in payload, or open the purchase screen.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import app.chat.actions.RetrySendMessageCoroutine
import app.chat.actions.SendChatMessageWithPrompt
import app.chat.actions.SendChatMessageWithSession
import app.chat.actions.SendMessageCoroutine2
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Utils_for_App.AppClass.DeepAI_AppClass
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.RewardAdsManager
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity
import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity
import deep.ai.art.chat.assistant.Views.Fragments.AI_Store_Frag.AiAssistantModel
import deep.ai.art.chat.assistant.Views.Fragments.AI_Store_Frag.AiAssistantsModel
import dialogs.Dialogs
import exit.ExitDialog
import filter.PromptFilter
import imagegen.ContinueGenerationSuspendLambda
import imagegen.PrepareDisplaySuspendLambda
import imagegen.PrepareResultSuspendLambda
import imagegen.SaveResultSuspendLambda
import imagegen.StartGenerationSuspendLambda
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import languages.LanguageModel
import logging.DebugLog
import utils.AppUtils

/**
 * The suppression covers the casts to function types: their parameter types are erased, so at
 * runtime only the function's arity is checked, and an argument of the wrong type fails later,
 * inside the callback.
 */
@Suppress("UNCHECKED_CAST")
class ActionClickListener(val owner: Any?, val kind: Int, val payload: Any?) : View.OnClickListener {
    /**
     * The clicked view v is ignored; everything comes from the three constructor values.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0 and 1 run identical code.
            0 -> // assistant item click
                ((owner as AssistantAdapter).onItemClick as (AiAssistantModel) -> Unit).invoke(payload as AiAssistantModel)
            1 -> // assistant item click
                ((owner as AssistantAdapter).onItemClick as (AiAssistantModel) -> Unit).invoke(payload as AiAssistantModel)
            // The adapter's secondary value is written before the primary callback runs, and
            // refresh is called last, after the callback has returned.
            2 -> { // language code selection
                val code = payload as String
                val outer = owner as ui.language.LanguageAdapter
                outer.secondary = code
                (outer.primary as (String) -> Unit).invoke(code)
                outer.refresh()
            }
            // The same onItemClick field is cast here to take an AiAssistantsModel, which works
            // only if this adapter's callback was built for that type.
            3 -> // assistants group click
                ((owner as AssistantAdapter).onItemClick as (AiAssistantsModel) -> Unit).invoke(payload as AiAssistantsModel)
            // Same order as kind 2, but secondary stores only the language code while the callback
            // gets the whole LanguageModel.
            4 -> { // language item selection
                val language = payload as LanguageModel
                val outer = owner as ui.language.LanguageAdapter
                outer.secondary = language.code
                (outer.primary as (LanguageModel) -> Unit).invoke(language)
                outer.refresh()
            }
            // Here owner is the action and payload is the dialog, so the action runs while the
            // dialog is still shown.
            5 -> { // run the action, then close the dialog
                (owner as () -> Unit).invoke()
                (payload as Dialog).dismiss()
            }
            // The roles are swapped from kind 5: owner is the dialog and is dismissed before the
            // action in payload runs.
            6 -> { // close the dialog, then run the action
                (owner as Dialog).dismiss()
                (payload as () -> Unit).invoke()
            }
            // Kinds 7, 8 and 9 expect payload to be the no-connection Dialog, shown when the
            // device is offline.
            7 -> { // ChatActivity send click
                owner as ChatActivity
                // isNullOrBlank treats a prompt of only spaces, such as "   ", as empty, so
                // nothing is sent.
                if ((owner.binding.promptInput as EditText).text.isNullOrBlank()) {
                    (owner.binding.promptInput as EditText).isFocusable = true
                    (owner.binding.promptInput as EditText).error = owner.resources.getString(R.string.please_enter_your_prompt_first)
                } else {
                    // every fourth message shows an interstitial to non-premium users
                    if (!AppUtils.isPremiumUser(owner) && owner.getChatViewModel().messageCount > 0 && owner.getChatViewModel().messageCount % 4 == 0) {
                        // With messageCount 8 the ad check passes; with 0 it fails on the > 0 test
                        // even though 0 % 4 is 0, and with 5 it fails on the modulo.
                        DebugLog.log()
                        val myInterstitialAd = owner.interstitialAd
                        // A load is requested when no ad is ready, and a show is still attempted
                        // in the same click right after it.
                        if (!myInterstitialAd.isAdLoaded()) {
                            DebugLog.log()
                            myInterstitialAd.loadInterstitialAds()
                        }
                        // No show is attempted while the app class reports an ad on screen; after
                        // a show the callback requests the next ad.
                        if (!(owner.application as DeepAI_AppClass).isAdShowing) {
                            myInterstitialAd.showInterstitialAds(owner) {
                                owner.interstitialAd.loadInterstitialAds()
                            }
                        }
                    }
                    // Credits are read for every user but are only compared on the non-premium
                    // path.
                    val value = owner.getCreditManager().getCredits()
                    if (AppUtils.isPremiumUser(owner)) {
                        if (AppUtils.isOnline(owner)) {
                            CoroutineScope(Dispatchers.IO).launch(block = SendMessageCoroutine2(owner))
                        } else {
                            (payload as Dialog).show()
                        }
                    } else {
                        // At least 10 credits are needed: 10 sends, 9 opens the purchase screen.
                        // Premium users skip this check.
                        if (value >= 10) {
                            if (AppUtils.isOnline(owner)) {
                                CoroutineScope(Dispatchers.IO).launch(block = RetrySendMessageCoroutine(owner))
                            } else {
                                (payload as Dialog).show()
                            }
                        } else {
                            owner.startActivity(Intent(owner, InAppPurchaseActivity::class.java))
                        }
                    }
                }
            }
            // Kind 8 uses the same prompt, premium, credit and connectivity gates as kind 7, but
            // shows no interstitial and launches different send blocks.
            8 -> { // ChatAssistantActivity send click
                owner as ChatAssistantActivity
                if ((owner.binding.promptInput as EditText).text.isNullOrBlank()) {
                    (owner.binding.promptInput as EditText).isFocusable = true
                    (owner.binding.promptInput as EditText).error = owner.resources.getString(R.string.please_enter_your_prompt_first)
                } else {
                    val value = owner.getCreditManager().getCredits()
                    if (AppUtils.isPremiumUser(owner)) {
                        if (AppUtils.isOnline(owner)) {
                            CoroutineScope(Dispatchers.IO).launch(block = SendChatMessageWithSession(owner))
                        } else {
                            (payload as Dialog).show()
                        }
                    } else {
                        // The threshold matches kind 7: 10 or more credits with a connection
                        // sends, and fewer opens purchase.
                        if (value >= 10) {
                            if (AppUtils.isOnline(owner)) {
                                CoroutineScope(Dispatchers.IO).launch(block = SendChatMessageWithPrompt(owner))
                            } else {
                                (payload as Dialog).show()
                            }
                        } else {
                            owner.startActivity(Intent(owner, InAppPurchaseActivity::class.java))
                        }
                    }
                }
            }
            9 -> { // ImageGenActivity generate button
                owner as ImageGenActivity
                // The shake animation is loaded once and used for both rejections below; each
                // rejection returns before any network or credit check.
                val anim: Animation = AnimationUtils.loadAnimation(owner, R.anim.shake1)
                if (owner.binding.promptInput.text.isNullOrBlank()) {
                    owner.binding.promptInput.error = owner.resources.getString(R.string.please_enter_your_prompt_first)
                    owner.binding.promptLayout.startAnimation(anim)
                    return
                }
                // Matching is by substring on the trimmed, root-locale-lowercased prompt, so a
                // blocked word found inside a longer word also rejects the prompt.
                val lowered = owner.binding.promptInput.text.toString().trim().lowercase(Locale.ROOT)
                if (PromptFilter.blockedWords.any { lowered.contains(it) }) {
                    owner.binding.promptInput.error = owner.resources.getString(R.string.your_prompt_contains_harmful_content_please_remove_it_first)
                    owner.binding.promptLayout.startAnimation(anim)
                    return
                }
                // Connectivity is checked here directly. A null active network or null
                // capabilities counts as offline, and only the INTERNET capability is tested.
                val connectivityManager = owner.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = connectivityManager.activeNetwork?.let { n ->
                    connectivityManager.getNetworkCapabilities(n)
                }
                val internet = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                if (internet) {
                    // The prompt sent on is trimmed but keeps its original case, unlike the
                    // lowered copy used for filtering.
                    val promptText = owner.binding.promptInput.text.toString().trim()
                    val tinyDB: TinyDB = TinyDB(owner)
                    // Premium state for image generation is read from the TinyDB "is_premium"
                    // flag, not from AppUtils.isPremiumUser as in the chat branches.
                    if (tinyDB.getBoolean("is_premium", false)) {
                        // The count defaults to 0 (as in ImageGenActivity) and the max to 5. With a
                        // count of 4 and a max of 5 generation runs; at 5 it does not.
                        if (tinyDB.getInt("daily_image_limit", 0) >= tinyDB.getInt("maxDailyImageCountPremUser", 5)) {
                            owner.startActivity(Intent(owner, InAppPurchaseActivity::class.java))
                        } else {
                            CoroutineScope(Dispatchers.IO).launch(block = SaveResultSuspendLambda(owner, promptText))
                        }
                    } else {
                        DebugLog.log(owner.adsMode)
                        // Only the exact strings "default" and "none" skip the credit check. Every
                        // other adsMode value, including an empty one, goes through the credit
                        // path.
                        if (owner.adsMode != "default" && owner.adsMode != "none") {
                            val value = owner.getCreditManager().getCredits()
                            // For example, 20 credits passes this gate, while 19 or 0 opens the
                            // purchase screen. A negative count matches none of the three
                            // branches, and the click does nothing.
                            if (value >= 20) {
                                // With reward ads off, generation starts at once. With reward ads
                                // on, a free generation is used if one is available; otherwise the
                                // reward-ad dialog is shown.
                                if (!owner.rewardAdsEnabled) {
                                    DebugLog.log()
                                    CoroutineScope(Dispatchers.IO).launch(block = PrepareResultSuspendLambda(owner, promptText))
                                } else if (owner.hasFreeGeneration()) {
                                    CoroutineScope(Dispatchers.IO).launch(block = PrepareDisplaySuspendLambda(owner, promptText))
                                } else {
                                    // The flag is read only when the dialog calls its callback, so
                                    // it shows whichever load callback has run by then. If neither
                                    // has run, it is still false and the purchase screen opens.
                                    var rewardAdLoaded = false
                                    RewardAdsManager.loadRewardAd(owner, { rewardAdLoaded = true }, { rewardAdLoaded = false })
                                    Dialogs.displayRewardAdsDialog(owner) {
                                        if (!rewardAdLoaded) {
                                            owner.startActivity(Intent(owner, InAppPurchaseActivity::class.java))
                                        }
                                    }
                                }
                            } else if (value in 1..19) {
                                owner.startActivity(Intent(owner, InAppPurchaseActivity::class.java))
                            } else if (value == 0) {
                                owner.startActivity(Intent(owner, InAppPurchaseActivity::class.java))
                            }
                        } else {
                            // Same three-way choice as the credit path but with no credit gate,
                            // launching the StartGeneration and ContinueGeneration blocks instead.
                            if (!owner.rewardAdsEnabled) {
                                DebugLog.log()
                                CoroutineScope(Dispatchers.IO).launch(block = StartGenerationSuspendLambda(owner, promptText))
                            } else if (owner.hasFreeGeneration()) {
                                CoroutineScope(Dispatchers.IO).launch(block = ContinueGenerationSuspendLambda(owner, promptText))
                            } else {
                                var rewardAdLoaded = false
                                RewardAdsManager.loadRewardAd(owner, { rewardAdLoaded = true }, { rewardAdLoaded = false })
                                Dialogs.displayRewardAdsDialog(owner) {
                                    if (!rewardAdLoaded) {
                                        // The exit branch is the final else: it dismisses the exit
                                        // dialog, then calls finishAffinity on MainActivity, which
                                        // finishes that activity and the activities below it in
                                        // its task.
                                        owner.startActivity(Intent(owner, InAppPurchaseActivity::class.java))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    (payload as Dialog).show()
                }
            }
            else -> { // exit dialog confirm
                (owner as ExitDialog).dismiss()
                (payload as MainActivity).finishAffinity()
            }
        }
    }
}
