/*
 * Error for operations that are not implemented, with a fixed default message or a given one.
 */
package app.runtime2;

public final class NotImplementedError extends Error {
    public NotImplementedError() {
        super("An operation is not implemented.");
    }

    public NotImplementedError(String str) {
        super(str);
    }
}
