package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.Node3
* @param reader list item reader whose object is read by [NodeReader3]
* */
internal object ListItemNodeReader3 : (ResponseReader.ListItemReader) -> ContentPageQuery.Node3 {
  /**
   * Stateless singleton, so one shared instance serves every list read of Node3.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ContentPageQuery.Node3 = reader.readObject(NodeReader3)
}
