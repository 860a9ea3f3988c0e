package com.landevo.app.model;

/**
 * A list value that builds the text it shows (for example a styled one) when it is bound.
 */
public interface CharSequenceBuilder {
    CharSequence build();
}
