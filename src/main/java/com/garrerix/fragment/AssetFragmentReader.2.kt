package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes the constructor as a function value for reader-function parameters.
 */
val AssetFragmentReader: (ResponseReader) -> AssetFragment = { reader ->
  AssetFragment(reader) }
