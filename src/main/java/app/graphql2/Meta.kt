/*
 * Holds a schema string, and toString labels the record _Meta rather than Meta.
 */
package app.graphql2

data class Meta(
    val schema: String
) {
    override fun toString(): String = "_Meta(schema=$schema)"
}
