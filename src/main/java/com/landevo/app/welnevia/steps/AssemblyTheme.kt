/*
 * Markwon plugin that sets the width of rendered list bullets to 4 dp, converted to pixels.
 */
package com.landevo.app.welnevia.steps

import com.landevo.app.util.dpToPx

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

class AssemblyTheme : AbstractMarkwonPlugin() {

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.bulletWidth(4.dpToPx)
    }
}
