// Stand-in for Okio's internal Path helpers under the short name f_2 (ee): d reads a path from a buffer's text.
package ee;

import okio.Buffer;
import okio.Path;

public final class f_2 {
    private f_2() {
    }

    public static Path d(Buffer buffer, boolean normalize) {
        return Path.get(buffer.readUtf8(), normalize);
    }
}
