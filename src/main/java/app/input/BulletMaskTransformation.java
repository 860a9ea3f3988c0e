package app.input;

import strings.StringRepeatKt;

import d1.AnnotatedString;

/**
 * Masks text by showing one bullet for each char.
 */
public final class BulletMaskTransformation implements TransformationFactory {
    @Override
    public final TransformedText createTransformation(AnnotatedString annotatedString) {
        char c = '•';
        String annotatedString2 = StringRepeatKt.repeat(annotatedString.text.length(), String.valueOf(c));
        AnnotatedString annotatedString3 = new AnnotatedString(annotatedString2);
        IdentityOffsetMapping offsetMapping = OffsetMappingHolder.IDENTITY;
        return new TransformedText(annotatedString3, offsetMapping);
    }

    /**
     * All instances are equal, and hashCode is a constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BulletMaskTransformation);
    }

    @Override
    public final int hashCode() {
        return Character.hashCode('•');
    }
}
