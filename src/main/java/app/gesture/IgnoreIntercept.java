/*
 * An intercept result with one shared instance, INSTANCE, created at class load.
 */
package app.gesture;

public final class IgnoreIntercept extends InterceptResult {
    public static final IgnoreIntercept INSTANCE = new IgnoreIntercept();
}
