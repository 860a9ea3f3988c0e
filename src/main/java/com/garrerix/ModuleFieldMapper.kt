/*
 * Lets Apollo's response parsing build a Module by handing the ResponseReader straight to
 * Module.invoke, adding no logic.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Module

class ModuleFieldMapper : ResponseFieldMapper<Module> {
  override fun map(responseReader: ResponseReader): Module = Module.invoke(responseReader)
}
