/*
 * Builds a feedback screen: onCreate inflates the feedback layout, looks up each required child
 * view, and either assembles a FeedbackBinding from them or throws an exception naming the first
 * view it could not find. Once the binding exists, it sets up the header row, a horizontal
 * image-attachment list, five toggle buttons with their own change listeners, the attach and
 * submit buttons, and a text watcher on the feedback field, then registers two activity-result
 * launchers. updateSelectedItems takes a compound button and its checked flag and keeps the texts
 * of checked buttons in selecteditems without duplicates. The binding, adapter and launcher fields
 * are null until onCreate assigns them.
 */
package deep.ai.art.chat.assistant.Views.Activities.FeedBackAct;

import app.ui.listeners.ImageAttachmentAdapter;

import databinding.FeedbackBinding;
import databinding.ChatInputBinding;

import viewcompat.ViewCompatState;

import listeners.InsetsListener;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.IndexedCallback;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LangugeBaseActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

import feedback.FeedbackClickListener;
import feedback.ViewModelRepository;
import feedback.FeedbackTypeListener;
import feedback.FeedbackTextWatcher;

import androidx.viewbinding.ViewBindings;

public final class FeedBackActivity extends LangugeBaseActivity {

    /**
     * Null until onCreate creates it with an empty list; onCreate checks it for null before giving
     * it to the RecyclerView.
     */
    public ImageAttachmentAdapter adapter;
    /**
     * Holds the views found in onCreate and is assigned only after every required lookup
     * succeeded, so none of its view fields are null once it is set.
     */
    public FeedbackBinding binding;
    /**
     * Registered near the end of onCreate with the StartActivityForResult contract; its results go
     * to a ViewModelRepository built with this activity and index 1.
     */
    public ActivityResultLauncher fileLauncher;
    /**
     * Registered in onCreate just before fileLauncher, with the same contract and a
     * ViewModelRepository built with index 0.
     */
    public ActivityResultLauncher imageLauncher;
    public static final int DEFAULT_MODE = 0;
    /**
     * Texts of the buttons passed to updateSelectedItems as checked, in the order they were
     * checked; each text appears at most once as long as entries are only added through
     * updateSelectedItems.
     */
    public final ArrayList<String> selecteditems = new ArrayList<>();

    /**
     * Each view lookup is nested inside the previous one's null check, and id is set to the view
     * being sought before or at the failing lookup, so a missing view drops control out of the
     * nest to the final throw with id naming it. Example: if tvitem3 is missing, tvitem1 and
     * tvitem2 pass, the else branch sets id to R.id.tvitem3, and the exception message names that
     * resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before setContentView, so the window is configured for drawing
        // behind the system bars before any content is attached.
        EdgeToEdge.enable(this);
        // Inflated with no parent and attachToRoot false; the root returned here is later cast to
        // ConstraintLayout and set as the content view.
        View inflate = getLayoutInflater().inflate(R.layout.feedback, null, false);
        // id always holds the resource of the view currently being looked up; only the throw at
        // the end of the method reads it.
        int id = R.id.btnsubmit;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnsubmit);
        if (button != null) {
            id = R.id.btnattach;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnattach);
            if (imageView != null) {
                id = R.id.edtFeedback;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtFeedback);
                if (editText != null) {
                    id = R.id.inputCard;
                    ConstraintLayout inputCard = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.inputCard);
                    if (inputCard != null) {
                        // This lookup uses a numeric resource id rather than an R constant; the
                        // same number is stored in id so that a failed lookup still reports its
                        // resource name.
                        id = 2131296603;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296603);
                        if (imageView2 != null) {
                            // This is the only lookup with no id assignment before it; if it
                            // fails, the else branch further down sets id to R.id.inputRow.
                            View inputRow = ViewBindings.findChildViewById(inflate, R.id.inputRow);
                            if (inputRow != null) {
                                // The inner row is bound as a ChatInputBinding so its title, icons
                                // and toolbar can be reached through typed fields below.
                                ChatInputBinding inputRowBinding = ChatInputBinding.bind(inputRow);
                                // The inflated root itself is the ConstraintLayout that becomes
                                // the content view.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                id = R.id.rvImages;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvImages);
                                if (recyclerView != null) {
                                    // tvRate and the five toggles set id only in their else
                                    // branches, that is, after their lookup has already failed.
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRate);
                                    if (textView != null) {
                                        ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.tvitem1);
                                        if (toggleButton != null) {
                                            ToggleButton toggleButton2 = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.tvitem2);
                                            if (toggleButton2 != null) {
                                                ToggleButton toggleButton3 = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.tvitem3);
                                                if (toggleButton3 != null) {
                                                    ToggleButton toggleButton4 = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.tvitem4);
                                                    if (toggleButton4 != null) {
                                                        ToggleButton toggleButton5 = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.tvitem5);
                                                        if (toggleButton5 != null) {
                                                            // Built only when every required lookup above has
                                                            // returned a non-null view.
                                                            FeedbackBinding createdBinding = new FeedbackBinding();
                                                            createdBinding.btnSubmit = button;
                                                            createdBinding.btnAttach = imageView;
                                                            createdBinding.edtFeedback = editText;
                                                            createdBinding.inputRow = inputRowBinding;
                                                            createdBinding.rvImages = recyclerView;
                                                            createdBinding.tvItem1 = toggleButton;
                                                            createdBinding.tvItem2 = toggleButton2;
                                                            createdBinding.tvItem3 = toggleButton3;
                                                            createdBinding.tvItem4 = toggleButton4;
                                                            createdBinding.tvItem5 = toggleButton5;
                                                            this.binding = createdBinding;
                                                            // Setting the content view attaches the root to the
                                                            // window; the findViewById call for rlMainn below
                                                            // searches that hierarchy and would find nothing
                                                            // before this line.
                                                            setContentView(constraintLayout);
                                                            int uiMode = getResources().getConfiguration().uiMode;
                                                            // With decor fitting turned off, the system no
                                                            // longer pads the content for the status and
                                                            // navigation bars; the listener set on rlMainn below
                                                            // receives the window insets instead.
                                                            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                                                            Window window = getWindow();
                                                            View decorView = getWindow().getDecorView();
                                                            // Status bar icons stay light
                                                            new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
                                                            View mainView = findViewById(R.id.rlMainn);
                                                            InsetsListener insetsListener = new InsetsListener(19);
                                                            WeakHashMap weakHashMap = ViewCompatState.viewMap;
                                                            ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
                                                            FeedbackBinding feedbackBinding = this.binding;
                                                            // Every access to binding in this method uses the
                                                            // same guard: a null field makes the Kotlin runtime
                                                            // throw an uninitialized-property exception naming
                                                            // "binding", and the throw null after it is never
                                                            // reached because that call always throws.
                                                            if (feedbackBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ChatInputBinding) feedbackBinding.inputRow).title
                                                                    .setText(getResources().getString(R.string.rating));
                                                            FeedbackBinding feedbackBinding2 = this.binding;
                                                            if (feedbackBinding2 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ChatInputBinding) feedbackBinding2.inputRow).extraIcon.setVisibility(8);
                                                            FeedbackBinding feedbackBinding3 = this.binding;
                                                            if (feedbackBinding3 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ChatInputBinding) feedbackBinding3.inputRow).endIcon.setVisibility(4);
                                                            FeedbackBinding feedbackBinding4 = this.binding;
                                                            if (feedbackBinding4 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ChatInputBinding) feedbackBinding4.inputRow).toolbar.setNavigationOnClickListener(
                                                                    new FeedbackClickListener(this, 2));
                                                            // The adapter starts with an empty list, and its
                                                            // callback is an IndexedCallback built with index 3
                                                            // and this activity.
                                                            this.adapter = new ImageAttachmentAdapter(new ArrayList(),
                                                                    new IndexedCallback(3, this));
                                                            FeedbackBinding feedbackBinding5 = this.binding;
                                                            if (feedbackBinding5 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((RecyclerView) feedbackBinding5.rvImages).setLayoutManager(
                                                                    new LinearLayoutManager(this, 0, false));
                                                            FeedbackBinding feedbackBinding6 = this.binding;
                                                            if (feedbackBinding6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ImageAttachmentAdapter imageAttachmentAdapter = this.adapter;
                                                            // The adapter was assigned a few lines above, so
                                                            // this guard only comes into play if that assignment
                                                            // is moved below this point.
                                                            if (imageAttachmentAdapter == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                                throw null;
                                                            }
                                                            ((RecyclerView) feedbackBinding6.rvImages).setAdapter(imageAttachmentAdapter);
                                                            FeedbackBinding feedbackBinding7 = this.binding;
                                                            if (feedbackBinding7 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ToggleButton) feedbackBinding7.tvItem1)
                                                                    .setOnCheckedChangeListener(
                                                                            new FeedbackTypeListener(this,
                                                                                    0));
                                                            FeedbackBinding feedbackBinding8 = this.binding;
                                                            if (feedbackBinding8 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ToggleButton) feedbackBinding8.tvItem2)
                                                                    .setOnCheckedChangeListener(
                                                                            new FeedbackTypeListener(this,
                                                                                    1));
                                                            FeedbackBinding feedbackBinding9 = this.binding;
                                                            if (feedbackBinding9 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ToggleButton) feedbackBinding9.tvItem3)
                                                                    .setOnCheckedChangeListener(
                                                                            new FeedbackTypeListener(this,
                                                                                    2));
                                                            FeedbackBinding feedbackBinding10 = this.binding;
                                                            if (feedbackBinding10 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ToggleButton) feedbackBinding10.tvItem4)
                                                                    .setOnCheckedChangeListener(
                                                                            new FeedbackTypeListener(this,
                                                                                    3));
                                                            FeedbackBinding feedbackBinding11 = this.binding;
                                                            if (feedbackBinding11 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ToggleButton) feedbackBinding11.tvItem5)
                                                                    .setOnCheckedChangeListener(
                                                                            new FeedbackTypeListener(this,
                                                                                    4));
                                                            FeedbackBinding feedbackBinding12 = this.binding;
                                                            if (feedbackBinding12 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // Index 0 of FeedbackClickListener is used for the
                                                            // attach button; the same class with other indices
                                                            // serves submit and toolbar navigation.
                                                            final FeedbackClickListener feedbackClickListener = new FeedbackClickListener(
                                                                    this, 0);
                                                            ((ImageView) feedbackBinding12.btnAttach).setOnClickListener(feedbackClickListener);
                                                            FeedbackBinding feedbackBinding13 = this.binding;
                                                            if (feedbackBinding13 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((Button) feedbackBinding13.btnSubmit).setAlpha(0.7f);
                                                            FeedbackBinding feedbackBinding14 = this.binding;
                                                            if (feedbackBinding14 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((EditText) feedbackBinding14.edtFeedback).addTextChangedListener(
                                                                    new FeedbackTextWatcher(this, 0));
                                                            FeedbackBinding feedbackBinding15 = this.binding;
                                                            if (feedbackBinding15 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // Index 1 of FeedbackClickListener handles taps on
                                                            // submit.
                                                            final FeedbackClickListener feedbackClick1Listener = new FeedbackClickListener(
                                                                    this, 1);
                                                            ((Button) feedbackBinding15.btnSubmit).setOnClickListener(
                                                                    feedbackClick1Listener);
                                                            // registerForActivityResult must be called before
                                                            // the activity reaches the STARTED state, which is
                                                            // why both launchers are registered here in onCreate
                                                            // rather than when an attach action runs.
                                                            this.imageLauncher = registerForActivityResult(
                                                                    new ActivityResultContracts.StartActivityForResult(),
                                                                    new ViewModelRepository(this,
                                                                            0));
                                                            this.fileLauncher = registerForActivityResult(
                                                                    new ActivityResultContracts.StartActivityForResult(),
                                                                    new ViewModelRepository(this,
                                                                            1));
                                                            // This return skips the trailing throw; every path
                                                            // that leaves the nest without reaching it ends at
                                                            // that throw.
                                                            return;
                                                        }
                                                        id = R.id.tvitem5;
                                                    } else {
                                                        id = R.id.tvitem4;
                                                    }
                                                } else {
                                                    id = R.id.tvitem3;
                                                }
                                            } else {
                                                id = R.id.tvitem2;
                                            }
                                        } else {
                                            id = R.id.tvitem1;
                                        }
                                    } else {
                                        id = R.id.tvRate;
                                    }
                                }
                            } else {
                                id = R.id.inputRow;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into its resource
        // name for the exception message.
        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
    }

    /**
     * Uses the button's current text as the key in selecteditems. Example: a checked call for a
     * button with text "A" adds "A" once; a second checked call finds "A" present and returns
     * without adding; an unchecked call removes "A", and removing a text that is not in the list
     * leaves the list unchanged.
     */
    public final void updateSelectedItems(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            compoundButton.setTextColor(-1);
            // Entries are compared by text, so two buttons with equal text share a single entry.
            if (!this.selecteditems.contains(compoundButton.getText().toString())) {
                this.selecteditems.add(compoundButton.getText().toString());
                return;
            }
            return;
        }
        compoundButton.setTextColor(-1);
        // remove(Object) deletes the first equal string; because additions skip texts already
        // present, that is the only copy.
        this.selecteditems.remove(compoundButton.getText().toString());
    }
}
