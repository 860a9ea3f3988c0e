/*
 * Lets Apollo's response parsing build an Items6 by handing the ResponseReader straight to
 * Items6.invoke, adding no logic.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Items6

class Items6FieldMapper : ResponseFieldMapper<Items6> {
  override fun map(responseReader: ResponseReader): Items6 = Items6.invoke(responseReader)
}
