/*
 * Dispatches clicks on the 1:1 instruction screen by the mode fixed at construction. Mode 0
 * dismisses the play overlay, 1 toggles fullscreen video, 2 opens the next step and finishes, and
 * any other value goes back. activity.videoPlaying records whether fullscreen is on. Each branch
 * of the toggle flips it after changing visibility, window flags, action bar, z-order and player
 * size together.
 */
package app.rendaren;

import com.landevo.app.R;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.media3.ui.PlayerView;

import com.google.android.gms.internal.measurement.x1_2;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.rendaren.DigitalGuideInstructionOneByOneActivity;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OneByOneClickListener implements View.OnClickListener {
    public final int mode;
    public final DigitalGuideInstructionOneByOneActivity activity;

    public OneByOneClickListener(DigitalGuideInstructionOneByOneActivity digitalGuideInstructionOneByOneActivity, int i) {
        this.mode = i;
        this.activity = digitalGuideInstructionOneByOneActivity;
    }

    private final void onFullscreenClick(View view) {
        DigitalGuideInstructionOneByOneActivity activity = this.activity;
        // True means fullscreen is on, so this branch brings back the play button container, the
        // instructions and the action bar.
        if (activity.videoPlaying) {
            View view2 = activity.playButtonContainer;
            if (view2 != null) {
                view2.setVisibility(0);
            }
            View view3 = activity.instructionContainer;
            if (view3 != null) {
                view3.setVisibility(0);
            }
            // 1024 is FLAG_FULLSCREEN, and clearing it shows the status bar again.
            activity.getWindow().clearFlags(1024);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            View view4 = activity.scrollView;
            if (view4 != null) {
                view4.setTranslationZ(0.0f);
            }
            PlayerView playerView = activity.playerView;
            if (playerView != null) {
                playerView.setTranslationZ(0.0f);
            }
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
            // Height 0 with ratio H,1:1 makes ConstraintLayout set the height equal to the width,
            // for example 720 by 720.
            layoutParams.dimensionRatio = "H,1:1";
            PlayerView playerView2 = activity.playerView;
            if (playerView2 != null) {
                playerView2.setLayoutParams(layoutParams);
            }
            View view5 = activity.rootLayout;
            if (view5 != null) {
                view5.setVisibility(0);
            }
            activity.videoPlaying = false;
        } else {
            // 8 is View.GONE, so the controls and instructions leave the layout while the video
            // fills the screen.
            View view6 = activity.playButtonContainer;
            if (view6 != null) {
                view6.setVisibility(8);
            }
            View view7 = activity.instructionContainer;
            if (view7 != null) {
                view7.setVisibility(8);
            }
            activity.getWindow().addFlags(1024);
            ActionBar actionBar2 = activity.getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.hide();
            }
            View view8 = activity.scrollView;
            if (view8 != null) {
                // The scroll view at 50 stays drawn above the player at 30.
                view8.setTranslationZ(50.0f);
            }
            PlayerView playerView3 = activity.playerView;
            if (playerView3 != null) {
                playerView3.setTranslationZ(30.0f);
            }
            PlayerView playerView4 = activity.playerView;
            if (playerView4 != null) {
                GarrerixApplication garrerixApplication = GarrerixApplication.instance;
                // The full height comes in pixels from the display metrics of the resources that
                // x1_2.q() returns, rather than from MATCH_PARENT.
                int heightPixels = x1_2.q().getResources().getDisplayMetrics().heightPixels;
                playerView4.setLayoutParams(new ConstraintLayout.LayoutParams(-1, heightPixels));
            }
            View view9 = activity.rootLayout;
            if (view9 != null) {
                view9.setVisibility(8);
            }
            activity.videoPlaying = true;
        }
    }

    private final void onPlayOverlayClick(View view) {
        DigitalGuideInstructionOneByOneActivity activity = this.activity;
        PlayerView playerView = activity.playerView;
        if (playerView != null) {
            // Calls the player view's i with its own h result, then hides the tapped overlay.
            playerView.i(playerView.h());
        }
        view.setVisibility(8);
    }

    private final void onNextClick(View view) {
        DigitalGuideInstructionOneByOneActivity activity = this.activity;
        Integer num = activity.navIndex;
        // navIndex + 1 picks the next step, so 4 gives 5, and a null navIndex passes -1. finish
        // then drops this screen from the back stack.
        activity.startActivity(DigitalGuideNavigator.intentForIndex(num != null ? num.intValue() + 1 : -1, activity, false));
        activity.overridePendingTransition(R.anim.screen_enter, R.anim.screen_hold);
        activity.finish();
    }

    private final void onBackClick(View view) {
        DigitalGuideInstructionOneByOneActivity activity = this.activity;
        // Routes through the activity's onBackPressed.
        activity.onBackPressed();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        switch (i) {
            case 0:
                onPlayOverlayClick(view);
                return;
            case 1:
                onFullscreenClick(view);
                return;
            case 2:
                onNextClick(view);
                return;
            default:
                onBackClick(view);
                return;
        }
    }
}
