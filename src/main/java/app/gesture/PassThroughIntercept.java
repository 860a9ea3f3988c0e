/*
 * An intercept result subclass that adds no fields or methods of its own.
 */
package app.gesture;

public final class PassThroughIntercept extends InterceptResult {}
