package app.glide;

import app.locale.PluginRegistry;

import com.bumptech.glide.c_2;

import config.ConfigBuilder;
import config.ConfigPlugin;

import java.util.ArrayList;
import java.util.Iterator;

import plugins.PluginBase;

/**
 * kind selects the behaviour. Kinds 1 and 2 set the cache size in configure, kind 0 adds a
 * listener in apply, and any other kind does nothing.
 */
public final class GlidePluginInitializer extends PluginBase {
    public final int kind;

    public GlidePluginInitializer(int i) {
        this.kind = i;
    }

    @Override
    public void configure(ConfigBuilder builderContext) {
        switch (this.kind) {
            case 1:
                // Kinds 1 and 2 set the same cache size.
                builderContext.cacheSize = c_2.w(4);
                return;
            case 2:
                builderContext.cacheSize = c_2.w(4);
                return;
            default:
                return;
        }
    }

    @Override
    public void apply(PluginRegistry registry) {
        switch (this.kind) {
            case 0:
                {
                    // Use an already installed ConfigPlugin, otherwise install the registered one
                    PluginBase found = null;
                    // The installed list is searched first, so an already installed ConfigPlugin
                    // is reused rather than installed again.
                    Iterator it = ((ArrayList) registry.installed).iterator();
                    while (it.hasNext()) {
                        PluginBase candidate = (PluginBase) it.next();
                        // isAssignableFrom also matches subclasses of ConfigPlugin. The first
                        // match wins.
                        if (ConfigPlugin.class.isAssignableFrom(candidate.getClass())) {
                            found = candidate;
                            break;
                        }
                    }
                    if (found == null) {
                        ArrayList plugins = (ArrayList) registry.plugins;
                        PluginBase registered = null;
                        Iterator pluginIterator = plugins.iterator();
                        while (pluginIterator.hasNext()) {
                            PluginBase candidate = (PluginBase) pluginIterator.next();
                            if (ConfigPlugin.class.isAssignableFrom(candidate.getClass())) {
                                registered = candidate;
                                break;
                            }
                        }
                        // Fails at once, listing the registered plugins, when none of them is a
                        // ConfigPlugin.
                        if (registered == null) {
                            throw new IllegalStateException("Requested plugin is not added: " + ConfigPlugin.class.getName()
                                    + ", plugins: " + plugins);
                        }
                        // The registered plugin is installed before the listener is added to it.
                        registry.install(registered);
                        found = registered;
                    }
                    ConfigPlugin configPlugin = (ConfigPlugin) found;
                    ArticleModuleSelections listener = new ArticleModuleSelections();
                    // Each call adds a new listener, so applying twice adds two.
                    configPlugin.entries.add(listener);
                    return;
                }
            default:
                return;
        }
    }
}
