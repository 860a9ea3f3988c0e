/*
 * ResponseFieldMapper that reads a Node1.Fragments from a ResponseReader, handing all the work to
 * the Fragments invoke factory.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1FragmentsMapper : ResponseFieldMapper<AuthorDetailsQuery.Node1.Fragments> {
  override fun map(responseReader: ResponseReader): AuthorDetailsQuery.Node1.Fragments =
      AuthorDetailsQuery.Node1.Fragments.invoke(responseReader)
}
