package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.Node2
* @param reader argument for [com.garrerix.ContentPageQuery.Node2.Companion.invoke] factory
* */
internal object NodeReader2 : (ResponseReader) -> ContentPageQuery.Node2 {
  /**
   * Stateless singleton that lets the Node2 factory be passed to readObject by
   * ListItemNodeReader2.
   */
  override fun invoke(reader: ResponseReader): ContentPageQuery.Node2 = ContentPageQuery.Node2.invoke(reader)
}
