package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.Node4
* @param reader list item reader whose object is read by [NodeReader4]
* */
internal object ListItemNodeReader4 : (ResponseReader.ListItemReader) -> ContentPageQuery.Node4 {
  /**
   * Stateless singleton, so one shared instance serves every list read of Node4.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ContentPageQuery.Node4 = reader.readObject(NodeReader4)
}
