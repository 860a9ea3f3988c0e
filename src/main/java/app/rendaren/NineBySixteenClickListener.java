/*
 * Dispatches clicks on the 9:16 instruction screen by the mode fixed at construction. Mode 0
 * dismisses the play overlay, 1 toggles fullscreen video, 2 opens the next guide step, and any
 * other value goes back. The fullscreen toggle keeps its state in activity.videoPlaying and flips
 * it in each branch, switching window flags, action bar, z-order and player layout together.
 */
package app.rendaren;

import com.landevo.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.media3.ui.PlayerView;

import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class NineBySixteenClickListener implements View.OnClickListener {
    public final int mode;
    public final DigitalGuideInstructionNineBySixteenActivity activity;

    public NineBySixteenClickListener(DigitalGuideInstructionNineBySixteenActivity digitalGuideInstructionNineBySixteenActivity, int i) {
        this.mode = i;
        this.activity = digitalGuideInstructionNineBySixteenActivity;
    }

    private final void onPlayOverlayClick(View view) {
        DigitalGuideInstructionNineBySixteenActivity activity = this.activity;
        PlayerView playerView = activity.playerView;
        if (playerView != null) {
            playerView.i(playerView.h());
        }
        // 8 is View.GONE, so the overlay leaves the layout after one tap.
        view.setVisibility(8);
    }

    private final void onFullscreenClick(View view) {
        DigitalGuideInstructionNineBySixteenActivity activity = this.activity;
        // True means fullscreen is showing, so this branch restores the normal layout; false
        // enters fullscreen.
        if (activity.videoPlaying) {
            View view2 = activity.instructionContainer;
            if (view2 != null) {
                view2.setVisibility(0);
            }
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. It is cleared here and added in
            // the other branch.
            activity.getWindow().clearFlags(1024);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            PlayerView playerView = activity.playerView;
            if (playerView != null) {
                playerView.setTranslationZ(0.0f);
            }
            View view3 = activity.playButtonContainer;
            if (view3 != null) {
                view3.setTranslationZ(0.0f);
            }
            // Width MATCH_PARENT and height 0 with ratio H,9:16 let ConstraintLayout derive the
            // height from the width. A 1080-pixel width gives 1080 × 16 / 9 = 1920.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
            layoutParams.dimensionRatio = "H,9:16";
            PlayerView playerView2 = activity.playerView;
            if (playerView2 != null) {
                playerView2.setLayoutParams(layoutParams);
            }
            View view4 = activity.rootLayout;
            if (view4 != null) {
                view4.setVisibility(0);
            }
            activity.videoPlaying = false;
        } else {
            View view5 = activity.instructionContainer;
            if (view5 != null) {
                view5.setVisibility(8);
            }
            activity.getWindow().addFlags(1024);
            ActionBar actionBar2 = activity.getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.hide();
            }
            PlayerView playerView3 = activity.playerView;
            if (playerView3 != null) {
                // The player sits at 50 and the play button container at 60, which keeps the
                // controls drawn above the video.
                playerView3.setTranslationZ(50.0f);
            }
            PlayerView playerView4 = activity.playerView;
            if (playerView4 != null) {
                // Both values are -1, MATCH_PARENT, so the player fills its parent.
                playerView4.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -1));
            }
            View view6 = activity.rootLayout;
            if (view6 != null) {
                view6.setVisibility(8);
            }
            activity.videoPlaying = true;
            PlayerView playerView5 = activity.playerView;
            if (playerView5 != null) {
                playerView5.i(playerView5.h());
            }
            View view7 = activity.playButtonContainer;
            if (view7 != null) {
                view7.setTranslationZ(60.0f);
            }
        }
    }

    private final void onNextClick(View view) {
        DigitalGuideInstructionNineBySixteenActivity activity = this.activity;
        Integer num = activity.navIndex;
        // The next index is navIndex + 1, so 2 opens 3. A null navIndex passes -1.
        activity.startActivity(DigitalGuideNavigator.intentForIndex(num != null ? num.intValue() + 1 : -1, activity, false));
        activity.overridePendingTransition(R.anim.screen_enter, R.anim.screen_hold);
        // finish removes this screen, so back does not return to it.
        activity.finish();
    }

    private final void onBackClick(View view) {
        DigitalGuideInstructionNineBySixteenActivity activity = this.activity;
        // Delegates to the activity's onBackPressed.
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
