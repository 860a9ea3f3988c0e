package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/** @return com.garrerix.ContentPageQuery.Node5
* @param reader list item reader whose object is read by [NodeReader5]
* */
internal object ListItemNodeReader5 : (ResponseReader.ListItemReader) -> ContentPageQuery.Node5 {
  /**
   * Stateless singleton, so one shared instance serves every list read of Node5.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ContentPageQuery.Node5 = reader.readObject(NodeReader5)
}
