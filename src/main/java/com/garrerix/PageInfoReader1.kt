package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.PageInfo1
* @param reader argument for [com.garrerix.ContentPageQuery.PageInfo1.Companion.invoke] factory
* */
internal object PageInfoReader1 : (ResponseReader) -> ContentPageQuery.PageInfo1 {
  /**
   * Adapts the companion factory to a function value that can be passed as a reader.
   */
  override fun invoke(reader: ResponseReader): ContentPageQuery.PageInfo1 = ContentPageQuery.PageInfo1.invoke(reader)
}
