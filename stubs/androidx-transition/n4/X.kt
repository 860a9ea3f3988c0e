// Stand-in for AndroidX Transition's TransitionInflater under its short name n4.X: b() builds the transition
// an XML <transition> document names, with the served transition classes (a <transitionSet> of its children,
// <fade>, <slide>, <changeBounds>, <autoTransition>).
package n4

import android.content.Context
import android.util.AttributeSet
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet
import org.xmlpull.v1.XmlPullParser

class X(val context: Context) {
    fun b(parser: XmlPullParser, attrs: AttributeSet?, parent: Transition?): Transition? {
        var result: Transition? = null
        val depth = parser.depth
        while (true) {
            val type = parser.next()
            if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG && parser.depth <= depth)) break
            if (type != XmlPullParser.START_TAG) continue
            val transition: Transition? = when (parser.name) {
                "transitionSet" -> TransitionSet().also { b(parser, attrs, it) }
                "fade" -> Fade()
                "slide" -> Slide()
                "changeBounds" -> ChangeBounds()
                "autoTransition" -> AutoTransition()
                else -> null
            }
            if (transition != null) {
                if (parent is TransitionSet) parent.addTransition(transition) else if (result == null) result = transition
            }
        }
        return result
    }
}
