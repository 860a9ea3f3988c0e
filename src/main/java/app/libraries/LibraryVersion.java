/*
 * Holds a library name and version as a value, with equality, hash and text all built from both
 * fields.
 */
package app.libraries;

import app.util.HashUtils;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked; a null libraryName is stored and makes equals and hashCode
        // throw NullPointerException.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            String str2 = libraryVersion.libraryName;
            // Both fields must match; equal names with different versions give false.
            if (this.libraryName.equals(str2) && this.version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with 1000003 twice, letting int overflow wrap, then XORs in the
        // version hash.
        int hashCode = (this.libraryName.hashCode() ^ 1000003) * 1000003;
        return this.version.hashCode() ^ hashCode;
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
