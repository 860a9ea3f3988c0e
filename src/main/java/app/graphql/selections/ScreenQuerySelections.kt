package app.graphql.selections

import app.graphql.schema.ApiTypes
import app.graphql.schema.ScreenType
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.q_2
import u5.r_2

/** Compiled selections of ScreenQuery: the screen field, picked by the id or slug variable. */
object ScreenQuerySelections {
    val root: List<q_2> = listOf(
        k(
            "screen",
            ScreenType.SCREEN,
            null,
            emptyList(),
            listOf(
                j_2(ApiTypes.ID_KEY, Optional.Present(r_2("id"))),
                j_2(ApiTypes.SLUG_KEY, Optional.Present(r_2("slug"))),
            ),
            emptyList(),
        ),
    )
}
