/*
 * Immutable holder of four password-rule flags with value semantics: equals, hashCode and toString
 * all read exactly these four fields.
 */
package app.auth;

import s.E_2;

public final class PasswordValidationState {
    public final boolean hasMinLength;
    public final boolean hasUppercase;
    public final boolean hasNumber;
    public final boolean hasSpecialChar;

    public PasswordValidationState(boolean z, boolean z2, boolean z3, boolean z4) {
        this.hasMinLength = z;
        this.hasUppercase = z2;
        this.hasNumber = z3;
        this.hasSpecialChar = z4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordValidationState)) {
            return false;
        }
        PasswordValidationState passwordValidationState = (PasswordValidationState) obj;
        // Any one differing flag makes the states unequal. An object that is not a
        // PasswordValidationState, including null, is already rejected by the instanceof check
        // above.
        return this.hasMinLength == passwordValidationState.hasMinLength && this.hasUppercase == passwordValidationState.hasUppercase && this.hasNumber == passwordValidationState.hasNumber && this.hasSpecialChar == passwordValidationState.hasSpecialChar;
    }

    public final int hashCode() {
        // Folds the flags in declaration order, starting from hasMinLength. For example, true
        // gives Boolean.hashCode 1231, and times 31 that is 38161. E_2.d then combines this with
        // hasUppercase and hasNumber, and hasSpecialChar's hash (1231 or 1237) is added last.
        int b = E_2.d(E_2.d(Boolean.hashCode(this.hasMinLength) * 31, 31, this.hasUppercase), 31, this.hasNumber);
        return Boolean.hashCode(this.hasSpecialChar) + b;
    }

    public final String toString() {
        return "PasswordValidationState(hasMinLength=" + this.hasMinLength + ", hasUppercase=" + this.hasUppercase + ", hasNumber=" + this.hasNumber + ", hasSpecialChar=" + this.hasSpecialChar + ")";
    }
}
