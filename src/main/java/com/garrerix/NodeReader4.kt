package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.Node4
* @param reader argument for [com.garrerix.ContentPageQuery.Node4.Companion.invoke] factory
* */
internal object NodeReader4 : (ResponseReader) -> ContentPageQuery.Node4 {
  /**
   * Stateless singleton that lets the Node4 factory be passed to readObject by
   * ListItemNodeReader4.
   */
  override fun invoke(reader: ResponseReader): ContentPageQuery.Node4 = ContentPageQuery.Node4.invoke(reader)
}
