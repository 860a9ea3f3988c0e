/*
 * Hands each reader to ContentPageQuery.Items2.invoke, exposing that factory as a stateless Apollo
 * ResponseFieldMapper object.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Items2Mapper : ResponseFieldMapper<ContentPageQuery.Items2> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Items2 = ContentPageQuery.Items2.invoke(responseReader)
}
