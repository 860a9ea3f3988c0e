// Stand-in for Kotlin's EmptyMap under its short name s_2 (package id): a is the empty map.
package id;

import java.util.Collections;
import java.util.Map;

public final class s_2 {
    public static final Map<String, Object> a = Collections.emptyMap();

    private s_2() {
    }
}
