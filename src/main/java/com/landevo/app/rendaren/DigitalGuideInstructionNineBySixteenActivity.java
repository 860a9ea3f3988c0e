/*
 * Shows one step of a digital guide: a media area above an instruction panel that can be dragged
 * and scrolled. Each onResume reads the nav_index extra and takes the matching pair from
 * GuideRepository.pages. It then fills in the media, the tools list, the tip and note cards, the
 * step counter, the progress bar and the icon, and binds listeners that are given this activity.
 * When no page exists at that index, it logs and hands off to the navigator. Video loading runs in
 * a coroutine scope whose Job is the job field, and onStop hands the player off and clears the
 * field so the next resume starts fresh.
 */
package com.landevo.app.rendaren;

import com.landevo.app.R;

import app.ui.guide.ClickHandler;


import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.cms.IconIndexAndType;
import com.landevo.app.network.graphql.repository.DigitalGuideDefinitions;
import app.cms.GuideRepository;
import app.cms.SwitchCallback;


import app.rendaren.DigitalGuideNavigator;
import app.rendaren.DragResizeTouchListener;
import app.rendaren.ExitSwitchMap;
import app.rendaren.GuideListAdapter;
import app.rendaren.InstructionScrollListener;
import app.rendaren.LoadVideoSourceCoroutine;
import app.rendaren.NineBySixteenClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.graphql.DigitalGuideQuery;
import app.graphql2.AssetsFragment;
import app.graphql2.Hardware;
import app.graphql2.InstructionPage;
import app.graphql2.Meta2;
import app.runtime2.AnalyticsProperty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.x1_2;
import com.landevo.app.GarrerixApplication;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class DigitalGuideInstructionNineBySixteenActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public float touchStartY;
    public boolean dragging;
    public PlayerView playerView;
    /**
     * The current player, or null when none is held; loadVideo releases a non-null one before
     * replacing it, and onStop clears it.
     */
    public ExoPlayer player;
    public boolean videoPlaying;
    public View playButtonContainer;
    public ImageButton infoButton;
    public TextView toolsTitle;
    public RecyclerView hardwareList;
    public View hardwareTipCard;
    public TextView instructionTitle;
    public TextView instructionBody;
    public View noteCard;
    public ConstraintLayout instructionContainer;
    public ScrollView scrollView;
    public View dragHandle;
    public ProgressBar progressBar;
    public ConstraintLayout rootLayout;
    /**
     * Position in GuideRepository.pages. It stays null until a nav_index extra is read, and null
     * is treated as -1 wherever it is used.
     */
    public Integer navIndex;
    /**
     * Created with no parent. It becomes the Job of the scope used in loadVideo, so coroutines
     * launched there are its children.
     */
    public final CompletableDeferred<kotlin.Unit> job = CompletableDeferredKt.CompletableDeferred((Job) null);

    /**
     * Starts an asynchronous load: the player itself is built by LoadVideoSourceCoroutine, not
     * here, so this.player can still be null when the method returns.
     */
    public final void loadVideo(String videoUrl) {
        // A missing URL becomes an empty string, so the coroutine is never handed null.
        if (videoUrl == null) {
            videoUrl = "";
        }
        // Releasing first frees the old player's resources before a new one is loaded; a repeated
        // resume would otherwise leave the earlier instance alive.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        MainCoroutineDispatcher coroutineDispatcherType = Dispatchers.getMain();
        // The coroutine runs on the default dispatcher plus job, so it is off the main thread and
        // is a child of the activity's job.
        Hd.y_2.x(CoroutineScopeKt.CoroutineScope(
            Dispatchers.getDefault().plus(this.job)), null, null,
            new LoadVideoSourceCoroutine(this, videoUrl, null), 3);
        // The view is shown right away, before the coroutine has attached anything to it.
        PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        Integer num = this.navIndex;
        // Back goes to the previous index; for example navIndex 4 asks for 3, and an unset
        // navIndex asks for -1.
        int i = num != null ? num - 1 : -1;
        DigitalGuideInstructionNineBySixteenActivity activity =
            DigitalGuideInstructionNineBySixteenActivity.this;
        // The true flag here differs from the false used by the missing-page fallback in onResume.
        Intent intentForIndex = DigitalGuideNavigator.intentForIndex(i, activity, true);
        startActivity(intentForIndex);
        overridePendingTransition(R.anim.screen_return_enter, R.anim.screen_pop_exit);
        // finish() removes this screen, so the back stack holds only the step it opened.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is inflated here; every view lookup and binding happens in onResume, so
        // it is redone on each return to the screen.
        setContentView(R.layout.activity_digital_guide_instruction_nine_by_sixteen);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // The extra is read only when present; otherwise navIndex keeps its previous value or
        // stays null.
        if (intent != null && intent.hasExtra("nav_index")) {
            this.navIndex = Integer.valueOf(getIntent().getIntExtra("nav_index", -1));
        }
        ArrayList list = GuideRepository.pages;
        Integer num = this.navIndex;
        // getOrNull returns null for -1 or any index past the end, instead of throwing.
        kotlin.Pair analyticsProperty = (kotlin.Pair) CollectionsKt.getOrNull(list, num != null ? num.intValue() : -1);
        // With no page at that index, it logs the index and the list size, opens the navigator's
        // intent for -1 and closes, skipping all binding below.
        if (analyticsProperty == null) {
            Timber.a.j("Digital guide instruction missing page for index=%s, pages=%s", this.navIndex, GuideRepository.pages.size());
            startActivity(DigitalGuideNavigator.intentForIndex(-1, this, false));
            finish();
            return;
        }

        Object superclass = analyticsProperty.getFirst();
        // A first element that is not an InstructionPage leaves this null; then only the counter,
        // icon and info button further down get bound.
        InstructionPage instructionPage = superclass instanceof InstructionPage ? (InstructionPage) superclass : null;

        this.playerView = findViewById(R.id.nine_by_sixteen_player_view);
        this.toolsTitle = findViewById(R.id.guide_tools_title);
        this.hardwareList = findViewById(R.id.guide_hardware_list);
        this.hardwareTipCard = findViewById(R.id.guide_hardware_tip_card);
        this.playButtonContainer = findViewById(R.id.guide_play_button_container);
        this.infoButton = findViewById(R.id.guide_info_button);
        this.instructionTitle = findViewById(R.id.guide_instruction_title);
        this.instructionBody = findViewById(R.id.guide_instruction_body);
        this.noteCard = findViewById(R.id.nine_by_sixteen_note_card);
        this.instructionContainer = findViewById(R.id.nine_by_sixteen_instruction_container);
        this.scrollView = findViewById(R.id.nine_by_sixteen_scroll_view);
        this.dragHandle = findViewById(R.id.nine_by_sixteen_drag_handle);
        GarrerixApplication garrerixApplication = GarrerixApplication.instance;
        // The drag limit is 60% of the display height; for example, a 2400-pixel-tall display
        // gives 1440f to the drag listener.
        float heightPixels = (float) (x1_2.q().getResources().getDisplayMetrics().heightPixels * 0.6d);
        ScrollView scrollView = this.scrollView;
        if (scrollView != null) {
            scrollView.getMaxScrollAmount();
        }
        View view = this.scrollView;
        if (view != null) {
            // The scroll and drag listeners both receive this activity, so they can reach its
            // public fields and views.
            view.setOnScrollChangeListener(new InstructionScrollListener(this));
        }
        View view2 = this.dragHandle;
        if (view2 != null) {
            view2.setOnTouchListener(new DragResizeTouchListener(this, heightPixels));
        }
        this.progressBar = findViewById(R.id.guide_progress_bar);
        this.rootLayout = findViewById(R.id.guide_root_layout);
        new MediaController(this);
        View view3 = this.playButtonContainer;
        if (view3 != null) {
            // The second constructor argument selects the action: 0 for the play button, 1 for the
            // player view, 2 for next and 3 for back.
            view3.setOnClickListener(new NineBySixteenClickListener(this, 0));
        }

        PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.setControllerVisibilityListener(new SwitchCallback(25, this));
        }
        if (instructionPage != null) {
            View view4 = this.playerView;
            if (view4 != null) {
                // Media, tools and tip cards are bound only when the player view exists; the
                // title, body and note below run even without it.
                view4.setOnClickListener(new NineBySixteenClickListener(this, 1));

                DigitalGuideDefinitions.Companion companion = DigitalGuideDefinitions.Companion;
                AssetsFragment assetsFragment = instructionPage.getRequiredMedia().getAssetsFragment();
                Meta2 meta2 = assetsFragment.getMeta();
                // A missing meta gives a null schema, and a schema the companion does not
                // recognise yields null, which maps to -1 and skips the media.
                DigitalGuideDefinitions fromMetaSchemaString = companion.fromMetaSchemaString(meta2 != null ? meta2.getMetaFragment().getSchema() : null);
                // The switch map turns the enum ordinal into a case number, with 1 to 4 being the
                // handled kinds.
                int i2 = fromMetaSchemaString == null ? -1 : ExitSwitchMap.$SwitchMap$guide$GuideStepType[fromMetaSchemaString.ordinal()];
                if (i2 != -1) {
                    String str = assetsFragment.getUrl();
                    // Media kinds 1 and 3 play as video, 2 and 4 show as an image
                    if (i2 == 1 || i2 == 3) {
                        loadVideo(str);
                    } else if (i2 == 2 || i2 == 4) {
                        ImageView imageView = (ImageView) findViewById(R.id.nine_by_sixteen_instruction_image);
                        if (imageView != null) {
                            Glide.with(this).load(str).into(imageView);
                            imageView.setContentDescription(assetsFragment.getAccessibilityLabel());
                        }
                    } else {
                        // A mapped number outside 1 to 4 throws here, ending onResume before any
                        // text is set.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }

                // With no hardware, the whole tools section (title, list and tip card) is hidden
                // instead.
                Hardware hardware = instructionPage.getHardware();
                if (hardware != null) {
                    TextView textView = this.toolsTitle;
                    if (textView != null) {
                        textView.setVisibility(0);
                    }
                    RecyclerView recyclerView = this.hardwareList;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(0);
                    }
                    TextView textView2 = this.toolsTitle;
                    if (textView2 != null) {
                        textView2.setText(hardware.getTitle());
                    }
                    RecyclerView recyclerView2 = this.hardwareList;
                    if (recyclerView2 != null) {
                        List tools = hardware.getParts();
                        recyclerView2.setAdapter(new GuideListAdapter(tools, this, 1));

                        // A vertical, non-reversed list for the parts.
                        recyclerView2.setLayoutManager(new LinearLayoutManager(x1_2.q(), 1,
                                false));
                    }
                    String str2 = hardware.getTip();
                    // A null or empty tip hides the card (8 is GONE); any other text shows it.
                    if (str2 == null || str2.length() == 0) {
                        View view5 = this.hardwareTipCard;
                        if (view5 != null) {
                            view5.setVisibility(8);
                        }
                    } else {
                        View view6 = this.hardwareTipCard;
                        if (view6 != null) {
                            // The tip card holds its own hardware_item_text view, looked up inside
                            // the card rather than in the whole layout.
                            TextView textView3 = (TextView) view6.findViewById(R.id.hardware_item_text);
                            if (textView3 != null) {
                                textView3.setText(str2);
                            }
                        }
                        View view7 = this.hardwareTipCard;
                        if (view7 != null) {
                            view7.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    TextView textView4 = this.toolsTitle;
                    if (textView4 != null) {
                        textView4.setVisibility(8);
                    }
                    RecyclerView recyclerView3 = this.hardwareList;
                    if (recyclerView3 != null) {
                        recyclerView3.setVisibility(8);
                    }
                    View view8 = this.hardwareTipCard;
                    if (view8 != null) {
                        view8.setVisibility(8);
                    }
                }
            }
            // Title, body and note are set for every InstructionPage, whether or not the player
            // view exists.
            TextView textView5 = this.instructionTitle;
            if (textView5 != null) {
                textView5.setText(instructionPage.getTitle());
            }
            TextView textView6 = this.instructionBody;
            if (textView6 != null) {
                textView6.setText(instructionPage.getInstructionDescription());
            }
            String str3 = instructionPage.getTip();
            if (str3 == null || str3.length() == 0) {
                View view9 = this.noteCard;
                if (view9 != null) {
                    view9.setVisibility(8);
                }
            } else {
                View view10 = this.noteCard;
                if (view10 != null) {
                    // The note card reuses the hardware_item_text id, so the lookup must stay
                    // scoped to noteCard.
                    TextView textView7 = (TextView) view10.findViewById(R.id.hardware_item_text);
                    if (textView7 != null) {
                        textView7.setText(str3);
                    }
                }
                View view11 = this.noteCard;
                if (view11 != null) {
                    view11.setVisibility(View.VISIBLE);
                }
            }
            ((ImageButton) findViewById(R.id.guide_next_button)).setOnClickListener(new NineBySixteenClickListener(this, 2));

            ((ImageButton) findViewById(R.id.guide_back_button)).setOnClickListener(new NineBySixteenClickListener(this, 3));
        }
        // Every entry pairs a page with an IconIndexAndType; the cast assumes the second element
        // is always that type.
        IconIndexAndType iconIndexAndType =
        (IconIndexAndType) analyticsProperty.getSecond();
        Number number2 = iconIndexAndType.getGuideIndex();
        // The counter and progress bar appear only when both the step index and the total are
        // present.
        if (number2 != null) {
            int intValue = number2.intValue();
            Number number3 = iconIndexAndType.getGuideTotal();
            if (number3 != null) {
                int intValue2 = number3.intValue();
                TextView textView8 = (TextView) findViewById(R.id.guide_current_step);
                if (textView8 != null) {
                    textView8.setText(String.valueOf(intValue));
                }
                TextView textView9 = (TextView) findViewById(R.id.guide_total_steps);
                if (textView9 != null) {
                    textView9.setText(String.valueOf(intValue2));
                }
                View view12 = this.progressBar;
                if (view12 != null) {
                    view12.setVisibility(View.VISIBLE);
                }
                // The percentage is computed in float, so 3 of 12 gives 25.0 and becomes progress
                // 25; a total of 0 gives Infinity or NaN, which the int cast turns into
                // Integer.MAX_VALUE or 0.
                float f = (float) intValue / intValue2 * 100;
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress((int) f);
                }
            }
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.guide_icon_image);
        if (imageView2 != null) {
            RequestManager requests = Glide.with(this);
            DigitalGuideQuery.Icon icon = iconIndexAndType.getGuideIcon();
            AssetsFragment iconAsset;
            String iconUrl;
            // A missing icon or icon asset leaves the URL null; Glide is still asked to load it.
            if (icon != null && (iconAsset = icon.getAssetsFragment()) != null) {
                iconUrl = iconAsset.getUrl();
            } else {
                iconUrl = null;
            }
            requests.load(iconUrl).into(imageView2);
            String iconLabel = null;
            if (icon != null) {
                AssetsFragment labelAsset = icon.getAssetsFragment();
                if (labelAsset != null) {
                    iconLabel = labelAsset.getAccessibilityLabel();
                }
            }
            // The accessibility label comes from the same icon asset, and is null under the same
            // conditions as the URL.
            imageView2.setContentDescription(iconLabel);
        }
        View view13 = this.infoButton;
        if (view13 != null) {
            // The info listener gets the whole IconIndexAndType along with this activity.
            view13.setOnClickListener(new ClickHandler(9, iconIndexAndType, this));
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // The player and view are handed to d_2.N before the field is cleared.
        com.bumptech.glide.d_2.N(this.player, this.playerView);
        // Clearing the field means the next loadVideo finds null and does not release this player
        // again.
        this.player = null;
    }


}
