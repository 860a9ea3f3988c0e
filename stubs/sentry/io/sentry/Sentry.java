// Stand-in for Sentry (crash reporting): records captured exceptions, messages and breadcrumbs; sends nothing.
package io.sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sentry {
    private Sentry() {}

    public static final List<Throwable> capturedExceptions = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> capturedMessages = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> breadcrumbs = Collections.synchronizedList(new ArrayList<>());
    private static volatile SentryOptions options;

    public static void init(SentryOptions sentryOptions) { options = sentryOptions; }

    /**
     * True after any init in this stub, whatever the options hold, unlike Sentry, which checks the
     * options' DSN before enabling.
     */
    public static boolean isEnabled() { return options != null; }

    public static void captureException(Throwable throwable) {
        if (throwable != null) capturedExceptions.add(throwable);
    }

    public static void captureMessage(String message) {
        if (message != null) capturedMessages.add(message);
    }

    public static void captureMessage(String message, SentryLevel level) {
        if (message != null) capturedMessages.add(level + ": " + message);
    }

    public static void addBreadcrumb(String message) {
        if (message != null) breadcrumbs.add(message);
    }
}
