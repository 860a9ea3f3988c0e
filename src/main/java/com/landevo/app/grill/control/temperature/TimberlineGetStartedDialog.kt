/*
 * Shows a four-page onboarding sheet, opened fully expanded. A ViewPager2 shows one image card per
 * Pages entry. A page-change callback swaps the shared title and subtitle text and restyles the
 * next button as a done button on the last page. The next button moves forward one page until the
 * last, then dismisses the sheet and invokes the callback given to newInstance. The close button
 * does the same from any page.
 */
package com.landevo.app.grill.control.temperature

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.landevo.app.R

class TimberlineGetStartedDialog : BottomSheetDialogFragment() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.timberline_get_started_dialog, container)

	/**
	 * Called after dismissal by both the close button and the final next tap; when null, nothing
	 * is called.
	 */
	private var onDone: (() -> Unit)? = null

	private var viewPager : ViewPager2? = null

	var title: TextView? = null
	var subtitle: TextView? = null
	var nextButton: Button? = null
	var position = 0

	/**
	 * Each entry gives one page's title, subtitle and image. The ordinal is the pager index, so
	 * declaration order is page order and the entry count sets the adapter size.
	 */
	enum class Pages(val titleResId: Int, val subtitleResId: Int, @DrawableRes val pageImageId: Int) {
		LETS_GET_STARTED(
			R.string.timberline_get_started_title,
			R.string.timberline_get_started_subtitle,
			R.drawable.timberline_get_started_grill
		),
		DONT_RUSH_IT(
			R.string.timberline_dont_rush_it_title,
			R.string.timberline_dont_rush_it_subtitle,
			R.drawable.timberline_get_started_grill_heated
		),
		COOK_LIKE_A_PRO(
			R.string.timberline_cook_like_pro_title,
			R.string.timberline_cook_like_pro_subtitle,
			R.drawable.timberline_get_started_grill_rack
		),
		KEEP_IT_CLEAN(
			R.string.timberline_keep_it_clean_title,
			R.string.timberline_keep_it_clean_subtitle,
			R.drawable.timberline_get_started_grill_sparkle
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val bottomSheet = dialog as? BottomSheetDialog?
		bottomSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

		// The first page's texts are set directly here, before the page-change callback is
		// registered further down.
		val currentPageInfo = Pages.LETS_GET_STARTED
		title = view.findViewById(R.id.title)
		title?.text = requireContext().getString(currentPageInfo.titleResId)

		subtitle = view.findViewById(R.id.subtitle)
		subtitle?.text = requireContext().getString(currentPageInfo.subtitleResId)

		nextButton = view.findViewById<Button>(R.id.next_button)?.apply {
			setOnClickListener {
				// The pager is read at click time, so it holds the value assigned below; if the
				// layout has no pager, taps do nothing.
				viewPager?.let { viewPager ->
					val currentItem = viewPager.currentItem
					// With four pages the last ordinal is 3, so indexes 0 to 2 advance by one and
					// index 3 dismisses and calls onDone.
					if (currentItem < Pages.values().last().ordinal) {
						this@TimberlineGetStartedDialog.viewPager?.currentItem = currentItem + 1
					} else {
						dismiss()
						onDone?.invoke()
					}
				}
			}
		}

		view.findViewById<ImageButton>(R.id.close_button)?.apply {
			setOnClickListener {
				dismiss()
				onDone?.invoke()
			}
		}

		viewPager = view.findViewById<ViewPager2>(R.id.viewPager)?.apply pager@{
			// Turning off clipping and keeping three offscreen pages lets neighbouring cards stay
			// laid out and drawn beside the current one.
			clipToPadding = false
			clipChildren = false
			offscreenPageLimit = 3

			adapter = object : RecyclerView.Adapter<ViewHolder>() {
				override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
					val view = LayoutInflater.from(parent.context).inflate(R.layout.timberline_get_started_card, parent, false)
					return ViewHolder(
						view
					)
				}

				override fun onBindViewHolder(holder: ViewHolder, position: Int) {
					holder.imageView?.setImageDrawable(
						AppCompatResources.getDrawable(
							requireContext(),
							Pages.values()[position].pageImageId
						)
					)
				}

				override fun getItemCount(): Int {
					return Pages.values().size
				}
			}

			val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin)
			val pagerWidth = resources.getDimensionPixelOffset(R.dimen.pageOffset)
			// Each page shifts against its position; with pagerWidth 40 and margin 16 the factor
			// is 96, so the next page (position 1) moves -96px toward the centre and the previous
			// one moves +96px. In right-to-left layouts the sign flips.
			setPageTransformer { page, position ->
				val offset = position * -(2 * pagerWidth + pageMarginPx)
				page.translationX = if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) -offset else offset
			}

			registerOnPageChangeCallback(viewPagerCallback)

			view.findViewById<TabLayout>(R.id.tabLayout)?.apply {
				// The mediator creates one tab per page to act as an indicator; the empty
				// configuration lambda leaves the tabs without text.
				TabLayoutMediator(this, this@pager) { _, _ -> }.attach()
			}
		}
	}

	/**
	 * Kept in a field so the same instance is registered in onViewCreated and unregistered in
	 * onDestroy.
	 */
	private val viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
		override fun onPageSelected(position: Int) {
			super.onPageSelected(position)
			val pageInfo = Pages.values()[position]

			title?.text = requireContext().getString(pageInfo.titleResId)
			subtitle?.text = requireContext().getString(pageInfo.subtitleResId)

			// Only the last page gets the filled accent-coloured done style. Every other page
			// restores accent text with no tint, which also undoes the done style when the user
			// swipes back.
			if (position == Pages.KEEP_IT_CLEAN.ordinal) {
				nextButton?.apply {
					text = requireContext().getString(R.string.done)
					setTextColor(requireContext().getColor(R.color.garrerix_white))
					backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.colorAccent))
				}
			} else {
				nextButton?.apply {
					text = requireContext().getString(R.string.action_next)
					setTextColor(requireContext().getColor(R.color.colorAccent))
					backgroundTintList = null
				}
			}
		}
	}

	override fun onDestroy() {
		viewPager?.unregisterOnPageChangeCallback(viewPagerCallback)
		super.onDestroy()
	}

	class ViewHolder(val itemView : View) : RecyclerView.ViewHolder(itemView) {
		/**
		 * The lookup is nullable, so a card without this id leaves imageView null and binding
		 * skips the image.
		 */
		val imageView = itemView.findViewById<ImageView?>(R.id.imageView)
	}

	companion object {
		/**
		 * Use this factory to attach onDone; the plain constructor leaves it null, so finishing
		 * the sheet then calls nothing.
		 */
		fun newInstance(onDoneCallback: (() -> Unit)?): TimberlineGetStartedDialog = TimberlineGetStartedDialog().apply {
			onDone = onDoneCallback
		}
	}
}
