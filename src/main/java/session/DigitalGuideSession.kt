package session

/**
 * What the digital guide keeps between its screens: the title of the chapter last started, sent
 * with the chapter completed event, and whether the started event was sent for this guide.
 */
object DigitalGuideSession {
    var chapterTitle: String = ""
    var started: Boolean = false
}
