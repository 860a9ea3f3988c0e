/*
 * Describes the variable-free GraphQL query that lists grill models, supplying its name, query
 * text and fixed hash string and handing GrillModelsQueryAdapter to b(). Data holds a nullable
 * list of ListGrillModel entries, each matching one selection in the document, with image nested
 * as its own Image type.
 */
package app.graphql

import app.adapters.GrillModelsQueryAdapter
import app.graphql.schema.ApiTypes
import app.graphql3.GrillModelListQuery
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

public class ListGrillModelsQuery : N_2<ListGrillModelsQuery.Data> {
    override fun c(): String = OPERATION_HASH

    override fun f(): String = OPERATION_NAME

    override fun d(): String = document()

    public override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean,
    ) {
        // This query has no variables.
    }

    /**
     * With no fields to compare, every instance equals every other instance of this class;
     * hashCode keeps that rule by returning the class's own hash for all instances.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == ListGrillModelsQuery::class.java

    override fun hashCode(): Int = ListGrillModelsQuery::class.hashCode()

    public override fun b(): a_2<Data> = c_2.c(GrillModelsQueryAdapter, false)

    public override fun a(): k = k(
        "data",
        ApiTypes.QUERY_TYPE,
        null,
        emptyList(),
        emptyList(),
        GrillModelListQuery.selections,
    )

    public data class Image(
        public val url: String?,
    )

    /**
     * Only modelNumber, iotCapable and isGarrerixBrand are non-null; every other field may be null.
     */
    public data class ListGrillModel(
        public val modelNumber: String,
        public val iotCapable: Boolean,
        public val isGarrerixBrand: Boolean,
        public val group: String?,
        public val deviceTypeId: String?,
        public val image: Image?,
        public val ownersManualUrl: String?,
        public val name: String?,
        public val description: String?,
        public val referenceProductId: String?,
    )

    /**
     * The list itself may be null, but its elements are non-null, unlike hits in the enumeration
     * query, where each Hit may be null.
     */
    public data class Data(
        public val listGrillModels: List<ListGrillModel>?,
    ) : M_2

    public companion object {
        public const val OPERATION_HASH: String = "5a80c21af57f42e99bdcabfc197d203d746d8795cf6b8a301f6360261046ec13"

        public const val OPERATION_NAME: String = "listGrillModels"

        /**
         * The selected fields appear in the same order as ListGrillModel's constructor parameters.
         */
        public fun document(): String =
            "query listGrillModels { listGrillModels { modelNumber iotCapable isGarrerixBrand group deviceTypeId image { url } ownersManualUrl name description referenceProductId } }"
    }
}
