package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.Node5
* @param reader argument for [com.garrerix.ContentPageQuery.Node5.Companion.invoke] factory
* */
internal object NodeReader5 : (ResponseReader) -> ContentPageQuery.Node5 {
  /**
   * Stateless singleton that lets the Node5 factory be passed to readObject by
   * ListItemNodeReader5.
   */
  override fun invoke(reader: ResponseReader): ContentPageQuery.Node5 = ContentPageQuery.Node5.invoke(reader)
}
