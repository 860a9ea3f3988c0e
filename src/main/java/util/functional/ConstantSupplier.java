package util.functional;

import java.util.concurrent.Callable;

/** Multi-kind {@link Callable} that returns a constant.
 *
 * <ul>
 *   <li><b>kind 0</b> – returns null.
 *   <li><b>kind 1</b> – returns the shared {@code ed.a_2} instance.
 *   <li><b>kind 2</b> – returns the shared {@code ed.b_2} instance.
 *   <li><b>kind 3</b> – returns the shared {@code ed.c_2} instance.
 *   <li><b>other kinds</b> – return the shared {@code ed.d_2} instance.
 * </ul>
 */
public final class ConstantSupplier implements Callable {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object call() {
        // Kinds other than 0 return shared static instances, so every call yields the same object.
        switch (kind) {
            case 0 -> {
                // Kind 0 yields null, so callers must accept a null result.
                return null;
            }
            case 1 -> {
                return ed.a_2.a;
            }
            case 2 -> {
                return ed.b_2.a;
            }
            case 3 -> {
                return ed.c_2.a;
            }
            default -> {
                return ed.d_2.a;
            }
        }
    }
}
