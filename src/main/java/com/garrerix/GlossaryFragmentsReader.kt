package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.Glossary

/**
 * Returns com.garrerix.fragment.Glossary, which is a different type from DigitalGuideQuery.Glossary
 * despite the shared name.
 */
internal object GlossaryFragmentsReader : (ResponseReader) -> Glossary {
  override fun invoke(reader: ResponseReader):
      Glossary = Glossary.invoke(reader)
}
