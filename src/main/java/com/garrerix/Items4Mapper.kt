/*
 * Hands each reader to ContentPageQuery.Items4.invoke, exposing that factory as a stateless Apollo
 * ResponseFieldMapper object.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Items4Mapper : ResponseFieldMapper<ContentPageQuery.Items4> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Items4 = ContentPageQuery.Items4.invoke(responseReader)
}
