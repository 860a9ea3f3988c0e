/*
 * Reads com.garrerix.fragment.Glossary, not DigitalGuideQuery.Glossary, from a ResponseReader
 * through Glossary.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.Glossary

internal object Page1GlossaryReader : (ResponseReader) -> Glossary {
  override fun invoke(reader: ResponseReader):
      Glossary = Glossary.invoke(reader)
}
