/*
 * Shows a generated image full screen with its prompt, and lets the user share it or save it, with
 * a watermark for non-premium users. onCreate inflates and checks the layout, builds the binding,
 * loads the image from the "image_path" extra with Glide, and wires the toolbar, prompt and action
 * buttons; the "is_premium" flag in TinyDB decides whether ads load. saveImage asks for storage
 * permission below API 29 and otherwise starts a plain or watermark job on the IO dispatcher;
 * onRequestPermissionsResult resumes the save from the file kept in the view model.
 * saveImagePublic draws the watermark, writes a PNG and records the outcome in the view model,
 * where the saved flag sends any later call down the already-saved branch.
 */
package deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct;

import adcallbacks.AdDismissCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewbinding.ViewBindings;

import garvara.AlreadySavedTask;
import garvara.GarvaRaClickListener;
import garvara.FileClickListener;
import garvara.PlainSaveJob;
import garvara.PromptClickListener;
import garvara.SaveCompletedTask;
import garvara.WatermarkSaveJob;

import callbacks.ActivityCallbacks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import databinding.ArtResultBinding;
import databinding.ToolbarBinding;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ApiClient;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.AdsUtils_Kt;
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.MyInterstitialAd;
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.nativeAd.NativeAdFrameView;
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LangugeBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;

import logging.DebugLog;

import notifications.SaveNotifier;

import providers.LazyProvider;

import usage.UsageLimiter;

import utils.ImageUtils;

import viewmodel.ArtResultViewModel;

public final class GarvaRaActivity extends LangugeBaseActivity {
    /**
     * Fixed at 0 by the static initializer below and never reassigned.
     */
    public static final int DEFAULT_FLAGS;
    /**
     * Set once in onCreate after every required view is found; the other lifecycle methods read it
     * and assume onCreate completed.
     */
    public ArtResultBinding binding;
    /**
     * Registered at the end of onCreate, which meets the rule that registerForActivityResult runs
     * before the activity is started; results go to ActivityCallbacks.
     */
    public ActivityResultLauncher launcher;
    /**
     * Obtained through ViewModelProvider, so the saved flag, savedFile and resultFile outlive
     * configuration changes that recreate this activity.
     */
    public ArtResultViewModel viewModel;
    /**
     * Assigned in onCreate from an ApiClient built on this activity.
     */
    public ApiClient helper;
    public boolean pendingSave;
    /** The save button copies the image into Downloads (PlainSaveJob); otherwise the download step shares it. */
    public boolean saveToDownloads;
    /**
     * Built on first getValue, which happens in onCreate when the credits text is filled; the
     * field is typed Object, so each use casts it to Lazy and then to UsageLimiter.
     */
    public final Object usageCounter = LazyKt.lazy(new LazyProvider(8, this));
    /**
     * Resolved from this activity's Koin scope while the activity object is constructed, before
     * onCreate runs.
     */
    public final MyInterstitialAd interstitialAd = AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(MyInterstitialAd.class), null, null);

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class runs first so its setup is in place before the layout is inflated.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated without a parent and not attached; setContentView attaches the root only after
        // every required child has been found.
        View view = getLayoutInflater().inflate(2131492892, null, false);
        ArtResultBinding newBinding = null;
        ConstraintLayout rootLayout = null;
        int missingId;
        // Each step stores the ID it is about to look up in missingId and breaks out of this block
        // if the view is absent, leaving newBinding null. The check after the block then names the
        // first missing ID. Some IDs are checked but not kept in the binding.
        missingView: {
            missingId = 2131296363;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296460;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296564;
            if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296565;
            FrameLayout imageFrame = ViewBindings.findChildViewById(view, missingId);
            if (imageFrame == null) {
                break missingView;
            }
            missingId = 2131296566;
            ImageView resultImage = ViewBindings.findChildViewById(view, missingId);
            if (resultImage == null) {
                break missingView;
            }
            missingId = 2131296581;
            Guideline guideline = ViewBindings.findChildViewById(view, missingId);
            if (guideline == null) {
                break missingView;
            }
            missingId = 2131296612;
            View toolbarView = ViewBindings.findChildViewById(view, missingId);
            if (toolbarView == null) {
                break missingView;
            }
            // The toolbar's children are checked the same way, inside the included toolbar view,
            // with toolbarMissingId recording the failure.
            ToolbarBinding toolbarBinding = null;
            int toolbarMissingId;
            toolbarViews: {
                toolbarMissingId = 2131296332;
                Toolbar toolbar = ViewBindings.findChildViewById(toolbarView, toolbarMissingId);
                if (toolbar == null) {
                    break toolbarViews;
                }
                toolbarMissingId = 2131296352;
                LinearLayout premiumLayout = ViewBindings.findChildViewById(toolbarView, toolbarMissingId);
                if (premiumLayout == null) {
                    break toolbarViews;
                }
                toolbarMissingId = 2131296508;
                ImageView saveButton = ViewBindings.findChildViewById(toolbarView, toolbarMissingId);
                if (saveButton == null) {
                    break toolbarViews;
                }
                toolbarMissingId = 2131296543;
                if ((ImageView) ViewBindings.findChildViewById(toolbarView, toolbarMissingId) == null) {
                    break toolbarViews;
                }
                toolbarMissingId = 2131296803;
                TextView creditsText = ViewBindings.findChildViewById(toolbarView, toolbarMissingId);
                if (creditsText == null) {
                    break toolbarViews;
                }
                toolbarMissingId = 2131296869;
                TextView titleText = ViewBindings.findChildViewById(toolbarView, toolbarMissingId);
                if (titleText == null) {
                    break toolbarViews;
                }
                toolbarMissingId = 2131296896;
                ImageView shareButton = ViewBindings.findChildViewById(toolbarView, toolbarMissingId);
                if (shareButton == null) {
                    break toolbarViews;
                }
                toolbarMissingId = 2131297010;
                if ((ConstraintLayout) ViewBindings.findChildViewById(toolbarView, toolbarMissingId) == null) {
                    break toolbarViews;
                }
                ConstraintLayout toolbarRoot = (ConstraintLayout) toolbarView;
                toolbarBinding = new ToolbarBinding(toolbar, premiumLayout, saveButton, creditsText, titleText, shareButton);
            }
            // A missing toolbar child throws here with its own ID rather than breaking out of the
            // outer block.
            if (toolbarBinding == null) {
                String s = "Missing required view with ID: "
                        .concat(toolbarView.getResources().getResourceName(toolbarMissingId));
                throw new NullPointerException(s);
            }
            missingId = 2131296615;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296659;
            ImageView headerImage = ViewBindings.findChildViewById(view, missingId);
            if (headerImage == null) {
                break missingView;
            }
            // Assigned before the remaining checks, but it is only used if all of them pass, since
            // any later failure throws at the null check below.
            rootLayout = (ConstraintLayout) view;
            missingId = 2131296741;
            NativeAdFrameView nativeAdView = ViewBindings.findChildViewById(view, missingId);
            if (nativeAdView == null) {
                break missingView;
            }
            missingId = 2131296821;
            TextView promptText = ViewBindings.findChildViewById(view, missingId);
            if (promptText == null) {
                break missingView;
            }
            missingId = 2131296845;
            ImageView actionButton = ViewBindings.findChildViewById(view, missingId);
            if (actionButton == null) {
                break missingView;
            }
            missingId = 2131296846;
            ImageView promptExtraButton = ViewBindings.findChildViewById(view, missingId);
            if (promptExtraButton == null) {
                break missingView;
            }
            missingId = 2131296898;
            ImageView promptButton = ViewBindings.findChildViewById(view, missingId);
            if (promptButton == null) {
                break missingView;
            }
            missingId = 2131296983;
            TextView promptTitle = ViewBindings.findChildViewById(view, missingId);
            if (promptTitle == null) {
                break missingView;
            }
            missingId = 2131297070;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(view, missingId);
            if (bottomFrame == null) {
                break missingView;
            }
            missingId = 2131297076;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131297077;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            // Only the views the screen uses later are stored; the ones checked only by cast are
            // not kept.
            newBinding = new ArtResultBinding(0);
            newBinding.imageFrame = imageFrame;
            newBinding.resultImage = resultImage;
            newBinding.guideline = guideline;
            newBinding.toolbarBinding = toolbarBinding;
            newBinding.headerImage = headerImage;
            newBinding.nativeAdView = nativeAdView;
            newBinding.promptText = promptText;
            newBinding.actionButton = actionButton;
            newBinding.promptExtraButton = promptExtraButton;
            newBinding.promptButton = promptButton;
            newBinding.promptTitle = promptTitle;
            newBinding.bottomFrame = bottomFrame;
        }
        // Reached either when every view was found or after a break; missingId then holds the ID
        // that failed, turned into its resource name for the message.
        if (newBinding == null) {
            String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(s);
        }
        binding = newBinding;
        setContentView(rootLayout);
        // With the decor no longer fitting system windows, content draws behind the status and
        // navigation bars; the listener set below on R.id.main is what reacts to the insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Passing false asks for light status-bar icons, suited to a dark background.
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Picks the insets controller implementation for the running API level
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
        View findViewById = findViewById(R.id.main);
        // Insets are handed to ActivityCallbacks for the root view with ID main.
        ActivityCallbacks insetsListener = new ActivityCallbacks(14);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);
        // Created before the click listeners are wired, since the save path reads and writes
        // viewModel.
        this.viewModel = new ViewModelProvider(this).get(ArtResultViewModel.class);
        ((ToolbarBinding) binding.toolbarBinding).toolbar.setNavigationOnClickListener(new GarvaRaClickListener(this, 0));
        ((ToolbarBinding) binding.toolbarBinding).titleText.setText(getResources().getString(R.string.go_full_screen));
        TextView textView = ((ToolbarBinding) binding.toolbarBinding).creditsText;
        Object counter = this.usageCounter;
        // Reading the lazy here creates the UsageLimiter; its current count is shown as the
        // credits text.
        textView.setText(String.valueOf(((UsageLimiter) ((Lazy) counter).getValue()).getCount()));
        Object[] objArr = new Object[1];
        Intent intent = getIntent();
        // Both extras may be absent; the prompt key is spelled "user_propmt" and must match the
        // sender exactly.
        String stringExtra = intent.getStringExtra("image_path");
        String prompt = getIntent().getStringExtra("user_propmt");
        // String.valueOf turns a missing path into the text "null", so the log line always has a
        // string.
        objArr[0] = String.valueOf(stringExtra);
        DebugLog.log(objArr);
        DebugLog.log(String.valueOf(prompt));
        // A null or empty prompt hides the prompt title, text and button; promptExtraButton stays
        // visible either way.
        if (prompt != null && prompt.length() != 0) {
            ((TextView) binding.promptText).setText(prompt);
        } else {
            binding.promptTitle.setVisibility(View.GONE);
            binding.promptText.setVisibility(View.GONE);
            binding.promptButton.setVisibility(View.GONE);
        }
        // Premium users get today's date, formatted yyyy-MM-dd with Locale.US so the digits stay
        // ASCII on any device locale, stored under "last_image_usage_date". The guideline and
        // native ad are hidden, and no ads are requested.
        if (new TinyDB(this).getBoolean("is_premium", false)) {
            UsageLimiter usageLimiter = (UsageLimiter) ((Lazy) counter).getValue();
            String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            usageLimiter.prefs.putString("last_image_usage_date", format);
            binding.guideline.setVisibility(View.GONE);
            ((NativeAdFrameView) binding.nativeAdView).setVisibility(View.GONE);
        } else {
            // The interstitial is loaded now so that onBackPressed can show it if loading has
            // finished by then.
            interstitialAd.loadInterstitialAds();
            AdsUtils_Kt.loadSmallMediumSizeNativeAds(this, R.string.ads_native_id, (NativeAdFrameView) binding.nativeAdView);
        }
        DebugLog.log(String.valueOf(stringExtra));
        // Without an image path nothing is loaded, and the share and save buttons get no click
        // listener.
        if (stringExtra != null) {
            File file = new File(stringExtra);
            RequestManager requestManager = Glide.with(this);
            String path = file.getPath();
            // This first request carries the default_image placeholder; the options applied later
            // replace it with the spinner.
            RequestBuilder imageRequest = requestManager.load(path)
                    .apply(new RequestOptions().placeholder(R.drawable.default_image));
            // Each setter invalidates the spinner so it redraws. setColorSchemeColors also starts
            // the ring at the first (here the only) color.
            CircularProgressDrawable spinner = new CircularProgressDrawable(this);
            spinner.setStrokeWidth(5.0f);
            spinner.setCenterRadius(30.0f);
            spinner.setColorSchemeColors(getColor(R.color.colorSecondary));
            spinner.start();
            RequestOptions spinnerOptions = new RequestOptions();
            // Glide's option setters change the instance they are called on and return it, so
            // every setting in this chain, including the lock, ends up on spinnerOptions.
            RequestOptions withSpinner = spinnerOptions.placeholder(spinner);
            // The image is downsampled and transformed with FIT_CENTER, so it keeps its aspect
            // ratio and fits inside the ImageView.
            RequestOptions scaled = withSpinner.downsample(DownsampleStrategy.FIT_CENTER).transform(new FitCenter());
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            Option<Bitmap.CompressFormat> compressionOption = BitmapEncoder.COMPRESSION_FORMAT;
            Preconditions.checkNotNull(compressFormat, "Argument must not be null");
            // Transformed bitmaps written to Glide's cache are encoded as PNG, which is lossless.
            RequestOptions encoded = scaled.set(compressionOption, compressFormat);
            DecodeFormat colorFormat = DecodeFormat.PREFER_ARGB_8888;
            // ARGB_8888 is preferred for both still and GIF decoding, keeping full colour and
            // alpha; the lock stops any later change to these options.
            encoded.set(Downsampler.DECODE_FORMAT, colorFormat)
                    .set(GifOptions.DECODE_FORMAT, colorFormat).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).lock();
            // Applying spinnerOptions brings the whole chain above into the request, and its
            // spinner placeholder overrides default_image.
            RequestBuilder withOptions = imageRequest.apply(spinnerOptions);
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            transition.crossFade();
            // The result cross-fades in over the spinner once loaded.
            RequestBuilder finalRequest = withOptions.transition(transition);
            finalRequest.into((ImageView) binding.resultImage);
            ((ToolbarBinding) binding.toolbarBinding).shareButton.setOnClickListener(new FileClickListener(this, file));
            ((ToolbarBinding) binding.toolbarBinding).saveButton.setOnClickListener(new FileClickListener(file, this));
        }
        // Created after the image setup, whether or not an image path was given.
        this.helper = new ApiClient(this);
        // The prompt button and the extra button each get a listener built from the same prompt,
        // which may be null here.
        binding.promptButton.setOnClickListener(new PromptClickListener(prompt, this));
        binding.promptExtraButton.setOnClickListener(new PromptClickListener(this, prompt));
        // The toolbar navigation listener above and this one share a class and differ only in the
        // number passed in.
        binding.actionButton.setOnClickListener(new GarvaRaClickListener(this, 1));
        // The registration happens on every onCreate, so a recreated activity gets a fresh
        // launcher.
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallbacks(15));
    }

    @Override
    public final void onDestroy() {
        // The base class is cleaned up first; the native ad, if one was loaded, is then destroyed
        // to free its resources.
        super.onDestroy();
        NativeAd currentNativeAd = ((NativeAdFrameView) this.binding.nativeAdView).getCurrentNativeAd();
        if (currentNativeAd != null) {
            currentNativeAd.destroy();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code 100 matches the one used in saveImage.
        if (requestCode == 100) {
            // An empty result means the request was interrupted; a first result other than 0
            // (PERMISSION_GRANTED) is a denial. Either case shows a short toast and saves nothing.
            if (grantResults.length == 0 || grantResults[0] != 0) {
                Toast.makeText(this, getResources().getString(R.string.permission_denied_message), 0).show();
            } else {
                // saveImage stored this file before asking, so a grant carries on with the same
                // image; if none is stored, nothing happens.
                File savedFile = this.viewModel.savedFile;
                if (savedFile != null) {
                    saveImage(savedFile);
                    return;
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume, so a premium purchase made on another screen hides the premium
        // layout and native ad on return.
        if (new TinyDB(this).getBoolean("is_premium", false)) {
            ((ToolbarBinding) binding.toolbarBinding).premiumLayout.setVisibility(View.GONE);
            ((NativeAdFrameView) binding.nativeAdView).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Premium users always leave at once. Others see the interstitial only if it has loaded;
        // what happens after it closes is left to AdDismissCallback. With no ad ready the screen
        // simply finishes.
        if (new TinyDB(this).getBoolean("is_premium", false)) {
            finish();
        } else if (this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.showInterstitialAds(this, new AdDismissCallback(4, this));
        } else {
            finish();
        }
    }

    /**
     * Called with a continuation, as a suspend function compiled to Java would be. It returns Unit
     * when done, or COROUTINE_SUSPENDED to tell the caller the work continues later.
     */
    public static final Object saveImagePublic(GarvaRaActivity activity, File file, CoroutineScope scope, Continuation continuation) {
        try {
            String absolutePath = file.getAbsolutePath();
            // Output name is "deepStarAiArt" plus the current time in milliseconds plus ".png", so
            // each save gets a new file, for example deepStarAiArt123.png.
            String watermark = ImageUtils.outputPath("deepStarAiArt" + System.currentTimeMillis() + ".png");
            // Margins are given in dp and converted to pixels for this device before placing the
            // watermark.
            int marginBottom = ImageUtils.dpToPx(activity, 10);
            int marginEnd = ImageUtils.dpToPx(activity, 20);
            ArtResultViewModel garvaRaViewModel = activity.viewModel;
            // Once saved is true, every later call only runs AlreadySavedTask on the main
            // dispatcher and decodes nothing.
            boolean alreadySaved = garvaRaViewModel.saved;
            Unit unit = Unit.INSTANCE;
            if (alreadySaved) {
                Object result = BuildersKt.withContext(Dispatchers.getMain(), new AlreadySavedTask(activity, null), continuation);
                // If the main-thread task suspends, that marker is handed up so the caller resumes
                // when the task finishes.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return unit;
            }
            // The source image is decoded at full size, and the watermark resource is then scaled
            // to exactly 210 by 100 pixels with filtering.
            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(absolutePath);
            Bitmap watermarkSource = BitmapFactory.decodeResource(activity.getResources(), R.drawable.watermark);
            boolean saved = true;
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(watermarkSource, 210, 100, true);
            Bitmap.Config config = bitmapDecodeFile.getConfig();
            Bitmap bitmapCreateBitmap = null;
            // getConfig can return null for some bitmap formats; then no copy is made, nothing is
            // drawn and no file is written.
            if (config != null) {
                bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeFile.getWidth(), bitmapDecodeFile.getHeight(), config);
            }
            // The copy matches the source's size and config; the source is drawn at the origin and
            // the watermark drawn over it.
            Canvas canvas = bitmapCreateBitmap != null ? new Canvas(bitmapCreateBitmap) : null;
            Paint paint = new Paint();
            if (canvas != null) {
                canvas.drawBitmap(bitmapDecodeFile, 0.0f, 0.0f, paint);
            }
            // The watermark goes into the bottom-end corner, inset by the margins
            float left = bitmapDecodeFile.getWidth() - scaledBitmap.getWidth() - marginEnd;
            // With a 1024 by 1024 image and margins converted to 40 and 20 px, the watermark's
            // top-left is 1024 − 210 − 40 = 774 across and 1024 − 100 − 20 = 904 down.
            float top = bitmapDecodeFile.getHeight() - scaledBitmap.getHeight() - marginBottom;
            if (canvas != null) {
                canvas.drawBitmap(scaledBitmap, left, top, paint);
            }
            File fileA;
            if (bitmapCreateBitmap != null) {
                fileA = new File(watermark);
                // The copy is written as PNG; PNG ignores the quality value of 100.
                FileOutputStream fileOutputStream = new FileOutputStream(fileA);
                try {
                    bitmapCreateBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
                // Only an existing file counts as success; then SaveNotifier is launched in a new
                // main-thread scope, apart from the caller's scope.
                if (fileA.exists()) {
                    fileA.getPath();
                    Object[] objArr = new Object[0];
                    DebugLog.log(objArr);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveNotifier(activity, null));
                } else {
                    fileA = null;
                }
            } else {
                fileA = null;
            }
            // A missing copy or a missing file leaves saved false, so the next call tries again
            // instead of taking the already-saved branch.
            if (fileA == null) {
                saved = false;
            }
            // SaveCompletedTask is launched in the caller's scope whether or not the file was
            // written.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCompletedTask(false, activity, null));
            if (fileA != null) {
                // On success both savedFile and resultFile point to the watermarked copy, not the
                // original image.
                ArtResultViewModel garvaRaViewModel2 = activity.viewModel;
                garvaRaViewModel2.savedFile = fileA;
                garvaRaViewModel2.resultFile = fileA;
            }
            garvaRaViewModel.saved = saved;
            return unit;
        } catch (Throwable thrown) {
            // Any error, checked or not, leaves this method unchanged; the throw keyword only
            // tells the compiler that this path ends here.
            throw rethrow(thrown);
        }
    }

    public final void saveImage(File file) {
        // From API 29 no runtime permission is checked; below it, the write permission must
        // already be granted (result 0) before any job starts.
        if (Build.VERSION.SDK_INT >= 29 || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            // A new IO scope is created on each call, so the job is not tied to this activity's
            // lifecycle.
            CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            // Premium users get PlainSaveJob; all others get WatermarkSaveJob.
            if (new TinyDB(this).getBoolean("is_premium", false)) {
                BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlainSaveJob(null, this, file));
                return;
            }
            BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatermarkSaveJob(null, this, file));
            return;
        }
        // Kept so that a grant in onRequestPermissionsResult saves this file.
        this.viewModel.savedFile = file;
        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
    }

    /** Shares the image through the FileProvider (authority = package name) in a chooser. */
    public static void shareFile(GarvaRaActivity activity, File file, CoroutineScope scope) {
        // The URI authority is the package name, so a FileProvider with that authority must cover
        // the file's directory, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
        // The read-URI grant lets the app chosen in the chooser open the content URI without
        // storage permission.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // runOnUiThread runs the chooser at once on the main thread, or posts it there when called
        // from a background coroutine.
        activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_image))));
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the original throwable
        // passes through unchanged; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
