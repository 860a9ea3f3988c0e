/*
 * Builds a YoutubeVideo from a ResponseReader by passing the reader directly to
 * YoutubeVideo.invoke and returning its nullable result.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.YoutubeVideo

internal object ArticleModuleYoutubeVideoReader : Function1<ResponseReader, YoutubeVideo?> {
 override fun invoke(reader: ResponseReader): YoutubeVideo? =
            YoutubeVideo.invoke(reader)
}
