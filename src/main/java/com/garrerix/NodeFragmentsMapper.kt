/*
 * ResponseFieldMapper that reads a Node.Fragments from a ResponseReader, leaving all parsing to
 * the Fragments invoke factory.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeFragmentsMapper : ResponseFieldMapper<AuthorDetailsQuery.Node.Fragments> {
  override fun map(responseReader: ResponseReader): AuthorDetailsQuery.Node.Fragments =
      AuthorDetailsQuery.Node.Fragments.invoke(responseReader)
}
