/*
 * Exposes AsContentListItemModule.invoke as a ResponseFieldMapper; map passes the reader through
 * and returns the parsed value typed only as Any.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentPageQueryAsContentListItemModuleCompanionMapperInlinedInvoke1 : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ContentPageQuery.AsContentListItemModule.invoke(responseReader)
}
