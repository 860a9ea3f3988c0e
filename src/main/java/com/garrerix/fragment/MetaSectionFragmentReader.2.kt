package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes the MetaSectionFragment constructor as a reader function value.
 */
val MetaSectionFragmentReader: (ResponseReader) -> MetaSectionFragment = { reader ->
  MetaSectionFragment(reader) }
