/*
 * Gathers many unrelated callback roles into one class: each constructor sets an int type and a
 * single payload object, and together they decide which role an instance plays. Every interface
 * method casts payload to the class its role expects, so an instance must only receive calls for
 * the role it was built for, or the cast throws ClassCastException. The roles shown include
 * opening a billing connection and launching a subscription purchase, handling chat API replies
 * for ChatActivity, and routing menu and popup events. Others measure child views for a layouter,
 * log profile install results, index Room migrations by version and turn a performance Trace into
 * a TraceProto, while get dispatches on type to build or unwrap a value from payload.
 */
package app.core;

import activityresult.ActivityResultHandler;
import activityresult.ResultData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelKt;
import androidx.profileinstaller.ProfileInstallReceiver;

import retrofit2.Call;
import api.ApiCallback;
import api.ApiResponse;

import billingsetup.ClientBuilder;
import billingsetup.PendingPurchaseOptions;

import caching.TimedCache;

import callbacks.LambdaCallback;

import app.chat.actions.ChatViewModel;
import app.chat.actions.ErrorToastResetCoroutine;
import app.chat.actions.RestoreInputCoroutine;
import app.chat.actions.WarningToastResetCoroutine;

import collections.NoItems;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.J6_2;
import com.google.android.gms.internal.measurement.E1_2;
import com.google.android.gms.internal.play_billing.B_2;
import com.google.android.gms.internal.play_billing.n0_2;
import com.google.firebase.perf.metrics.Trace;

import components.PrimaryComponent;

import coroutines.DispatchersHolder;
import coroutines.WithContextKt;

import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.GenerativeChat_DM.ChatComp_DataModel;
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.GenerativeChat_DM.GenerativeChatResponce_DataModel;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import factory.PairFactory;

import handlers.DetailsResponseHandler;

import helpers.ContextHelper;

import holder.ComponentHolder;

import inject.InstanceProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import loader.AssetLoader;
import com.bumptech.glide.load.model.ModelLoader;
import loader.FetcherFactory;
import loader.LoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.LruCache;

import logging.AppLogger;

import logs.LogFactory;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;
import menu.PresenterCallback;
import menu.SubMenuModel;

import androidx.room.migration.Migration;

import pager.PageListener;

import pairing.ComponentPair;

import perfcounters.TraceCounter;

import perfmetrics.SessionProto;
import perfmetrics.TraceProto;
import perfmetrics.TraceProtoBuilder;

import products.ProductBuilder;

import providers.ContextProvider;

import purchase.LaunchFlowCallback;

import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.ItemLayouter;

import kotlinx.coroutines.MainCoroutineDispatcher;

import scoping.CachedProvider;

import services.ServiceInstance;

import sessions.SessionRecord;

import settings.SecondaryComponent;

import sources.SourceRegistry;

import state.ResultListener;

import status.StatusParser;
import status.StatusValue;

import supplier.BoundValue;
import supplier.Checks;
import supplier.CompletionSource;
import supplier.CompletionSources;
import supplier.LazyValue;
import supplier.Outcome;
import supplier.ValueReceiver;
import supplier.ValueSource;
import supplier.ValueSupplier;
import supplier.WrappedValue;

import timing.Durations;

import usage.UsageUpdateCoroutine;
import usage.UsageViewModel;

import widget.ActionCallback;
import widget.ActionPresenter;
import widget.ItemHoverListener;

import wiring.LinkedProvider;

/**
 * The class implements every listed interface, but each method works only when payload holds the
 * object its role needs, so the constructor used decides which of these methods may be called.
 */
public class Dispatcher implements
        ActivityResultHandler, InstanceProvider, ItemHoverListener, PresenterCallback, ActionCallback, MenuCallback,
        ApiCallback, PairFactory, LoaderFactory, FetcherFactory, ValueReceiver, ResultListener, ValueSupplier,
        PageListener, BoundsCallback {

    public static Dispatcher instance;
    // Selects which of the merged behaviours this instance provides
    public final int type;
    /**
     * Holds the role's working object, and its runtime class must match the cast in whichever
     * method is called: ChatActivity for the API callbacks, Toolbar for the toolbar menu
     * callbacks, CascadingPopup for scheduling, ItemLayouter for the bounds callbacks, or a
     * LinkedHashMap of TreeMaps for addMigration.
     */
    public Object payload;

    /**
     * Builds the billing role as type 5. The payload wraps the context, an empty item list twice
     * and productList, a connection is created and started, and field a is set to true once
     * startConnection has returned.
     */
    public Dispatcher(Context context, List productList) {
        this.type = 5;
        NoItems skus = NoItems.INSTANCE;
        // Uses the application context so the stored object does not hold on to a short-lived
        // Activity, and falls back to the given context when getApplicationContext returns null.
        payload = new E1_2(context.getApplicationContext() != null ? context.getApplicationContext() : context, skus, skus, productList);
        // Reads payload back through getBillingClient, which throws if it is null; it was just
        // assigned, so the check passes here.
        E1_2 billingClient = getBillingClient();
        Context context1 = (Context) billingClient.e;
        ClientBuilder builder = new ClientBuilder(context1);
        builder.listener = billingClient;
        builder.pendingOptions = new PendingPurchaseOptions(19);
        // The order only decides which message is thrown: context first, then listener, then
        // pending options. With the listener and options just assigned, only a null context read
        // from field e can fail at this point.
        if (context1 == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else if (builder.pendingOptions == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        } else {
            PendingPurchaseOptions purchasesUpdatedListener = (PendingPurchaseOptions) builder.pendingOptions;
            purchasesUpdatedListener.getClass();
            BillingConnection connection;
            // builder.listener was assigned above, so this first branch is the one taken here; the
            // else branch builds a connection without passing a listener.
            if (builder.listener != null) {
                PendingPurchaseOptions purchasesUpdatedListener2 = (PendingPurchaseOptions) builder.pendingOptions;
                E1_2 purchasesUpdatedListener3 = (E1_2) builder.listener;
                // isExtended chooses ExtendedBillingConnection over BillingConnection, and both
                // receive the same pending options, context and listener.
                if (builder.isExtended()) {
                    connection = new ExtendedBillingConnection(purchasesUpdatedListener2, context1, purchasesUpdatedListener3);
                } else {
                    connection = new BillingConnection(purchasesUpdatedListener2, context1, purchasesUpdatedListener3);
                }
            } else {
                PendingPurchaseOptions purchasesUpdatedListener2 = (PendingPurchaseOptions) builder.pendingOptions;
                if (builder.isExtended()) {
                    connection = new ExtendedBillingConnection(purchasesUpdatedListener2, context1);
                } else {
                    connection = new BillingConnection(purchasesUpdatedListener2, context1);
                }
            }

            // The connection is stored on the client before startConnection runs, so
            // launchPurchase, which reads field i, finds it even while it is not yet ready.
            billingClient.i = connection;
            connection.startConnection(new com.google.android.material.datepicker.i_2(12, billingClient));
            getBillingClient().a = true;
        }
    }

    /**
     * Type 0 keeps the params' y value as payload; launchPurchase builds one of these after
     * checking that y is non-null and passes it to queryProductDetails.
     */
    public Dispatcher(com.google.android.material.datepicker.i_2 params) {
        this.type = 0;
        payload = (B_2) params.y;
    }

    /**
     * Type 15 keeps a ContextHelper over the context. Every other type builds a chain of cached
     * providers, each CachedProvider.of wrapping the provider before it, and stores the outermost
     * one as payload.
     */
    public Dispatcher(Context context, int i) {
        this.type = i;
        switch (i) {
            case 15:
                payload = new ContextHelper(context, 2);
                return;
            default:
                ContextProvider configurationProvider = new ContextProvider(context, 3);
                CachedProvider contextProvider = CachedProvider.of(SourceRegistry.DEFAULT);
                CachedProvider deviceManagement_method = CachedProvider.of(new LinkedProvider(configurationProvider, 26, contextProvider));
                payload = CachedProvider.of(new com.google.android.material.datepicker.i_2(14, deviceManagement_method));
                return;
        }
    }

    /**
     * Creates an empty container for the role: a HashMap for 14, a LinkedHashSet for 17, an
     * LruCache of size 500 for 19, a LinkedHashMap for 27 (the shape addMigration expects), and a
     * TimedCache with the default duration for every other type.
     */
    public Dispatcher(int type) {
        this.type = type;
        switch (type) {
            case 14:
                payload = new HashMap<>();
                new HashMap<>();
                break;
            case 17:
                payload = new LinkedHashSet<>();
                break;
            case 19:
                payload = new LruCache(500L);
                break;
            case 27:
                payload = new LinkedHashMap<>();
                break;
            default:
                U5.i_2.e("timeUnit", TimeUnit.MINUTES);
                payload = new TimedCache(Durations.DEFAULT);
                break;
        }
    }

    /**
     * Used where the caller already has the payload, as fromString does with type 29 and
     * buildTraceData does with type 28 for each subtrace.
     */
    public Dispatcher(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Leaves payload null, so until it is assigned, getBillingClient throws its RuntimeException
     * and get's default case throws IllegalStateException.
     */
    public Dispatcher(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Only a string of exactly one character goes through StatusParser.fromChar; null, empty or
     * longer strings give StatusValue.UNINITIALIZED. For example "a" becomes fromChar('a') and
     * "ab" becomes UNINITIALIZED, and both results are wrapped as type 29.
     */
    public static Dispatcher fromString(String s) {
        StatusValue clock;
        clock = (!TextUtils.isEmpty(s) && s.length() <= 1)
                ? StatusParser.fromChar(s.charAt(0))
                : StatusValue.UNINITIALIZED;
        return new Dispatcher(29, clock);
    }

    /**
     * Starts a subscription purchase for sku. If billingClient.d(sku) is false it logs and returns
     * without running the callback. With a ready connection, cached details go straight to
     * LaunchFlowCallback, or else a details query is sent whose handler later receives that
     * callback. Without a ready connection the callback runs with null.
     */
    public static void launchPurchase(Dispatcher dispatcher, Activity activity, String sku) {
        // getClass() acts as a null check: a null dispatcher throws NullPointerException here
        // before any billing work.
        dispatcher.getClass();
        E1_2 billingClient = dispatcher.getBillingClient();
        if (!billingClient.d(sku)) {
            billingClient.e("buy. Google billing service is not ready yet. (SKU is not ready yet -2)");
            return;
        }
        LaunchFlowCallback onSuccess = new LaunchFlowCallback(billingClient, 10, activity);
        BillingConnection connection = (BillingConnection) billingClient.i;
        if (connection != null && connection.isReady()) {
            // Details cached in field j, keyed by sku, let a repeat purchase of the same sku skip
            // queryProductDetails.
            ProductInfo productDetails = (ProductInfo) ((LinkedHashMap) billingClient.j).get(sku);
            if (productDetails != null) {
                onSuccess.invoke(productDetails);
                return;
            }
            // Builds a one-item request whose product type is "subs", so this path only looks up
            // subscription products.
            List productList = new ArrayList();
            ProductBuilder builder = new ProductBuilder();
            builder.productId = sku;
            builder.productType = "subs";
            productList.add(builder.build());
            com.google.android.material.datepicker.i_2 params = new com.google.android.material.datepicker.i_2(4);
            params.h(productList);
            connection = (BillingConnection) billingClient.i;
            if (connection != null) {
                if (((B_2) params.y) == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                // The request travels as a type-0 Dispatcher, and DetailsResponseHandler gets the
                // client, the callback and sku so the queried details can reach onSuccess.
                connection.queryProductDetails(new Dispatcher(params), new DetailsResponseHandler(billingClient, onSuccess, sku, 12));
                return;
            }
            U5.i_2.j("mBillingClient");
            throw null;
        }
        // On this not-ready path the message is logged through billingClient.e and onSuccess still
        // runs with null, so the caller's callback is not left waiting.
        billingClient.e("buy. Google billing service is not ready yet.(mBillingClient is not ready yet - 001)");
        onSuccess.invoke(null);
    }

    /**
     * The scrollable range starts at the left padding and ends at width minus right padding. With
     * width 400, left padding 16 and right padding 24, the range runs from 16 to 376.
     */
    @Override
    public int getScrollExtent() {
        return ((ItemLayouter) this.payload).getPaddingLeft();
    }

    @Override
    public int getMaxScroll() {
        ItemLayouter linearLayout = (ItemLayouter) this.payload;
        return linearLayout.width - linearLayout.getPaddingRight();
    }

    @Override
    public int getViewLeftOffset(View view) {
        // The left edge includes decoration and margin: view left minus decor inset minus left
        // margin. A view at left 50 with inset 4 and margin 8 gives 38.
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((ItemLayouter) this.payload).getClass();
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public int getViewRightOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((ItemLayouter) this.payload).getClass();
        // Mirrors the left case by adding instead: a view ending at 200 with right inset 4 and
        // right margin 8 reports 212.
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public View getChildAt(int i) {
        return ((ItemLayouter) this.payload).getChildAt(i);
    }

    /**
     * Storing into an AtomicReference payload means another thread reading the reference sees the
     * most recently set outcome.
     */
    @Override
    public void setValue(Outcome task) {
        ((AtomicReference) this.payload).set(task);
    }

    @Override
    public void onPageScrolled(int i, float f) {
    }

    @Override
    public void onMenuDismissed(MenuModel menu) {
        // After a menu is dismissed, the toolbar rebuilds its menu only when its overflow menu is
        // not showing, so an open overflow menu is left as it is.
        Toolbar toolbar = (Toolbar) this.payload;
        if (!toolbar.isOverflowMenuShowing()) {
            toolbar.invalidateMenu();
        }
    }

    /**
     * Declines every click by returning false, after getClass() checks that the toolbar payload is
     * not null.
     */
    @Override
    public boolean onMenuItemClick(MenuModel menu, MenuItem item) {
        ((Toolbar) this.payload).getClass();
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu calls close(false) on the root of its parent menu, and the close is
        // then forwarded to the presenter's callback when one is set.
        if (menu instanceof SubMenuModel)
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        ActionPresenter presenter = (ActionPresenter) this.payload;
        PresenterCallback callback = presenter.callback;
        if (callback != null)
            callback.onCloseMenu(menu, allMenusAreClosing);
    }

    @Override
    public boolean onSubMenuSelected(MenuModel menu) {
        ActionPresenter presenter = (ActionPresenter) this.payload;
        // The presenter's own root menu is declined. Any other menu is cast to SubMenuModel, so a
        // menu of another class throws. Its item id is then recorded as openSubMenuId, and the
        // answer comes from the callback, or is false when none is set.
        if (menu == presenter.menu) return false;
        presenter.openSubMenuId = ((SubMenuModel) menu).item.itemId;
        PresenterCallback callback = presenter.callback;
        return callback != null && callback.onSubMenuSelected(menu);
    }

    /**
     * Drops every callback and message posted with this menu as its token, which includes the
     * delayed open queued by scheduleMenuOpen.
     */
    @Override
    public void removeCallbacks(MenuModel menu, MenuEntry item) {
        ((CascadingPopup) this.payload).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void scheduleMenuOpen(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.payload;
        Handler handler = popup.handler;
        // A null token clears every pending post on this handler, not only those for this menu, so
        // only one delayed open can be pending at a time.
        handler.removeCallbacksAndMessages(null);
        ArrayList items = popup.showingMenus;
        int size = items.size();
        // If menu is not among the showing popups the loop ends without posting anything. When it
        // is found, the runnable also gets the popup after it, or null when menu is the last one
        // shown.
        for (int i = 0; i < size; i++) {
            if (menu == ((PopupInfo) items.get(i)).menu) {
                PopupInfo keyPressedItem = i + 1 < items.size() ? (PopupInfo) items.get(i + 1) : null;
                J6_2 runnable = new J6_2(this, keyPressedItem, item, menu, 3, false);
                // postAtTime counts on the uptime clock, so the target comes from uptimeMillis: at
                // uptime 1000 the open runs at 1200, and it is tagged with menu so removeCallbacks
                // can cancel it.
                long uptimeMillis = SystemClock.uptimeMillis() + 200L;
                popup.handler.postAtTime(runnable, menu, uptimeMillis);
                return;
            }
        }
    }

    @Override
    public void onScrollStateChanged(int i) {
    }

    @Override
    public Object createPair() {
        ComponentHolder pairFactory = (ComponentHolder) this.payload;
        // Pairs the holder's primary and secondary values, casting each one to its component type.
        return new ComponentPair((PrimaryComponent) pairFactory.primary, (SecondaryComponent) pairFactory.secondary);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher createDataFetcher(AssetManager assets, String path) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assets, path);
    }

    @Override
    public void onCompressedProfileDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes without a case, such as 9, log an empty message. Codes 6, 7 and 8 log at error level
     * with data cast to Throwable, so data must be a Throwable or null for them; every other code
     * logs at debug. The code is then stored as the receiver's result code.
     */
    @Override
    public void onInstallResult(int resultCode, Serializable data) {
        String message = "";
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(resultCode);
    }

    @Override
    public void onStateChanged(int resultCode) {
    }

    @Override
    public ModelLoader createLoader(MultiModelLoaderFactory multiFactory) {
        // Builds an AssetLoader over the AssetManager payload and passes this instance, which also
        // implements FetcherFactory, as its third argument.
        Object context = this.payload;
        return new AssetLoader((AssetManager) context, 0, this);
    }

    /**
     * Keys migrations by start version, each to a TreeMap keyed by end version, so the ends for
     * one start stay sorted. Adding 3 to 4 twice logs a warning and the later one replaces the
     * earlier. The payload must be a LinkedHashMap whose values are TreeMaps, as type 27 starts
     * with.
     */
    public void addMigration(Migration migration) {
        U5.i_2.e("migration", migration);
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.payload;
        Integer from = migration.startVersion;
        Object targetMap = linkedHashMap.get(from);
        if (targetMap == null) {
            targetMap = new TreeMap();
            linkedHashMap.put(from, targetMap);
        }
        TreeMap ascmap = (TreeMap) targetMap;
        int to = migration.endVersion;
        if (ascmap.containsKey(to)) {
            Log.w("ROOM", "Overriding migration " + ascmap.get(to) + " with " + migration);
        }
        ascmap.put(to, migration);
    }

    /**
     * A successful HTTP status stores the reply, updates usage for non-premium users and restores
     * input. Any other status only logs the raw response and runs the warning reset. Both paths
     * launch on the main dispatcher.
     */
    @Override
    public void onCallSuccess(Call call, ApiResponse response) {
        U5.i_2.e("call", call);
        okhttp3.Response rawResponse = response.raw;
        boolean isSuccessful = rawResponse.isSuccessful();
        ChatActivity activity = (ChatActivity) this.payload;
        if (isSuccessful) {
            GenerativeChatResponce_DataModel responseData = (GenerativeChatResponce_DataModel) response.body;
            if (responseData != null) {
                ChatComp_DataModel dataModel = responseData.getData();
                if (dataModel != null) {
                    dataModel.getMessage();
                }
            }
            int mode = ChatActivity.mode;
            // Without a sessionId no reply is saved, but the usage update and the input restore
            // still run.
            Number roomId = activity.sessionId;
            if (roomId != null) {
                long roomIdValue = roomId.longValue();
                ChatViewModel chatViewModel = activity.getChatViewModel();
                // A missing body or data gives null here. The next steps turn a missing message
                // into the literal text "null", so a saved reply is never a null string.
                ChatComp_DataModel dataModel = (responseData == null || (dataModel = responseData.getData()) == null) ? null : dataModel;
                String responseMessage = dataModel != null ? dataModel.getMessage() : null;
                if (responseMessage == null) {
                    responseMessage = "null";
                }
                // Saves the reply under this session, tagged "assistant" and passed 2 along with
                // it.
                chatViewModel.insertMessage(roomIdValue, responseMessage, 2, "assistant", new LambdaCallback(17));
            }
            TinyDB tinyDB = new TinyDB(activity);
            // The premium flag defaults to false, so a user with no stored flag is treated as
            // non-premium and counted.
            boolean isPremium = tinyDB.getBoolean("is_premium", false);
            if (!isPremium) {
                UsageViewModel viewModel = activity.getUsageViewModel();
                viewModel.getClass();
                // The usage update runs in the usage view model's scope, and requestCount then
                // rises by one for each successful reply while the user is not premium.
                WithContextKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UsageUpdateCoroutine(viewModel, null), 3);
                ChatViewModel chatViewModel2 = activity.getChatViewModel();
                chatViewModel2.requestCount++;
            }

            MainCoroutineDispatcher mainDispatcher = DispatchersHolder.dispatcher;
            // The input restore is launched on the main dispatcher, which Android UI work needs.
            WithContextKt.launch(WithContextKt.createScope(mainDispatcher), null, null, new RestoreInputCoroutine(activity, null), 3);
            return;
        }
        // On a non-success status only the raw response text is logged; nothing is saved and
        // requestCount stays the same.
        AppLogger appLogger2 = LogFactory.logger;
        Object[] errorArgs = {rawResponse.toString()};
        appLogger2.getClass();
        AppLogger.logArgs(errorArgs);
        MainCoroutineDispatcher mainDispatcher2 = DispatchersHolder.dispatcher;
        WithContextKt.launch(WithContextKt.createScope(mainDispatcher2), null, null, new WarningToastResetCoroutine(activity, null), 3);
    }

    @Override
    public void onCallFailure(Call call, Throwable throwable) {
        U5.i_2.e("call", call);
        ChatActivity activity = (ChatActivity) this.payload;
        // A request the activity has marked as cancelled only logs with no arguments and returns,
        // so no error toast reset is launched.
        if (activity.requestCancelled) {
            AppLogger appLogger = LogFactory.logger;
            Object[] noArgs = new Object[0];
            appLogger.getClass();
            AppLogger.logArgs(noArgs);
            return;
        }
        AppLogger appLogger2 = LogFactory.logger;
        Object[] arrayOf = new Object[1];
        String message = throwable.getMessage();
        // String.valueOf turns a null message into the text "null", so neither log call receives
        // null.
        arrayOf[0] = String.valueOf(message);
        appLogger2.getClass();
        AppLogger.logArgs(arrayOf);
        String message2 = throwable.getMessage();
        AppLogger.logMessage(String.valueOf(message2));
        MainCoroutineDispatcher mainDispatcher = DispatchersHolder.dispatcher;
        // The error reset is launched on the main dispatcher, after both log calls.
        WithContextKt.launch(WithContextKt.createScope(mainDispatcher), null, null, new ErrorToastResetCoroutine(activity, null), 3);
    }

    @Override
    public void onPurchaseResult(Object activityResult) {
        ResultData result;
        ProxyBillingActivityV2 activity;
        Intent data;
        Bundle extras;
        int responseCode;
        result = (ResultData) activityResult;
        activity = (ProxyBillingActivityV2) this.payload;
        activity.getClass();
        data = result.data;
        // The response code comes from n0_2.c applied to the result intent, and that code is used
        // both for forwarding and for the check below.
        responseCode = n0_2.c(data, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = activity.U;
        // The code and extras are forwarded only when the activity has a receiver set; a null
        // intent sends null extras.
        if (resultReceiver != null) {
            int code = responseCode;
            extras = data == null ? null : data.getExtras();
            resultReceiver.send(code, extras);
        }
        // Logs unless resultCode is RESULT_OK (-1) and the response code is 0. For example, a
        // resultCode of 0 with a response code of 0 is still logged.
        if (result.resultCode != -1 || responseCode != 0) {
            String message = "External offer dialog finished with resultCode: " + result.resultCode + " and billing's responseCode: " + responseCode;
            n0_2.f("ProxyBillingActivityV2", message);
        }
        // The proxy activity finishes on every path, after the forward and any log.
        activity.finish();
    }

    /**
     * Copies the payload Trace into a TraceProto: its name, start, duration, each counter's
     * current count, the attributes and the non-null sessions. Each subtrace becomes a nested
     * proto built the same way through a type-28 Dispatcher, so a trace with two subtraces makes
     * two addSubtrace calls.
     */
    public TraceProto buildTraceData() {
        TraceProtoBuilder traceMetric = TraceProto.newBuilder();
        traceMetric.setName(((Trace) this.payload).A);
        traceMetric.setStartMicros(((Trace) this.payload).H.startMicros);
        Trace trace = (Trace) this.payload;
        traceMetric.setDurationMicros(trace.H.getDurationMicros(trace.I));
        for (TraceCounter counter : (Collection<TraceCounter>) ((Trace) this.payload).B.values()) {
            String key = counter.name;
            long value = counter.count.get();
            traceMetric.putCounter(key, value);
        }
        ArrayList subtraces = ((Trace) this.payload).E;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                traceMetric.addSubtrace(new Dispatcher(28, subtrace).buildTraceData());
            }
        }
        Map attributes = ((Trace) this.payload).getAttributes();
        // copyOnWrite comes before the builder's instance is changed directly, so the attributes
        // go into the builder's own copy and not into a message that was already built.
        traceMetric.copyOnWrite();
        ((Map) TraceProto.getMutableAttributes((TraceProto) traceMetric.instance)).putAll(attributes);
        Trace trace1 = (Trace) this.payload;
        List synchronizedList = trace1.D;
        List perfSessionsList;
        // The copy is made while holding the list's own lock, so synchronized updates from other
        // threads wait until it is done. Null entries are skipped, and the copy is then made
        // read-only.
        synchronized (synchronizedList) {
            perfSessionsList = new ArrayList<>();
            for (SessionRecord perfSession : (List<SessionRecord>) synchronizedList) {
                if (perfSession != null) {
                    perfSessionsList.add(perfSession);
                }
            }
            perfSessionsList = Collections.unmodifiableList(perfSessionsList);
        }
        SessionProto[] perfSessionArray = SessionRecord.toProtos(perfSessionsList);
        // Sessions are added only when toProtos returns an array; a null result leaves the proto
        // without sessions.
        if (perfSessionArray != null) {
            List perfSessions = Arrays.asList(perfSessionArray);
            traceMetric.copyOnWrite();
            TraceProto.addAllSessions((TraceProto) traceMetric.instance, (List) perfSessions);
        }
        return (TraceProto) traceMetric.build();
    }

    @Override
    public Object get() {
        // Type 2 unwraps an injected provider and rejects a null service. Type 20 wraps a
        // ValueSource's value, and type 22 binds the payload Dispatcher to the default completion
        // source. Any other type treats payload as a LazyValue and throws IllegalStateException
        // when it is null.
        switch (this.type) {
            case 2: {
                ServiceInstance service = (ServiceInstance) ((InstanceProvider) this.payload).get();
                if (service == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return service;
            }
            case 20:
                return new WrappedValue((ValueSource) ((ValueSource) this.payload).value);
            case 22:
                CompletionSource task_completion_source = CompletionSources.DEFAULT;
                Checks.checkNotNull(task_completion_source);
                return new BoundValue((Dispatcher) this.payload, task_completion_source);
            default:
                LazyValue access = (LazyValue) this.payload;
                if (access == null) {
                    throw new IllegalStateException();
                }
                return access.get();
        }
    }

    public E1_2 getBillingClient() {
        E1_2 billingClient = (E1_2) this.payload;
        // A null payload fails here with a clear message instead of a NullPointerException later,
        // and launchPurchase and the billing constructor both read the client through this method.
        if (billingClient == null) {
            throw new RuntimeException("Call IapConnector to initialize billing service");
        }
        return billingClient;
    }
}
