/*
 * Exposes AsContentPageHeader8.Fragments.invoke as a ResponseFieldMapper; map forwards its reader
 * and returns the fragments holder typed only as Any.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentPageQueryAsContentPageHeader8FragmentsCompanionMapperInlinedInvoke1 : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ContentPageQuery.AsContentPageHeader8.Fragments.invoke(responseReader)
}
