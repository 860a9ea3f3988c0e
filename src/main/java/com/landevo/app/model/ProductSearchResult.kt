package com.landevo.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One page of a shop product search: its hits, the refinements offered, and where the page starts.
 */
@Keep
class ProductSearchResult {
    @SerializedName("hits")
    var hits: List<HitsItem>? = null

    @SerializedName("refinements")
    var refinements: List<RefinementsItem>? = null

    @SerializedName("count")
    var count: Int = 0

    @SerializedName("start")
    var start: Int = 0

    @SerializedName("total")
    var total: Int = 0
}
