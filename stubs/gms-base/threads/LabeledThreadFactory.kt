// Stand-in for Play services' NamedThreadFactory under the made-up name LabeledThreadFactory: threads named
// after the label.
package threads

import java.util.concurrent.ThreadFactory

class LabeledThreadFactory(private val label: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, label)
}
