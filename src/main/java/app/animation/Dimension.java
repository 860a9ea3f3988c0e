/*
 * Mutable pair of float width and height whose text form is width, "x", then height, for example
 * 3.0x4.0.
 */
package app.animation;

public final class Dimension {

    public float height;
    public float width;

    public Dimension(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
