/*
 * Holds a reviewer nickname plus a terms-and-conditions flag whose getter always returns true, so
 * equality and hashing depend in effect only on the nickname.
 */
package app.graphql.schema

class ReviewAuthor(
    val nickname: String
) {
    // Always sent as true.
    val agreedToTermsAndConditions: Boolean
        get() = true

    /**
     * The flag is skipped because it is constant, so two authors with the same nickname are always
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewAuthor) return false
        if (nickname != other.nickname) return false
        return true
    }

    override fun hashCode(): Int {
        var result = nickname.hashCode()
        result = 31 * result + agreedToTermsAndConditions.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewAuthor(" +
                "nickname=$nickname, " +
                "agreedToTermsAndConditions=$agreedToTermsAndConditions)"
    }
}
