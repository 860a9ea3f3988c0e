// Stand-in for RxJava's OnErrorNotImplementedException (final in the served RxJava) under its short name d_2 (Mc):
// the error of a subscription without an onError handler.
package Mc;

public class d_2 extends RuntimeException {
    public d_2(String message, Throwable cause) {
        super(message, cause != null ? cause : new NullPointerException());
    }
}
