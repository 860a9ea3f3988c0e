/*
 * Token type whose toString always returns WHITE_SPACE, whatever name it was constructed with.
 */
package app.markdown2;

import B7.a_2;

public final class WhiteSpaceTokenType extends a_2 {
    public WhiteSpaceTokenType(final String name, final boolean isWhiteSpace, final int defaultValue) {
        super(name, isWhiteSpace, defaultValue);
    }

    @Override
    public final String toString() {
        return "WHITE_SPACE";
    }
}
