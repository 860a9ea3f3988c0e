/*
 * Parses an AsContentListItemModule from a ResponseReader by passing the reader unchanged to
 * AsContentListItemModule.invoke, wrapped as a Function1.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.AsContentListItemModule

internal object ModuleAsContentListItemModuleReader : Function1<ResponseReader,
    AsContentListItemModule> {
  override fun invoke(reader: ResponseReader): AsContentListItemModule =
      AsContentListItemModule.invoke(reader)  
}
