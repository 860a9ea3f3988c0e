package app.input;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;

/**
 * A visual transformation that shows the text as typed (kind 0, the only kind made): the text is
 * unchanged and offsets map through IdentityOffsetMapping.
 */
public final class ConstantOffsetMapping implements TransformationFactory {
    public final int kind;

    public ConstantOffsetMapping(int kind) {
        this.kind = kind;
    }

    @Override
    public final TransformedText createTransformation(AnnotatedString annotatedString) {
        return new TransformedText(annotatedString, new IdentityOffsetMapping());
    }
}
