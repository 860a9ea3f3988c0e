// Stand-in for Okio's internal Path helpers under the short name f_2 (ee): d reads a path from a buffer's text.
package ee;

import de.F_2;
import de.j_2;

public final class f_2 {
    private f_2() {
    }

    public static F_2 d(j_2 buffer, boolean normalize) {
        return new F_2(okio.Path.get(buffer.buffer.readUtf8(), normalize));
    }
}
