// Stand-in for Okio's Path under its short name F_2 (de): the served okio.Path it names.
package de;

public final class F_2 {
    public final okio.Path path;

    public F_2(okio.Path path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
