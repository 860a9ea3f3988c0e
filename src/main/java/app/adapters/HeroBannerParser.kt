/*
 * Parses an OnContentPageHeader3 from a reader through the companion parse, with no write path. It
 * reads two headline strings and a backgroundImage, which ContentRefAdapter reads.
 */
package app.adapters

import app.graphql.ScreenQuery.BackgroundImage
import app.graphql.ScreenQuery.OnContentPageHeader3
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

sealed class HeroBannerParser: a_2<OnContentPageHeader3> {
  companion object {
    val RESPONSE_NAMES = listOf("headlineOne", "headlineTwo", "backgroundImage")

    fun parse(reader: e_2, customScalarAdapters: s_2): OnContentPageHeader3 {
      var headlineOne: String?  = null
      var headlineTwo: String?  = null
      var backgroundImage: BackgroundImage?  = null
      loop@ while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> {
            headlineOne = c_2.a.e(reader, customScalarAdapters)
          }
          1 -> {
            headlineTwo = c_2.a.e(reader, customScalarAdapters)
          }
          2 -> {
            // Unlike the headlines, backgroundImage is wrapped only in c_2.c, with no outer c_2.b.
            backgroundImage = c_2.c(ContentRefAdapter, true).e(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }

      // All three fields are required and are checked in this order, so the first missing one
      // names the error; a reply missing both headlines reports headlineOne.
      if (headlineOne == null) throw u_2.W(reader, "headlineOne")
      if (headlineTwo == null) throw u_2.W(reader, "headlineTwo")
      if (backgroundImage == null) throw u_2.W(reader, "backgroundImage")

      return OnContentPageHeader3(
        headlineOne = headlineOne,
        headlineTwo = headlineTwo,
        backgroundImage = backgroundImage
      )

    }
  }
}
