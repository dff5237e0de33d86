/*
 * Builds the app's main screen and its services. onCreate checks the layout and fills a
 * ScreenBinding, asks for the notification permission on API 33 and up, and requests app-update
 * info. It also starts the view model's init coroutine, wires a three-page pager to a bottom
 * navigation bar and may start an in-app review request. Lazy fields create the view model, ad
 * manager, update manager and review manager on first use. A static AppEvents callback points at
 * this instance from onCreate until onDestroy releases it. onResume rebuilds the tab controller
 * and refreshes the count and premium views, and the back key shows an exit dialog instead of
 * closing the screen at once.
 */
package deep.ai.art.chat.assistant.Views.Activities.MainAct;

import tasks.CompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import playlog.PlayCoreLogger;

import databinding.ScreenBinding;

import dialogs.AppDialog;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import viewcompat.ViewStateRegistry;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.activity.EdgeToEdge;

import kotlinx.coroutines.BuildersKt;

import deep.ai.art.chat.assistant.Utils_for_App.CustomPagerView;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.AdsUtils_Kt;
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.nativeAd.NativeAdFrameView;
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LangugeBaseActivity;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import errors.PlayApiException;

import tabs.TabController;

import androidx.fragment.app.FragmentManager;

import playconnection.ServiceConnectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.WeakHashMap;

import listeners.SuccessListener;

import support.InsetsListener;
import kotlin.LazyKt;

import mainactions.CallbackAction;
import mainactions.DialogClickAction;
import mainactions.DismissAction;
import mainactions.LazyProvider;
import mainactions.MainCallbacks;
import mainactions.ManagerProvider;
import mainactions.ViewClickAction;

import androidx.viewbinding.ViewBindings;

import adapters.MainPagerAdapter;

import clicks.DialogActionListener;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import appupdate.AppUpdateManagerImpl;
import appupdate.AppUpdateService;
import appupdate.ServiceTask;
import appupdate.TaskUtils;

import viewmodel.InitJob;
import viewmodel.MainViewModel;

import firsttab.FirstTabFragment;
import secondtab.SecondTabFragment;
import thirdtab.AdManager;
import thirdtab.ThirdTabFragment;

import events.AppEvents;

import logtree.LogTree;

import review.ReviewManagerImpl;
import review.ReviewRequest;
import review.ReviewService;

import reviewconnection.ConnectionTask;
import reviewconnection.ReviewConnection;

import reviewlog.ReviewLogger;

import reviewerrors.ReviewErrors;

import status.StatusListener;

import updates.UpdateListener;

import touch.PagerTouchListener;

import java.util.Arrays;

/**
 * Screen views live in binding, which onCreate assigns once; onResume and the listeners read it,
 * so they rely on onCreate having finished without throwing.
 */
public final class MainActivity extends LangugeBaseActivity {
    public static final int DEFAULT_PAGE;
    public ScreenBinding binding;
    /**
     * Replaced with a fresh TabController on every onResume; the listeners added there belong only
     * to that newest instance.
     */
    public TabController tabController;
    /**
     * Created in onCreate and given three fragments and three titles before the pager receives it;
     * fragments and titles are parallel lists, so each page must be added to both at the same
     * index.
     */
    public MainPagerAdapter pagerAdapter;
    /**
     * Both delegates are kotlin Lazy values stored as Object; getViewModel and onCreate cast them
     * back to Lazy and then to MainViewModel or AdManager, so provider index 0 must yield the view
     * model and index 1 the ad manager.
     */
    public final Object viewModel$delegate = LazyKt.lazy(new LazyProvider(this, 0));
    public final Object adManager$delegate = LazyKt.lazy(new LazyProvider(this, 1));
    public final int requestCode;
    /**
     * onCreate casts this value to AppUpdateManagerImpl, and reviewManager's value to
     * ReviewManagerImpl, so ManagerProvider index 0 and index 1 must produce those types.
     */
    public final Lazy appUpdateManager;
    public final Lazy reviewManager;
    public final ActivityResultLauncher permissionLauncher;

    static {
        DEFAULT_PAGE = 0;
    }

    public MainActivity() {
        new Handler(Looper.getMainLooper());
        this.requestCode = 123;
        this.appUpdateManager = LazyKt.lazy(new ManagerProvider(this, 0));
        this.reviewManager = LazyKt.lazy(new ManagerProvider(this, 1));
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created here; onCreate later launches it with the notification permission name, and
        // MainCallbacks index 2 receives the result.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainCallbacks(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // Inflates a new dialog layout on each back press, then checks the required children by
        // id, one after another; i always holds the id being checked, so the exception at the end
        // names the first child that is absent.
        View inflate = getLayoutInflater().inflate(2131492931, null, false);
        int i = 2131296507;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296507);
        if (textView != null) {
            i = 2131296536;
            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296536)) != null) {
                i = 2131296537;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296537);
                if (textView2 != null) {
                    i = 2131296741;
                    NativeAdFrameView nativeAdFrameView = (NativeAdFrameView) ViewBindings.findChildViewById(inflate, 2131296741);
                    if (nativeAdFrameView != null) {
                        i = 2131296986;
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296986)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            final AppDialog exitDialog = new AppDialog(this);
                            exitDialog.setContentView(constraintLayout);
                            // Users whose is_premium flag is true get no native ad in the dialog;
                            // the flag defaults to false, so a missing entry counts as not
                            // premium.
                            if (!new TinyDB(this).getBoolean("is_premium", false)) {
                                AdsUtils_Kt.loadSmallMediumSizeNativeAds(this, 2131886360, nativeAdFrameView);
                            }
                            // Only two of the five checked children get click listeners; the
                            // others only have to exist for the dialog to be shown.
                            textView2.setOnClickListener(new DialogActionListener(exitDialog, 10, this));
                            textView.setOnClickListener(new DismissAction(exitDialog, 0));
                            exitDialog.show();
                            // Returning here skips the throw; the throw is reached only when one
                            // of the nested lookups came back null.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id held in i into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // Same check-by-id pattern as onBackPressed: ten child lookups, each guarded, with i set
        // before each one so the final exception reports the missing id.
        View inflate = getLayoutInflater().inflate(2131492899, null, false);
        int i = 2131296257;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296257);
        if (frameLayout != null) {
            i = 2131296352;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296352);
            if (linearLayout != null) {
                i = 2131296391;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(inflate, 2131296391);
                if (bottomNavigationView != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                    i = 2131296664;
                    // The toolbar is only checked for presence and is not stored in the binding;
                    // the same holds for the inner constraint layout checked further down.
                    if (((Toolbar) ViewBindings.findChildViewById(inflate, 2131296664)) != null) {
                        i = 2131296803;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296803);
                        if (textView != null) {
                            i = 2131296812;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296812);
                            if (imageView != null) {
                                i = 2131296869;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296869);
                                if (textView2 != null) {
                                    i = 2131296895;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296895);
                                    if (imageView2 != null) {
                                        i = 2131297010;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131297010)) != null) {
                                            i = 2131297074;
                                            CustomPagerView pagerView = (CustomPagerView) ViewBindings.findChildViewById(inflate, 2131297074);
                                            if (pagerView != null) {
                                                // The binding keeps the root and eight children; the
                                                // two verified-but-unused views are left out.
                                                ScreenBinding screenBinding = new ScreenBinding(0);
                                                screenBinding.adFrame = frameLayout;
                                                screenBinding.bannerLayout = linearLayout;
                                                screenBinding.bottomNav = bottomNavigationView;
                                                screenBinding.root = rootLayout;
                                                screenBinding.countText = textView;
                                                screenBinding.premiumButton = imageView;
                                                screenBinding.titleText = textView2;
                                                screenBinding.actionButton = imageView2;
                                                screenBinding.pager = pagerView;
                                                this.binding = screenBinding;
                                                // binding is assigned before setContentView and
                                                // before any code below reads it; the insets,
                                                // navigation, pager and button setup all go through
                                                // this field.
                                                setContentView(rootLayout);
                                                int uiMode = getResources().getConfiguration().uiMode;
                                                // Content draws behind the system bars. Insets are
                                                // handled by the listener set on the root below.
                                                WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                                                Window window = getWindow();
                                                View decorView = getWindow().getDecorView();
                                                // WindowInsetsControllerCompat chooses its implementation
                                                // from the API level.
                                                new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
                                                InsetsListener insetsListener = new InsetsListener(4);
                                                WeakHashMap registry = ViewStateRegistry.registry;
                                                // The listener goes on the root, which receives the
                                                // insets now that the window no longer fits its
                                                // decor to the system bars.
                                                ViewCompat.setOnApplyWindowInsetsListener(binding.root, insetsListener);
                                                // The runtime notification permission exists only
                                                // from API 33; checkSelfPermission returns 0 when it
                                                // is granted, so any other value means the app still
                                                // has to ask.
                                                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                                                    // When the system reports that a rationale should be
                                                    // shown, an explanation dialog appears first; its OK
                                                    // button is handled by DialogClickAction, and Cancel
                                                    // has a null listener, so it only closes the dialog.
                                                    // Otherwise the system prompt is launched directly.
                                                    if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                                                        new AlertDialog.Builder(this).setTitle("Notification Permission").setMessage("This app needs notification permission to notify you of important updates.").setPositiveButton("OK", new DialogClickAction(this, 0)).setNegativeButton("Cancel", null).show();
                                                    } else {
                                                        this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                                    }
                                                }
                                                // First access to the lazy update manager, so it is
                                                // created here during onCreate.
                                                AppUpdateManagerImpl updateManager = (AppUpdateManagerImpl) this.appUpdateManager.getValue();
                                                String packageName = updateManager.context.getPackageName();
                                                PlayCoreLogger logger = AppUpdateService.logger;
                                                AppUpdateService updateService = updateManager.service;
                                                ServiceConnectionManager connection = updateService.connection;
                                                Task updateInfoTask;
                                                // A null connection means there is no service to
                                                // ask; the result is then a task that has already
                                                // failed, and the success listener added below does
                                                // not run for it.
                                                if (connection == null) {
                                                    // Play Store service is unavailable, report error code -9
                                                    Object[] errorArgs = {-9};
                                                    // Log level 6 is Log.ERROR, so the message is
                                                    // formatted only when error logging is enabled for
                                                    // the PlayCore tag.
                                                    if (Log.isLoggable("PlayCore", 6)) {
                                                        Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", errorArgs));
                                                    }
                                                    updateInfoTask = TaskUtils.forException(new PlayApiException(-9));
                                                } else {
                                                    logger.log("requestUpdateInfo(%s)", packageName);
                                                    // The request is not run here: it is posted to the
                                                    // connection's own handler, and the completion
                                                    // source's task is returned at once and completes
                                                    // later from that handler.
                                                    CompletionSource updateSource = new CompletionSource();
                                                    ServiceTask updateRequest = new ServiceTask(updateService, updateSource, packageName, updateSource);
                                                    // The request task is nested inside the connection
                                                    // task, and only the outer task is posted.
                                                    ServiceTask connectionTask = new ServiceTask(connection, updateSource, updateSource, updateRequest);
                                                    connection.getHandler().post(connectionTask);
                                                    updateInfoTask = updateSource.task;
                                                }
                                                CallbackAction updateCallback = new CallbackAction(this, 0);
                                                SuccessListener successListener = new SuccessListener(updateCallback);
                                                // Registered on TaskExecutors.MAIN_THREAD so
                                                // CallbackAction index 0 runs on the UI thread and
                                                // may touch views.
                                                updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                                                MainViewModel viewModel = getViewModel();
                                                // InitJob runs in the view model's scope, so it is
                                                // cancelled when the view model is cleared, not when
                                                // this activity is recreated while the view model
                                                // survives.
                                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitJob(viewModel, null));
                                                ((BottomNavigationView) binding.bottomNav).setItemIconTintList(null);
                                                ((BottomNavigationView) binding.bottomNav).setOnItemSelectedListener(new MainCallbacks(this, 0));
                                                FragmentManager fragmentManager = getSupportFragmentManager();
                                                MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager);
                                                this.pagerAdapter = adapter;
                                                // Page indices 0, 1 and 2 follow the order of these
                                                // three additions, each fragment paired with its
                                                // title string.
                                                FirstTabFragment firstTab = new FirstTabFragment();
                                                String firstTitle = getString(2131886288);
                                                adapter.fragments.add(firstTab);
                                                adapter.titles.add(firstTitle);
                                                MainPagerAdapter adapter2 = this.pagerAdapter;
                                                if (adapter2 != null) {
                                                    SecondTabFragment secondTab = new SecondTabFragment();
                                                    String secondTitle = getString(2131886131);
                                                    adapter2.fragments.add(secondTab);
                                                    adapter2.titles.add(secondTitle);
                                                }
                                                MainPagerAdapter adapter3 = this.pagerAdapter;
                                                if (adapter3 != null) {
                                                    ThirdTabFragment thirdTab = new ThirdTabFragment();
                                                    String thirdTitle = getString(2131886523);
                                                    adapter3.fragments.add(thirdTab);
                                                    adapter3.titles.add(thirdTitle);
                                                }
                                                ((CustomPagerView) binding.pager).setPageScrollEnabled(false);
                                                ((CustomPagerView) binding.pager).setOffscreenPageLimit(2);
                                                ((CustomPagerView) binding.pager).setSaveFromParentEnabled(false);
                                                ((CustomPagerView) binding.pager).setAdapter(this.pagerAdapter);
                                                ((CustomPagerView) binding.pager).setOnTouchListener(new PagerTouchListener(1, this));
                                                // 8 is View.GONE: both branches hide the banner, and
                                                // premium users also lose the premium button, which
                                                // onResume sets again each time the screen returns.
                                                if (new TinyDB(this).getBoolean("is_premium", false)) {
                                                    ((LinearLayout) binding.bannerLayout).setVisibility(8);
                                                    ((ImageView) binding.premiumButton).setVisibility(8);
                                                } else {
                                                    ((LinearLayout) binding.bannerLayout).setVisibility(8);
                                                }
                                                // Initializes the ad manager eagerly
                                                AdManager adManager = (AdManager) ((Lazy) this.adManager$delegate).getValue();
                                                ((ImageView) binding.actionButton).setOnClickListener(new ViewClickAction(this, 0));
                                                ((ImageView) binding.premiumButton).setOnClickListener(new ViewClickAction(this, 1));
                                                // This is a static field, so it holds the callback
                                                // of whichever MainActivity ran onCreate last, until
                                                // that activity's onDestroy releases it.
                                                AppEvents.actionCallback = new CallbackAction(this, 1);
                                                // The rated flag and the open count are read from
                                                // the view model's prefs and logged before the check
                                                // below reads them again.
                                                Object[] ratedArgs = {String.valueOf(getViewModel().prefs.getBoolean("IS_APP_RATED", false))};
                                                LogTree.log(ratedArgs);
                                                LogTree.log(String.valueOf(getViewModel().prefs.getInt("APPOPEN_COUNT", 0)));
                                                // The review is requested only when the app is not
                                                // yet rated and has been opened more than twice: a
                                                // count of 3 qualifies, a count of 2 does not.
                                                if (!getViewModel().prefs.getBoolean("IS_APP_RATED", false) && getViewModel().prefs.getInt("APPOPEN_COUNT", 0) > 2) {
                                                    Object[] reviewArgs = new Object[1];
                                                    // First access to the lazy review manager happens
                                                    // here, and only on this path.
                                                    ReviewService reviewService = ((ReviewManagerImpl) this.reviewManager.getValue()).service;
                                                    reviewArgs[0] = reviewService.packageName;
                                                    ReviewLogger reviewLogger = ReviewService.logger;
                                                    reviewLogger.info("requestInAppReview (%s)", reviewArgs);
                                                    ReviewConnection reviewConnection = reviewService.connection;
                                                    Task requestReviewFlow;
                                                    if (reviewConnection == null) {
                                                        // Play Store is missing, fail the review flow with error code -1
                                                        Object[] noArgs = new Object[0];
                                                        if (Log.isLoggable("PlayCore", 6)) {
                                                            Log.e("PlayCore", ReviewLogger.format(reviewLogger.tag, "Play Store app is either not installed or not the official version", noArgs));
                                                        }
                                                        Locale locale = Locale.getDefault();
                                                        Integer errorCode = -1;
                                                        HashMap errorNames = ReviewErrors.errorNames;
                                                        Integer errorKey = -1;
                                                        // The message adds the name from
                                                        // ReviewErrors.errorNames plus a reference anchor
                                                        // when -1 has an entry, and an empty string
                                                        // otherwise; the status code stays -1 either way.
                                                        String message = String.format(locale, "Review Error(%d): %s", errorCode, !errorNames.containsKey(errorKey) ? "" : errorNames.get(errorKey) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ReviewErrors.errorAnchors.get(errorKey) + ")");
                                                        Status status = new Status(-1, message);
                                                        // A task that has already failed still reaches the
                                                        // complete listener below, so MainCallbacks index 3
                                                        // runs for failure as well as for success.
                                                        requestReviewFlow = TaskUtils.forException(new PlayApiException(status));
                                                    } else {
                                                        // Same queuing pattern as the update request: the
                                                        // review request is nested in a connection task
                                                        // posted to the connection's handler, and the task
                                                        // completes later.
                                                        CompletionSource reviewSource = new CompletionSource();
                                                        ReviewRequest reviewRequest = new ReviewRequest(reviewService, reviewSource, reviewSource);
                                                        ConnectionTask reviewTask = new ConnectionTask(reviewConnection, reviewSource, reviewSource, reviewRequest);
                                                        reviewConnection.getHandler().post(reviewTask);
                                                        requestReviewFlow = reviewSource.task;
                                                    }
                                                    requestReviewFlow.addOnCompleteListener(new MainCallbacks(this, 3));
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new controller with two titles from string resources is built on every resume, and the
        // previous one is dropped along with its listeners.
        TabController controller = new TabController(this, Arrays.asList(new String[]{getString(2131886087), getString(2131886082)}));
        this.tabController = controller;
        ((ArrayList) controller.getListeners().primaryListeners).add(new StatusListener(this, 2));
        TabController currentController = this.tabController;
        if (currentController != null) {
            ((ArrayList) currentController.getListeners().secondaryListeners).add(new UpdateListener(this, 1));
        }
        ((TextView) binding.countText).setText(String.valueOf(getViewModel().getCount()));

        // Unlike onCreate, the non-premium branch sets the premium button back to visible (0), so
        // a premium flag turned on while the screen was away takes effect on return.
        if (new TinyDB(this).getBoolean("is_premium", false)) {
            ((LinearLayout) binding.bannerLayout).setVisibility(8);
            ((View) binding.premiumButton).setVisibility(8);
            return;
        } else {
            ((LinearLayout) binding.bannerLayout).setVisibility(8);
            ((View) binding.premiumButton).setVisibility(0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only this activity's own model-pick callback is released: a newer MainActivity, such as
        // the one a language change starts, may already have set its own.
        if (AppEvents.actionCallback instanceof CallbackAction && ((CallbackAction) AppEvents.actionCallback).activity == this) {
            AppEvents.actionCallback = null;
        }
    }

    /**
     * Each call goes through the lazy delegate, so the view model is created on the first call and
     * the same instance is returned after that.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) ((Lazy) this.viewModel$delegate).getValue();
    }
}
