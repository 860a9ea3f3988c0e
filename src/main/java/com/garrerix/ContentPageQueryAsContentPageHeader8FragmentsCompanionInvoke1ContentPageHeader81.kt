/*
 * Wraps the ContentPageHeader8 fragment's invoke as a Function1, so a reader positioned on that
 * fragment's fields produces a ContentPageHeader8 value.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageHeader8

internal object ContentPageQueryAsContentPageHeader8FragmentsCompanionInvoke1ContentPageHeader81 : Function1<ResponseReader, ContentPageHeader8> {
  override operator fun invoke(reader: ResponseReader): ContentPageHeader8 = ContentPageHeader8.invoke(reader)
}
