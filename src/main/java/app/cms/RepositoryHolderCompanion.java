package app.cms;

/**
 * RepositoryHolder's companion object; it declares nothing. The constructor argument is Kotlin's
 * default-constructor marker and is always null.
 */
public final class RepositoryHolderCompanion {
    public RepositoryHolderCompanion(Object marker) {
    }
}
