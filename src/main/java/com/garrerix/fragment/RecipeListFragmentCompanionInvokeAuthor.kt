/*
 * A singleton function object that passes its ResponseReader to Author.invoke and returns the
 * resulting Author unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.Author

internal object RecipeListFragmentCompanionInvokeAuthor : Function1<ResponseReader, Author> {
  public override fun invoke(reader: ResponseReader): Author = Author.invoke(reader)
}
