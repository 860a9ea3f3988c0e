/*
 * Connection status holding one ErrorType, with equality and hash code based on that type alone,
 * so two instances for the same type are equal. A null errorType compares equal to another null,
 * but makes hashCode throw NullPointerException.
 */
package app.pairing4;

import errors.ErrorType;

public final class PairingError extends ConnectionStatus {
    public final ErrorType errorType;

    public PairingError(ErrorType errorType) {
        this.errorType = errorType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PairingError)) return false;
        PairingError that = (PairingError) other;
        return errorType == that.errorType;
    }

    @Override
    public int hashCode() {
        return errorType.hashCode();
    }

    @Override
    public String toString() {
        return "Error(errorType=" + errorType + ")";
    }
}
