package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.PageInfo4
* @param reader argument for [com.garrerix.ContentPageQuery.PageInfo4.Companion.invoke] factory
* */
internal object PageInfoReader4 : (ResponseReader) -> ContentPageQuery.PageInfo4 {
  /**
   * Adapts the companion factory to a function value that can be passed as a reader.
   */
  override fun invoke(reader: ResponseReader): ContentPageQuery.PageInfo4 = ContentPageQuery.PageInfo4.invoke(reader)
}
