/*
 * Holds one shared RepositoryHolderCompanion, created when the class initializes.
 */
package app.cms;

public final class RepositoryHolder {
    public static final RepositoryHolderCompanion Companion = new RepositoryHolderCompanion(null);
}
