/*
 * Offset mapping that returns every offset unchanged, for transformations that keep the text
 * length; IDENTITY is a separate ConstantOffsetMapping.
 */
package app.input;

public final class IdentityOffsetMapping implements OffsetMapping {
    public static final ConstantOffsetMapping IDENTITY = new ConstantOffsetMapping(0);

    @Override
    public int originalToTransformed(int i) {
        return i;
    }

    @Override
    public int transformedToOriginal(int i) {
        return i;
    }
}
