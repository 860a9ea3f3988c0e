// Stand-in for RxJava's OnErrorNotImplementedException under its short name d_2 (Mc).
package Mc;

public class d_2 extends io.reactivex.exceptions.OnErrorNotImplementedException {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
