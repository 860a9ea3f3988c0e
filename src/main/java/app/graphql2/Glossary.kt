package app.graphql2

import u5.B_2

/**
 * items is a list, so equality and hash follow its current contents.
 */
data class Glossary(
  val typename: String,
  val title: String,
  val requiredDescription: String,
  val cta: CtaHolder?,
  val items: List<Item2>,
) : B_2 {
  override fun toString(): String =
      "Glossary(__typename=$typename, title=$title, requiredDescription=$requiredDescription, cta=$cta, items=$items)"
}
