package session

/**
 * What the digital guide keeps between its screens: the title of the chapter last started, sent
 * with the chapter completed event.
 */
object DigitalGuideSession {
    var chapterTitle: String = ""
}
