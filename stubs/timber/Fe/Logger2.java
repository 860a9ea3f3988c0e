// Stand-in for Timber (logging): the forest's type under a second short name; see timber.log.Timber.
package Fe;

import timber.log.Timber;

public abstract class Logger2 extends Timber.Tree {
    // a = debug (also log), b = debug with a throwable,
    // f = error with a throwable and message, g = info, j = warn, k = warn with a throwable.
    public void a(String message, Object... args) { d(message, args); }
    public void a(Throwable t, String message, Object... args) { d(t, message, args); }
    public void b(Throwable t) { d(t); }
    public void f(Throwable t, String message, Object... args) { e(t, message, args); }
    public void g(String message, Object... args) { i(message, args); }
    public void j(String message, Object... args) { w(message, args); }
    public void k(Throwable t, String message, Object... args) { w(t, message, args); }
    public void debug(String message, Object... args) { d(message, args); }
    public void warn(String message, Object... args) { w(message, args); }
    public void error(Throwable t, String message, Object... args) { e(t, message, args); }
    public void logError(Throwable t, String message, Object... args) { e(t, message, args); }
    public void log(String message, Object... args) { d(message, args); }
    /** Timber.tag: the tag is not kept here, so the next message keeps the default tag. */
    public Timber.Tree tag(String tag) { return this; }
}
