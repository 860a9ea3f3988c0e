/*
 * Packages VerticalList4Fragment parsing as a singleton (ResponseReader) -> VerticalList4Fragment
 * function whose only step is calling VerticalList4Fragment.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.VerticalList4Fragment

internal object AsVerticalList4FragmentsVerticalList4FragmentReader : Function1<ResponseReader,
        VerticalList4Fragment> {
    override fun invoke(reader: ResponseReader): VerticalList4Fragment =
            VerticalList4Fragment.invoke(reader)
}
