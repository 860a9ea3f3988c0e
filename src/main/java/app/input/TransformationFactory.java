package app.input;

import d1.AnnotatedString;

/**
 * Builds the displayed text and its offset mapping from the original text.
 */
public interface TransformationFactory {
    TransformedText createTransformation(AnnotatedString annotatedString);
}
