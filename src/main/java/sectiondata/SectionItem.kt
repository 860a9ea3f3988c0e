package sectiondata

/** A landing section's item: its title and subtitle. */
data class SectionItem(val title: String = "", val subtitle: String = "")
