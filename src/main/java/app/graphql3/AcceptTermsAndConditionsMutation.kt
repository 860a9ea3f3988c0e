/*
 * Builds one constant list for the acceptTermsAndConditions entry, typed
 * ApiTypes.TERMS_ACCEPTANCE_TYPE. It passes a single map argument under SchemaTypes.inputArgument4
 * and selects only id.
 */
package app.graphql3

import app.graphql.schema.ApiTypes
import app.graphql.schema.SchemaTypes
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.q_2
import u5.r_2
import W7.e_2

/** Compiled selections for the `acceptTermsAndConditions` field. */
public object AcceptTermsAndConditionsMutation {
    /**
     * The list is built once, when the object is first accessed. The map key version and the name
     * handed to r_2 are the same, so renaming one means renaming the other.
     */
    public val definition: List<q_2> = listOf(
        k(
            "acceptTermsAndConditions",
            ApiTypes.TERMS_ACCEPTANCE_TYPE,
            null,
            emptyList(),
            listOf(
                j_2(
                    SchemaTypes.inputArgument4,
                    Optional.Present(
                        mapOf(
                            "version" to r_2("version"),
                        ),
                    ),
                ),
            ),
            listOf(
                k("id", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
