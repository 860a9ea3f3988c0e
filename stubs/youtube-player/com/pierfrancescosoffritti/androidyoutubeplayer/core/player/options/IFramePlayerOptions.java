// Stand-in for android-youtube-player: the embedded player's options.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options;

import java.util.HashMap;
import java.util.Map;

public class IFramePlayerOptions {
    public final Map<String, Integer> values;

    private IFramePlayerOptions(Map<String, Integer> values) { this.values = values; }

    /**
     * Starts empty, unlike the library's builder, which presets default values.
     */
    public static class Builder {
        private final Map<String, Integer> values = new HashMap<>();

        public Builder controls(int v) { values.put("controls", v); return this; }
        public Builder rel(int v) { values.put("rel", v); return this; }
        public Builder ivLoadPolicy(int v) { values.put("iv_load_policy", v); return this; }
        public Builder ccLoadPolicy(int v) { values.put("cc_load_policy", v); return this; }
        public Builder fullscreen(int v) { values.put("fs", v); return this; }
        public Builder autoplay(int v) { values.put("autoplay", v); return this; }
        public IFramePlayerOptions build() { return new IFramePlayerOptions(new HashMap<>(values)); }
    }
}
