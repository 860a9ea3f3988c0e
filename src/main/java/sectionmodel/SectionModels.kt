package sectionmodel

/** A detail section: its title and lines. */
data class DetailModel(val title: String = "", val lines: List<String> = emptyList())

/** A section's footer: its button text. */
data class FooterModel(val text: String = "")
