// Stand-in for Firebase encoders' EncodingException (firebase-encoders) under the package name encoders:
// a value that cannot be encoded.
package encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
