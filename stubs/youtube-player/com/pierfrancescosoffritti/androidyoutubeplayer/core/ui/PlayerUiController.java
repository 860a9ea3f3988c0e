// Stand-in for android-youtube-player: which parts of the player's own controls show.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

/**
 * Only stores flags; the library's controller shows or hides views.
 */
public class PlayerUiController {
    public boolean ui = true, videoTitle = true, menuButton = true, youTubeButton = true, fullscreenButton = true;

    public PlayerUiController showUi(boolean show) { ui = show; return this; }
    public PlayerUiController showVideoTitle(boolean show) { videoTitle = show; return this; }
    public PlayerUiController showMenuButton(boolean show) { menuButton = show; return this; }
    public PlayerUiController showYouTubeButton(boolean show) { youTubeButton = show; return this; }
    public PlayerUiController showFullscreenButton(boolean show) { fullscreenButton = show; return this; }
}
