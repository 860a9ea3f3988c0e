/*
 * Describes the GraphQL mutation deleteAvatar, which takes no variables and asks only for the
 * userId of the result. The companion holds its id, name and text. DeleteAvatarAdapter reads the
 * response into Data. a() builds the root data field on the mutation type from the imported
 * selection definition.
 */
package app.graphql

import app.adapters.DeleteAvatarAdapter
import app.graphql.schema.SchemaTypes
import app.graphql3.DeleteAvatarMutation as DeleteAvatarMutationSelections
import u5.D_2
import u5.E_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

class DeleteAvatarMutation : E_2<DeleteAvatarMutation.Data> {
    override fun c() = OPERATION_ID_HASH
    override fun d() = text()
    override fun f() = OPERATION_NAME

    // The mutation has no variables to write
    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean
    ) = Unit

    override fun b(): a_2<Data> = c_2.c(DeleteAvatarAdapter, false)

    // Root "data" field of the response, built on each call
    override fun a() = k(
        "data",
        SchemaTypes.mutationType,
        null,
        emptyList(),
        emptyList(),
        DeleteAvatarMutationSelections.definition
    )

    /**
     * With no state to compare, any two instances are equal, and a class-based hashCode keeps
     * hashing consistent with that.
     */
    override fun equals(other: Any?) = this === other || other != null && other::class == this::class
    override fun hashCode() = DeleteAvatarMutation::class.hashCode()
    companion object {
        const val OPERATION_ID_HASH = "7537d96b83c32812f33acb70b11330d83f54c41594269eb91cb86a86e0c51586"
        const val OPERATION_NAME = "deleteAvatar"
        fun text() = "mutation deleteAvatar { deleteAvatar { userId } }"
    }

    data class Data(val deleteAvatar: DeleteAvatar?) : D_2

    data class DeleteAvatar(val userId: String?)
}
