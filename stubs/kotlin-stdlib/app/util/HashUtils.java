// Stand-in for an R8-outlined string-building helper under the made-up name HashUtils (app.util):
// appendAndBuild appends value and suffix and returns the text.
package app.util;

public final class HashUtils {
    private HashUtils() {}

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
