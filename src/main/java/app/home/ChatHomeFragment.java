/*
 * Builds and refreshes the chat home screen. onCreateView inflates the layout, checks that each
 * required child view exists, wraps them in a ChatHomeBinding, wires the premium button and chat
 * container to ActivityLauncherListener, fills a horizontal model list from AppEvents.aimodelList,
 * requests a banner ad and creates SavedChats. onResume runs after that view exists and reuses the
 * binding and savedChats set there: it reloads the saved chats and switches the banner, ad
 * container and balance text on the is_premium flag stored in TinyDB. The adLoaded field is shared
 * by both paths through loadBannerAd and allows at most one ad request per view.
 */
package app.home;

import factories.LauncherLazyInitializer;
import factories.OwnerProvider;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import bindings.ChatHomeBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ChatListState;

import events.AppEvents;

import launcher.LauncherState;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.AdsUtils_Kt;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

/**
 * Home screen with a premium banner, a list of AI models, a chat entry point, the saved chats and a
 * banner ad.
 */
public class ChatHomeFragment extends Fragment {
    /**
     * Set once an ad request has been made, so later calls to loadBannerAd do nothing. Each new
     * view resets it, so its own ad container gets a banner.
     */
    public boolean adLoaded = false;
    /**
     * Lazy holder for the LauncherState whose getCount fills the balance text in onResume;
     * LauncherLazyInitializer builds the value on the first getValue call, not in the constructor.
     */
    public final Object aiModels$delegate;
    /**
     * Set in onCreateView; every use checks it for null and throws the uninitialized-property
     * error, so any method that reads it must run after the view is created.
     */
    public ChatHomeBinding binding;
    /** The saved chats below the models, read again on each onResume. */
    public SavedChats savedChats;

    /**
     * Only sets up the lazy delegate; nothing is read from the context here.
     */
    public ChatHomeFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(1, this);
        this.aiModels$delegate = LazyKt.lazy(new LauncherLazyInitializer(this, 1, ownerProvider));
    }

    /**
     * Requests the adaptive banner into adContainer only when the fragment is attached, the user
     * is not premium and no request was made for the current view. For example, onCreateView
     * resets adLoaded and calls this method, which sets it to true, so the call from the following
     * onResume returns at once; for a premium user the flag stays false, so each onResume checks
     * again.
     */
    public final void loadBannerAd() {
        if (isAdded() && !new TinyDB(requireContext()).getBoolean("is_premium", false) && !this.adLoaded) {
            Context requireContext = requireContext();
            ChatHomeBinding chatHomeBinding = this.binding;
            if (chatHomeBinding == null) {
                // throwUninitializedPropertyAccessException always throws. The throw null after it is never reached and
                // only ends the branch.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AdsUtils_Kt.loadAdaptiveBannerAds(requireContext, (FrameLayout) chatHomeBinding.adContainer, R.string.ADMOB_BANNER_ID_HOME);
            // Set only after the request call returns, so an exception from loadAdaptiveBannerAds
            // leaves the flag false and a later call tries again.
            this.adLoaded = true;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false; the fragment framework adds the returned root to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.chat_home, viewGroup, false);
        // id always holds the resource of the view looked up next, so when a lookup returns null
        // the chain falls through to the exception below with that view's name.
        int id = R.id.ad_container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.ad_container);
        if (frameLayout != null) {
            id = R.id.chat_container;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.chat_container);
            if (constraintLayout != null) {
                id = R.id.credit_count;
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.credit_count);
                if (textView != null) {
                    id = R.id.credit_label;
                    // credit_label, left_block and log_in are only checked to exist; they are not
                    // passed into the binding.
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.credit_label)) != null) {
                        id = R.id.left_block;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.left_block)) != null) {
                            id = R.id.log_in;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.log_in)) != null) {
                                id = R.id.models_list;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.models_list);
                                if (recyclerView != null) {
                                    id = R.id.premium_banner;
                                    LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.premium_banner);
                                    if (linearLayout != null) {
                                        id = R.id.premium_button;
                                        TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.premium_button);
                                        if (textView2 != null) {
                                            this.binding = new ChatHomeBinding((ConstraintLayout) inflate, frameLayout, constraintLayout, textView, recyclerView, linearLayout, textView2);
                                            // The banner's visibility follows is_premium: 8 is
                                            // View.GONE and 0 is View.VISIBLE, so a premium user
                                            // sees no banner.
                                            if (new TinyDB(requireContext()).getBoolean("is_premium", false)) {
                                                ChatHomeBinding chatHomeBinding = this.binding;
                                                if (chatHomeBinding != null) {
                                                    chatHomeBinding.premiumBanner.setVisibility(8);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                ChatHomeBinding chatHomeBinding2 = this.binding;
                                                if (chatHomeBinding2 != null) {
                                                    chatHomeBinding2.premiumBanner.setVisibility(0);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                            ChatHomeBinding chatHomeBinding3 = this.binding;
                                            if (chatHomeBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Action 0 makes the listener open
                                            // InAppPurchaseActivity.
                                            chatHomeBinding3.premiumButton.setOnClickListener(new ActivityLauncherListener(this, 0));
                                            ChatHomeBinding chatHomeBinding4 = this.binding;
                                            if (chatHomeBinding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Orientation 0 is LinearLayoutManager.HORIZONTAL and
                                            // false keeps normal order, so the models scroll
                                            // sideways.
                                            chatHomeBinding4.modelsList.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
                                            // The adapter holds the shared AppEvents list itself,
                                            // not a copy. checkNotNullParameter fails when that list is
                                            // null.
                                            List aimodelList = AppEvents.aimodelList;
                                            Intrinsics.checkNotNullParameter(aimodelList, "aimodelList");
                                            ChatListState chatListState = new ChatListState();
                                            chatListState.items = aimodelList;
                                            ChatHomeBinding chatHomeBinding5 = this.binding;
                                            if (chatHomeBinding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            chatHomeBinding5.modelsList.setAdapter(chatListState);
                                            ChatHomeBinding chatHomeBinding6 = this.binding;
                                            if (chatHomeBinding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Action 1 falls into the listener's default branch
                                            // and opens ChatActivity.
                                            chatHomeBinding6.chatContainer.setOnClickListener(new ActivityLauncherListener(this, 1));
                                            // Cleared before the call so loadBannerAd may request
                                            // a banner now; it sets the flag back to true unless
                                            // the user is premium or the fragment is detached.
                                            this.adLoaded = false;
                                            loadBannerAd();
                                            // SavedChats receives this fragment and the
                                            // saved_chats view found in the inflated layout;
                                            // onResume calls its load, so this field must be set
                                            // before the first resume.
                                            this.savedChats = new SavedChats(this, ViewBindings.findChildViewById(inflate, R.id.saved_chats));
                                            ChatHomeBinding chatHomeBinding7 = this.binding;
                                            if (chatHomeBinding7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ConstraintLayout root = chatHomeBinding7.root;
                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup failed; getResourceName turns the tracked id into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on each return to the screen, so a change in is_premium or in the saved chats made
     * while away shows up here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Usually does nothing, because onCreateView already loaded the ad; it matters when that
        // earlier call was skipped.
        loadBannerAd();
        // Relies on savedChats from onCreateView, which runs before onResume for the view.
        this.savedChats.load();
        // The premium branch hides both the banner and the ad container and returns early, so the
        // balance text is left as it was.
        if (new TinyDB(requireContext()).getBoolean("is_premium", false)) {
            ChatHomeBinding chatHomeBinding = this.binding;
            if (chatHomeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            chatHomeBinding.premiumBanner.setVisibility(8);
            ChatHomeBinding chatHomeBinding2 = this.binding;
            if (chatHomeBinding2 != null) {
                chatHomeBinding2.adContainer.setVisibility(8);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ChatHomeBinding chatHomeBinding3 = this.binding;
        if (chatHomeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Non-premium: the banner is shown again, and the ad container's visibility is left
        // unchanged.
        chatHomeBinding3.premiumBanner.setVisibility(0);
        ChatHomeBinding chatHomeBinding4 = this.binding;
        if (chatHomeBinding4 != null) {
            // The first time this runs, getValue builds the LauncherState; the count is shown as
            // plain decimal text, so 25 becomes "25".
            chatHomeBinding4.balanceText.setText(String.valueOf(((LauncherState) ((Lazy) this.aiModels$delegate).getValue()).getCount()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
