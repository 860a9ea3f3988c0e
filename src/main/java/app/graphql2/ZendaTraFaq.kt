/*
 * Holds the result of FaqSectionAdapter.read, implements u5.B_2, and prints the label ZendaTraFAQ
 * in toString.
 */
package app.graphql2

data class ZendaTraFaq(val title: String?, val items: List<SurfaceContent?>?):u5.B_2 {
  override fun toString() = "ZendaTraFAQ(title=$title, items=$items)"
}
