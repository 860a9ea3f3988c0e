/*
 * Shows one line of dialog text beside a bullet. The bullet drawable, a black circle unless
 * another is given, is set as the image view's background rather than its source.
 */
package com.landevo.app.view.new_dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landevo.app.R

class DialogBullet: ConstraintLayout {
    private val bulletImage: ImageView?

    constructor(
        context: Context,
        text: String,
        imageResId: Int = R.drawable.black_circle
    ): super(context) {
        inflate(context, R.layout.dialog_bullet, this)
        bulletImage = findViewById<ImageView>(R.id.bullet_image)?.apply { setBackgroundResource(imageResId) }
        findViewById<TextView>(R.id.text)?.text = text
    }
}
