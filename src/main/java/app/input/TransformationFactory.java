/*
 * Visual transformation whose filter only calls createTransformation, so implementers write just
 * that one method.
 */
package app.input;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

public interface TransformationFactory extends VisualTransformation {
    TransformedText createTransformation(AnnotatedString annotatedString);

    // A text field asks a visual transformation through filter.
    @Override
    default TransformedText filter(AnnotatedString text) {
        return createTransformation(text);
    }
}
