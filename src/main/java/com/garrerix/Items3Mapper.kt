/*
 * Hands each reader to ContentPageQuery.Items3.invoke, exposing that factory as a stateless Apollo
 * ResponseFieldMapper object.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Items3Mapper : ResponseFieldMapper<ContentPageQuery.Items3> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Items3 = ContentPageQuery.Items3.invoke(responseReader)
}
