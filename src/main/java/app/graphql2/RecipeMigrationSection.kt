package app.graphql2

/**
 * The recipe's slug id from recipeMigrationSection; it may be absent.
 */
data class RecipeMigrationSection(
    val slugId: String?
)
