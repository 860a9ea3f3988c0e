// Stand-in for AndroidX core's ViewCompat under the short name W (W1): a is its map of views to their
// view-property animators.
package W1;

import java.util.WeakHashMap;

public final class W {
    public static final WeakHashMap a = new WeakHashMap();

    private W() {}
}
