package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.Node2
* @param reader list item reader whose object is read by [NodeReader2]
* */
internal object ListItemNodeReader2 : (ResponseReader.ListItemReader) -> ContentPageQuery.Node2 {
  /**
   * Stateless singleton, so one shared instance serves every list read of Node2.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ContentPageQuery.Node2 = reader.readObject(NodeReader2)
}
