/*
 * Sets up process-wide state when the app starts. attachBaseContext runs first: it stores the base
 * context and language manager in static fields, then installs secondary dex files unless the VM
 * does that itself. onCreate then starts the Koin container, initializes Firebase and reads its
 * monitor component, and creates the interstitial ad and app-open manager. It preloads native ads
 * unless the stored "is_premium" flag is set. Any throwable from onCreate is rethrown unchanged,
 * and onTerminate stops the Koin instance that onCreate started.
 */
package deep.ai.art.chat.assistant.Utils_for_App.AppClass;

import ads.AppOpenManager;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import org.koin.core.KoinApplication;

import com.appsstudio360.FCM.services.FcmFireBaseMessagingService;

import core.ContextHolder;

import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.AdsUtils_Kt;
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.MyInterstitialAd;

import dex.MultiDexInstaller;

import org.koin.core.error.KoinAppAlreadyStartedException;

import firebase.FirebaseCore;
import firebase.FirebaseStartup;

import org.koin.core.context.GlobalContext;

import java.io.File;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import logging.LogTree;

import monitor.MonitorComponent;

import provider.ServiceProvider;

import setup.KoinSetup;

import transport.TransportService;

public final class DeepAI_AppClass extends Application {

    /**
     * Null until attachBaseContext runs, so code reading it must not run before the application
     * object is attached.
     */
    public static ContextHolder sharedInstance;
    /** Applies the stored app language to each activity's context (LangugeBaseActivity). */
    public static localization.LanguageManager localeManager;

    public final ConcurrentLinkedQueue pendingTasks = new ConcurrentLinkedQueue();

    public boolean initialized;

    public boolean loggingEnabled;
    public MyInterstitialAd interstitialAd;
    public boolean isAdShowing;

    @Override
    public final void attachBaseContext(Context base) {
        // A null base throws NullPointerException here, before either static field or the
        // superclass is set.
        sharedInstance = new ContextHolder(Objects.requireNonNull(base), 16);
        localeManager = new localization.LanguageManager(base);
        super.attachBaseContext(base);

        // Installs secondary dex files when the VM has no native multidex support
        HashSet installedApks = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // The early return skips the final "install done" log.
        if (MultiDexInstaller.vmSupportsMultiDex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        // An install failure is logged and rethrown as a RuntimeException with only the message,
        // which aborts app start; a missing ApplicationInfo instead returns quietly.
        try {
            ApplicationInfo info = null;
            try {
                info = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
            }
            if (info == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // Passes the APK path and the app's private data directory.
            MultiDexInstaller.install(this, new File(info.sourceDir), new File(info.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }



    @Override
    public final void onCreate() {
        try {
            super.onCreate();

            GlobalContext lock = GlobalContext.INSTANCE;
            KoinSetup koinSetup = new KoinSetup(3, this);
            // The lock makes registration of the global Koin instance happen once. A second start
            // throws KoinAppAlreadyStartedException and leaves the first instance in place.
            synchronized (lock) {
                KoinApplication koinApp = KoinApplication.Companion.init();
                // The check is inside the lock, so two starts cannot both see no instance.
                if (GlobalContext.INSTANCE.getOrNull() != null) {
                    throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
                }
                // The configuration must be applied before createEagerInstances, which builds the
                // definitions marked eager.
                koinSetup.invoke(koinApp);
                koinApp.createEagerInstances();
            }

            // Must precede the log and the MonitorComponent lookup, both of which read
            // FirebaseCore.getInstance().
            FirebaseCore.initialize(this);
            LogTree.log(new Object[]{"FirebaseApp is initialized: " + FirebaseCore.getInstance()});
            AtomicInteger count = FcmFireBaseMessagingService.count;
            FirebaseStartup.run();

            MonitorComponent monitor = (MonitorComponent) FirebaseCore.getInstance().get(MonitorComponent.class);
            // Checked before monitor.app is used to fetch TransportService.
            monitor.app.checkActive();
            monitor.provider = (ServiceProvider) monitor.app.get(TransportService.class);

            pendingTasks.clear();


            interstitialAd = new MyInterstitialAd(this);

            new AppOpenManager(this);
            // A missing key reads as false, so a new install counts as non-premium and loads ads.
            boolean isItPremium = new TinyDB(this).getBoolean("is_premium", false);


            if (!isItPremium) {
                AdsUtils_Kt.preLoadNativeAds(this, 2131886360, 2);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only gives the catch block an ending the
            // compiler accepts.
            throw sneakyThrow(thrown);
        }

    }

    // Called only in emulated processes (tests), never on a device: the Koin started here ends
    // with this app object, so the next one in the same process can start its own.
    @Override
    public void onTerminate() {
        // Locks the same object as onCreate, so a start and a stop cannot interleave.
        synchronized (GlobalContext.INSTANCE) {
            GlobalContext.INSTANCE.stopKoin();
        }
        super.onTerminate();
    }

    // Rethrows checked exceptions from undeclared Kotlin code without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure the cast to T is not checked at runtime, so checked exceptions pass
        // through unwrapped.
        throw (T) thrown;
    }


}
