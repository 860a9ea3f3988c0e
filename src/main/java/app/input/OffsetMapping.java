/*
 * Redeclares the two Compose offset conversion methods under this package's own interface.
 */
package app.input;

public interface OffsetMapping extends androidx.compose.ui.text.input.OffsetMapping {
    @Override
    int originalToTransformed(int i);

    @Override
    int transformedToOriginal(int i);
}
