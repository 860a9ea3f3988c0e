/*
 * Hands each reader to ContentPageQuery.Items5.invoke, exposing that factory as a stateless Apollo
 * ResponseFieldMapper object.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Items5Mapper : ResponseFieldMapper<ContentPageQuery.Items5> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Items5 = ContentPageQuery.Items5.invoke(responseReader)
}
