package com.landevo.app.rendaren

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.cms.GuideRepository
import app.graphql2.ExitBulletPage
import app.rendaren.DigitalGuideItemClickListener
import app.rendaren.DigitalGuideNavigator
import app.ui.guide.ClickHandler
import com.bumptech.glide.Glide
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity

/**
 * Shows the guide's closing page of bullet points, chosen by the "nav_index" extra, on the guide's page layout. Content is bound in onResume,
 * so it is bound again each time the screen returns.
 */
class DigitalGuideExitBulletActivity : BaseActivity() {
    var currentIndex: Int? = null
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rendaren_landing)
    }

    override fun onResume() {
        super.onResume()
        // currentIndex changes only when the extra is present.
        if (intent?.hasExtra("nav_index") == true) {
            currentIndex = intent.getIntExtra("nav_index", -1)
        }
        val entry = GuideRepository.pages.getOrNull(currentIndex ?: -1)
        // A missing page leaves the guide.
        if (entry == null) {
            startActivity(DigitalGuideNavigator.intentForIndex(-1, this, false))
            finish()
            return
        }
        val page = entry.first as? ExitBulletPage
        if (page != null) {
            findViewById<TextView>(R.id.titleText)?.text = page.title
            findViewById<TextView>(R.id.subtitleText)?.text = null
            findViewById<TextView>(R.id.descriptionText)?.text = (page.description ?: "") + page.value.joinToString("") { "\n\n" + it.title + "\n" + it.description }
            findViewById<Button>(R.id.ctaButton)?.let {
                it.text = page.requiredCta.cta.text
                it.setOnClickListener(DigitalGuideItemClickListener(page, this, 0))
            }
            findViewById<Button>(R.id.skipButton)?.let {
                it.visibility = View.VISIBLE
                page.skipCta?.let { skip -> it.text = skip.cta.text }
                it.setOnClickListener(DigitalGuideItemClickListener(page, this, 1))
            }
        }
        findViewById<ImageButton>(R.id.backButton)?.setOnClickListener(ClickHandler(4, entry.second, this))
    }

    override fun onBackPressed() {
        startActivity(DigitalGuideNavigator.intentForIndex(currentIndex?.let { it - 1 } ?: -1, this, true))
        overridePendingTransition(R.anim.screen_return_enter, R.anim.screen_pop_exit)
        finish()
    }

    override fun onStop() {
        super.onStop()
        // The menu's dialog does not outlive the visible screen.
        dialog?.dismiss()
    }
}
