/*
 * ResponseFieldMapper that builds a Node1 from a ResponseReader by delegating to Node1's invoke
 * factory, and keeps no state.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1Mapper : ResponseFieldMapper<AuthorDetailsQuery.Node1> {
  override fun map(responseReader: ResponseReader): AuthorDetailsQuery.Node1 =
      AuthorDetailsQuery.Node1.invoke(responseReader)
}
