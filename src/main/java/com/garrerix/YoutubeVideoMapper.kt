/*
 * Gives Apollo a mapper that turns a response reader into a LearningDetailsQuery.YoutubeVideo
 * through that type's invoke factory.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class YoutubeVideoMapper : ResponseFieldMapper<LearningDetailsQuery.YoutubeVideo?> {
    override fun map(responseReader: ResponseReader): LearningDetailsQuery.YoutubeVideo {
        return LearningDetailsQuery.YoutubeVideo.invoke(responseReader)
    }
}
