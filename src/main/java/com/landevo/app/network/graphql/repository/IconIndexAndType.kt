/*
 * Carries a guide page's icon, index, total and optional glossary index alongside its fragment.
 */
package com.landevo.app.network.graphql.repository

import com.garrerix.DigitalGuideQuery

data class IconIndexAndType (
    var guideIcon: DigitalGuideQuery.Icon? = null,
    var guideIndex: Int? = null,
    var guideTotal: Int? = null,
    var glossaryIndex: Int? = null
    )
