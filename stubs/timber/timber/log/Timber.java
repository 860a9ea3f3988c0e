// Stand-in for Timber (logging): every call goes to each planted tree and to Logcat (android.util.Log).
package timber.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import Fe.a_2;

public final class Timber {
    private Timber() {}

    /** A log destination. */
    public abstract static class Tree {
        protected abstract void log(int priority, String tag, String message, Throwable t);

        /**
         * Unlike Timber, this runs no isLoggable check and reads no tag set through Timber.tag, so
         * every priority gets through and log always receives a null tag.
         */
        void prepare(int priority, Throwable t, String message, Object... args) {
            String text = message;
            if (text != null && args != null && args.length > 0) {
                text = String.format(text, args);
            }
            if (text == null || text.isEmpty()) {
                if (t == null) return;
                text = stackTrace(t);
            } else if (t != null) {
                text = text + "\n" + stackTrace(t);
            }
            log(priority, null, text, t);
        }

        public void v(String message, Object... args) { prepare(Log.VERBOSE, null, message, args); }
        public void v(Throwable t, String message, Object... args) { prepare(Log.VERBOSE, t, message, args); }
        public void v(Throwable t) { prepare(Log.VERBOSE, t, null); }
        public void d(String message, Object... args) { prepare(Log.DEBUG, null, message, args); }
        public void d(Throwable t, String message, Object... args) { prepare(Log.DEBUG, t, message, args); }
        public void d(Throwable t) { prepare(Log.DEBUG, t, null); }
        public void i(String message, Object... args) { prepare(Log.INFO, null, message, args); }
        public void i(Throwable t, String message, Object... args) { prepare(Log.INFO, t, message, args); }
        public void i(Throwable t) { prepare(Log.INFO, t, null); }
        public void w(String message, Object... args) { prepare(Log.WARN, null, message, args); }
        public void w(Throwable t, String message, Object... args) { prepare(Log.WARN, t, message, args); }
        public void w(Throwable t) { prepare(Log.WARN, t, null); }
        public void e(String message, Object... args) { prepare(Log.ERROR, null, message, args); }
        public void e(Throwable t, String message, Object... args) { prepare(Log.ERROR, t, message, args); }
        public void e(Throwable t) { prepare(Log.ERROR, t, null); }
        public void log(int priority, String message, Object... args) { prepare(priority, null, message, args); }
        public void log(int priority, Throwable t, String message, Object... args) { prepare(priority, t, message, args); }
    }

    private static final List<Tree> TREES = new ArrayList<>();

    /** Sends every message to all planted trees and to Logcat. */
    private static final class Logcat extends a_2 {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Timber's forest writes only to the planted trees; this stub also prints each message
            // to Logcat, under the tag Timber.
            Log.println(priority, tag == null ? "Timber" : tag, message);
            Tree[] trees;
            synchronized (TREES) {
                trees = TREES.toArray(new Tree[0]);
            }
            // Timber's forest calls each tree's own v, d, i, w or e, so each tree formats the
            // message and checks isLoggable itself; here each tree gets the already formatted text
            // directly through log.
            for (Tree tree : trees) {
                tree.log(priority, tag, message, t);
            }
        }
    }

    /** The forest under its short name. */
    public static final a_2 a = new Logcat();
    /** The forest under its real name. */
    public static final a_2 Forest = a;

    static String stackTrace(Throwable t) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static void plant(Tree tree) {
        if (tree == a) throw new IllegalArgumentException("Cannot plant Timber into itself.");
        synchronized (TREES) { TREES.add(tree); }
    }

    public static void uproot(Tree tree) {
        synchronized (TREES) {
            if (!TREES.remove(tree)) throw new IllegalArgumentException("Cannot uproot tree which is not planted: " + tree);
        }
    }

    public static List<Tree> forest() {
        synchronized (TREES) { return Collections.unmodifiableList(new ArrayList<>(TREES)); }
    }

    public static void v(String message, Object... args) { a.v(message, args); }
    public static void v(Throwable t, String message, Object... args) { a.v(t, message, args); }
    public static void v(Throwable t) { a.v(t); }
    public static void d(String message, Object... args) { a.d(message, args); }
    public static void d(Throwable t, String message, Object... args) { a.d(t, message, args); }
    public static void d(Throwable t) { a.d(t); }
    public static void i(String message, Object... args) { a.i(message, args); }
    public static void i(Throwable t, String message, Object... args) { a.i(t, message, args); }
    public static void i(Throwable t) { a.i(t); }
    public static void w(String message, Object... args) { a.w(message, args); }
    public static void w(Throwable t, String message, Object... args) { a.w(t, message, args); }
    public static void w(Throwable t) { a.w(t); }
    public static void e(String message, Object... args) { a.e(message, args); }
    public static void e(Throwable t, String message, Object... args) { a.e(t, message, args); }
    public static void e(Throwable t) { a.e(t); }
    public static void log(int priority, String message, Object... args) { a.log(priority, message, args); }
    public static void log(int priority, Throwable t, String message, Object... args) { a.log(priority, t, message, args); }

    // Short names of the same calls: a = debug, g = info, j = warn, k = warn with a throwable,
    // f = error with a throwable.
    public static void a(String message, Object... args) { a.d(message, args); }
    public static void g(String message, Object... args) { a.i(message, args); }
    public static void j(String message, Object... args) { a.w(message, args); }
    public static void k(Throwable t, String message, Object... args) { a.w(t, message, args); }
    public static void f(Throwable t, String message, Object... args) { a.e(t, message, args); }
}
