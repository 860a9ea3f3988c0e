/*
 * Visual transformation that shows every character as a bullet, without styles, and keeps the
 * offsets one-to-one.
 */
package app.input;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;

public final class BulletMaskTransformation implements TransformationFactory {
    @Override
    public final TransformedText createTransformation(AnnotatedString annotatedString) {
        char c = '•';
        // Emits one bullet per UTF-16 char, so the masked text has the same length as the input
        // and the identity mapping stays valid; for example, "abc" becomes three bullets.
        String annotatedString2 = StringsKt.repeat(String.valueOf(c), annotatedString.getText().length());
        AnnotatedString annotatedString3 = new AnnotatedString(annotatedString2, java.util.Collections.emptyList(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
        IdentityOffsetMapping offsetMapping = new IdentityOffsetMapping();
        return new TransformedText(annotatedString3, offsetMapping);
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are equal and share one hash, since the class holds no state.
        return this == obj || (obj instanceof BulletMaskTransformation);
    }

    @Override
    public final int hashCode() {
        return Character.hashCode('•');
    }
}
