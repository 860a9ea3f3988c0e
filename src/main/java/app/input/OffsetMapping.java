package app.input;

/**
 * Converts cursor offsets between original and transformed text; the two directions must agree.
 */
public interface OffsetMapping {
    int originalToTransformed(int i);

    int transformedToOriginal(int i);
}
