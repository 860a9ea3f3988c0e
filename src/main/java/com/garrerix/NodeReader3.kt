package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.Node3
* @param reader argument for [com.garrerix.ContentPageQuery.Node3.Companion.invoke] factory
* */
internal object NodeReader3 : (ResponseReader) -> ContentPageQuery.Node3 {
  /**
   * Stateless singleton that lets the Node3 factory be passed to readObject by
   * ListItemNodeReader3.
   */
  override fun invoke(reader: ResponseReader): ContentPageQuery.Node3 = ContentPageQuery.Node3.invoke(reader)
}
