/*
 * Android screen for one digital guide landing page, chosen by the nav_index intent extra from
 * GuideRepository.pages. On each resume it fills the title, subtitle, duration and description
 * views, then maps the media asset's meta schema to a case that either plays a looping video
 * through ExoPlayer or loads an image with Glide. Back press opens the entry one index lower
 * through DigitalGuideNavigator, and a missing page redirects to index -1 and closes. On stop the
 * dialog is dismissed and the player is handed to d_2.N and dropped.
 */
package com.landevo.app.rendaren;

import app.cms.GuideRepository;
import app.cms.IconIndexAndType;
import com.landevo.app.network.graphql.repository.DigitalGuideDefinitions;

import app.rendaren.DigitalGuideNavigator;
import app.rendaren.GuideSwitchMap;

import app.dialog.DismissableDialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.d_2;
import com.landevo.app.R;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.landevo.app.burger.supers.BaseActivity;

import timber.log.Timber;

import app.graphql2.AssetsFragment;
import app.graphql2.Cta;
import app.graphql2.LandingPage;
import app.graphql2.Meta2;

import app.ui.guide.ClickHandler;

public final class DigitalGuideLandingActivity extends BaseActivity {
    public static final int $stable = 0;

    /**
     * Current player; playVideo releases any earlier one before building a new one, and onStop
     * clears the reference.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    public View descriptionView;
    /**
     * Set from nav_index in onResume; stays null when the intent lacks the extra, and both the
     * page lookup and onBackPressed then use -1.
     */
    public Integer navIndex;

    public DismissableDialog dialog;

    /**
     * Does nothing when landingImage is absent from the layout; a null description is set as an
     * empty string.
     */
    public final void loadImage(String url, String contentDescription) {
        ImageView imageView = (ImageView)this.findViewById(R.id.landingImage);
        if (imageView != null) {
            com.bumptech.glide.Glide.with(this).load(url).into(imageView);
            String desc = contentDescription;
            if (contentDescription == null) {
                desc = "";
            }

            imageView.setContentDescription(desc);
        }

    }

    /**
     * Swaps in a fresh player bound to playerView and shows playerView even when building or
     * starting the player threw.
     */
    public final void playVideo(String url) {
        if (url == null) {
            url = "";
        }

        // The old player is released and cleared first, so a failed build below leaves player null
        // rather than pointing at a released instance.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }

        try {
            ExoPlayer newPlayer = (new ExoPlayer.Builder(this)).build();
            this.player = newPlayer;
            PlayerView view = this.playerView;
            if (view != null) {
                view.setPlayer(newPlayer);
            }

            // The item is the URL alone (default clipping, live and request settings), repeated
            // (repeat mode 1, one item).
            Uri uri = Uri.parse(url);
            newPlayer.setMediaItem(MediaItem.fromUri(uri));
            newPlayer.setRepeatMode(1);
            newPlayer.prepare();
            newPlayer.play();
        } catch (Exception it) {
            it.printStackTrace();
        }

        PlayerView view = this.playerView;
        if (view != null) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }

    }

    @Override
    public final void onBackPressed() {
        // Opens the previous page: navIndex 3 gives index 2, and a null navIndex gives -1. The
        // flag is true here but false in the missing-page redirect.
        Integer index = this.navIndex;
        this.startActivity(DigitalGuideNavigator.intentForIndex(index != null ? index - 1 : -1, this, true));
        this.overridePendingTransition(R.anim.screen_return_enter, R.anim.screen_pop_exit);
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.rendaren_landing);
    }

    /**
     * All binding runs here rather than in onCreate, so each return to the screen rereads the
     * intent and rebuilds the page and the player.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = this.getIntent();
        if (intent != null && intent.hasExtra("nav_index")) {
            this.navIndex = this.getIntent().getIntExtra("nav_index", -1);
        }

        this.playerView = (PlayerView)this.findViewById(R.id.player_view);
        new MediaController(this);
        this.descriptionView = this.findViewById(R.id.detailContainer);
        ArrayList pages = GuideRepository.pages;
        Integer index = this.navIndex;
        // getOrNull gives null for an index out of range, e.g. a null navIndex becomes -1 and then
        // null, which takes the redirect branch.
        Pair entry = (Pair) kotlin.collections.CollectionsKt.getOrNull(pages, index != null ? index : -1);
        if (entry == null) {
            Timber.a.j("Digital guide landing missing page for index=%s, pages=%s", this.navIndex, GuideRepository.pages.size());
            // Sends the user to index -1 and finishes this screen instead of leaving it empty.
            this.startActivity(DigitalGuideNavigator.intentForIndex(-1, this, false));
            this.finish();
        } else {
            // Each entry is a Pair of page content and back target; a first value that is not a
            // LandingPage skips all content binding but still wires the back button.
            Object page = entry.getFirst();
            LandingPage ilanding = page instanceof LandingPage ? (LandingPage) page : null;
            if (ilanding != null) {
                TextView titleView = (TextView)this.findViewById(R.id.titleText);
                if (titleView != null) {
                    titleView.setText(ilanding.getTitle());
                }

                TextView subtitleView = (TextView)this.findViewById(R.id.subtitleText);
                if (subtitleView != null) {
                    subtitleView.setText(ilanding.getSubtitle());
                }

                TextView durationView = (TextView)this.findViewById(R.id.durationText);
                String duration = ilanding.getDurationText();
                if (durationView != null) {
                    durationView.setText(duration);
                }

                TextView descriptionTextView = (TextView)this.findViewById(R.id.descriptionText);
                if (descriptionTextView != null) {
                    descriptionTextView.setText(ilanding.getDescription());
                }

                // A null or empty duration hides the whole detailContainer (8 is View.GONE),
                // whatever the other text views hold.
                if (duration == null || duration.length() == 0) {
                    View container = this.descriptionView;
                    if (container != null) {
                        container.setVisibility(8);
                    }
                }

                DigitalGuideDefinitions.Companion lookup = DigitalGuideDefinitions.Companion;
                // Media and its assets fragment must be present; only meta may be null, in which
                // case a null schema is looked up.
                AssetsFragment fragment = ilanding.getMedia().getAssetsFragment();
                Meta2 meta = fragment.getMeta();
                DigitalGuideDefinitions itemType = lookup.fromMetaSchemaString(meta != null ? meta.getMetaFragment().getSchema() : null);
                // A null definition gives -1 and no media; otherwise the ordinal is mapped through
                // the switch table to a case number.
                int mediaCase = itemType == null ? -1 : GuideSwitchMap.$SwitchMap$guide$GuideStepType[itemType.ordinal()];

                if (mediaCase != -1) {
                    String url = fragment.getUrl();
                    String label = fragment.getAccessibilityLabel();
                    // Cases 1 and 3 play a video, cases 2 and 4 show an image.
                    switch (mediaCase) {
                        case 1:
                        case 3:
                            this.playVideo(url);
                            break;
                        case 2:
                        case 4:
                            this.loadImage(url, label);
                            break;
                        default:
                            // Any table value other than 1 to 4 throws.
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                }

                Button ctaButton = (Button)this.findViewById(R.id.ctaButton);
                if (ctaButton != null) {
                    Cta cta = ilanding.getCta();
                    // Text is null when the page has no CTA; the listener is set either way.
                    ctaButton.setText(cta != null ? cta.getCtaFields().getText() : null);
                    ctaButton.setOnClickListener(new ClickHandler(11, ilanding, this));
                }
            }

            // The second value of each entry must be an IconIndexAndType, or this cast throws.
            IconIndexAndType backTarget = (IconIndexAndType) entry.getSecond();
            ImageButton backButton = (ImageButton)this.findViewById(R.id.backButton);
            if (backButton != null) {
                backButton.setOnClickListener(new ClickHandler(12, backTarget, this));
            }
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on every stop, so a later onResume always starts without a player and builds a new
        // one when the page has a video.
        DismissableDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }

        d_2.N(player, playerView);
        player = null;
    }
}
