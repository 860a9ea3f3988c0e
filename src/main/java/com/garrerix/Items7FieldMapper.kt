/*
 * Lets Apollo's response parsing build an Items7 by handing the ResponseReader straight to
 * Items7.invoke, adding no logic.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Items7

class Items7FieldMapper : ResponseFieldMapper<Items7> {
  override fun map(responseReader: ResponseReader): Items7 = Items7.invoke(responseReader)
}
