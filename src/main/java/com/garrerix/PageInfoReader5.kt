package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.PageInfo5
* @param reader argument for [com.garrerix.ContentPageQuery.PageInfo5.Companion.invoke] factory
* */
internal object PageInfoReader5 : (ResponseReader) -> ContentPageQuery.PageInfo5 {
  /**
   * Adapts the companion factory to a function value that can be passed as a reader.
   */
  override fun invoke(reader: ResponseReader): ContentPageQuery.PageInfo5 = ContentPageQuery.PageInfo5.invoke(reader)
}
