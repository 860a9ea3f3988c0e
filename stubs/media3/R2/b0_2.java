// Stand-in for media3's SampleStream under its short name b0_2 (R2): isReady, v maybeThrowError, k readData (into a
// decoder input buffer), i skipData.
package R2;

public interface b0_2 {
    boolean isReady();

    void v();

    int k(io.sentry.internal.debugmeta.c_2<?> formatHolder, H2.f_2 buffer, int flags);

    int i(long timeUs);
}
