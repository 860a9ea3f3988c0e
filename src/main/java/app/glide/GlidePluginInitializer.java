package app.glide;

import android.content.res.Resources;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.linkify.LinkifyPlugin;

/**
 * A Markwon plugin; kind selects the behaviour. Kinds 1 and 2 set the bullet width (4 dp) of the
 * theme, kind 0 adds a link listener in configure, and any other kind does nothing.
 */
public final class GlidePluginInitializer extends AbstractMarkwonPlugin {
    public final int kind;

    public GlidePluginInitializer(int i) {
        this.kind = i;
    }

    @Override
    public void configureTheme(MarkwonTheme.Builder builderContext) {
        switch (this.kind) {
            case 1:
                // Kinds 1 and 2 set the same width, 4 dp in pixels.
                builderContext.bulletWidth(dp(4));
                return;
            case 2:
                builderContext.bulletWidth(dp(4));
                return;
            default:
                return;
        }
    }

    @Override
    public void configure(MarkwonPlugin.Registry registry) {
        switch (this.kind) {
            case 0:
                {
                    // Use an already installed CorePlugin, otherwise install the registered one
                    // (Registry.require fails at once, listing the registered plugins, when none
                    // of them is a CorePlugin), then add a listener that turns the plain links of
                    // each added text into link spans: Markwon's Linkify plugin does exactly that.
                    // Each call adds a new listener, so applying twice adds two.
                    LinkifyPlugin.create().configure(registry);
                    return;
                }
            default:
                return;
        }
    }

    private static int dp(int value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
