package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.PageInfo2
* @param reader argument for [com.garrerix.ContentPageQuery.PageInfo2.Companion.invoke] factory
* */
internal object PageInfoReader2 : (ResponseReader) -> ContentPageQuery.PageInfo2 {
  /**
   * Adapts the companion factory to a function value that can be passed as a reader.
   */
  override fun invoke(reader: ResponseReader): ContentPageQuery.PageInfo2 = ContentPageQuery.PageInfo2.invoke(reader)
}
