package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.Node1
* @param reader list item reader whose object is read by [Node1Reader]
* */
internal object ListItemNodeReader1 : (ResponseReader.ListItemReader) -> ContentPageQuery.Node1 {
  /**
   * Stateless singleton, so one shared instance serves every list read of Node1.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ContentPageQuery.Node1 = reader.readObject(Node1Reader)
}
