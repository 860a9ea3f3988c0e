/*
 * Wraps a GraphQL mutation that calls followCategory under the alias followAuthor. The input is
 * written under the variable name the document declares. Replies are read through
 * FollowAuthorAdapter into Data, which carries the returned groupName.
 */
package app.graphql

import app.adapters.FollowAuthorAdapter
import app.graphql.adapter.ModelAdapter
import app.graphql.schema.FollowCategoryInput
import app.graphql.schema.SchemaTypes
import app.graphql3.FollowCategoryMutation
import u5.D_2
import u5.E_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

data class FollowAuthorMutation(
    val followAuthorInput: FollowCategoryInput,
) : E_2<FollowAuthorMutation.Data> {
    override fun f(): String = operationName

    override fun d(): String = document

    override fun c(): String = operationId

    override fun b(): a_2<Data> {
        return c_2.c(FollowAuthorAdapter, false)
    }

    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean,
    ) {
        // This key must match $followAuthorInput in the document. That variable is declared
        // non-null, so the value is always written and never skipped.
        writer.f1("followAuthorInput")
        c_2.c(ModelAdapter.tagEntryAdapter, false)
            .d(writer, customScalarAdapters, this.followAuthorInput)
    }

    override fun a(): k {
        return k(
            "data",
            SchemaTypes.mutationType,
            null,
            emptyList(), emptyList(),
            FollowCategoryMutation.definition,)
    }

    companion object {
        const val operationId: String = "d2ab8a61df5dc29f9c77547208808503965af04620642f1f56f84fad526182e5"
        const val operationName: String = "followAuthor"

        /**
         * The alias followAuthor: followCategory is why Data names its field followAuthor.
         */
        val document: String
            get() = "mutation followAuthor(\$followAuthorInput: FollowCategoryInput!) { followAuthor: followCategory(input: \$followAuthorInput) { groupName } }"
    }

    /**
     * followAuthor is nullable, so Data can hold a reply whose mutation result is null.
     */
    data class Data(
        val followAuthor: FollowAuthor?,
    ) : D_2


    data class FollowAuthor(
        val groupName: String?,
    )
}
