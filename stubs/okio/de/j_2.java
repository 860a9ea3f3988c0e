// Stand-in for Okio's Buffer under its short name j_2 (de): Y0 writes a string as UTF-8.
package de;

public final class j_2 {
    public final okio.Buffer buffer = new okio.Buffer();

    public j_2 Y0(String s) {
        buffer.writeUtf8(s);
        return this;
    }
}
