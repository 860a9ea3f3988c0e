package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.PageInfo3
* @param reader argument for [com.garrerix.ContentPageQuery.PageInfo3.Companion.invoke] factory
* */
internal object PageInfoReader3 : (ResponseReader) -> ContentPageQuery.PageInfo3 {
  /**
   * Adapts the companion factory to a function value that can be passed as a reader.
   */
  override fun invoke(reader: ResponseReader): ContentPageQuery.PageInfo3 = ContentPageQuery.PageInfo3.invoke(reader)
}
