/*
 * Shows a Compose screen for choosing a grill to run a Make Now recipe on, inside a fragment whose
 * recipe ID and preheat info live in its arguments bundle. When a grill is picked, the choice is
 * packed into a MakeNowSelectionDTO and handed to an activity-scoped view model. GrillCache is
 * then asked to open that grill's controls, and the fragment asks its activity to go back. The
 * inflated view is held only between onCreateView and onDestroyView.
 */
package com.landevo.app.grill.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.landevo.app.R
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.make_now.MakeNowSelectionViewModel
import com.landevo.app.supers.BaseFragment
import timber.log.Timber

/**
 * A [Fragment] which allows you to choose a grill to Make Now. The recipe ID and preheat info are
 * kept in its arguments, so the fragment manager can rebuild it through the empty constructor.
 * @property makeNowRecipeId The ID of the Make Now recipe
 */
class MakeNowGrillFragment() : BaseFragment(R.layout.fragment_composable) {

	constructor(makeNowRecipeId: String, makeNowPreHeatInfo: String) : this() {
		arguments = bundleOf(ARG_RECIPE_ID to makeNowRecipeId, ARG_PREHEAT_INFO to makeNowPreHeatInfo)
	}

	/**
	 * Read from the bundle on every access. requireArguments throws if no bundle was set, and a
	 * missing or null value gives an empty string.
	 */
	private val makeNowRecipeId: String get() = requireArguments().getString(ARG_RECIPE_ID, "")
	private val makeNowPreHeatInfo: String get() = requireArguments().getString(ARG_PREHEAT_INFO, "")

	private var _binding: View? = null
	/**
	 * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
	 * NullPointerException.
	 */
	private val binding get() = _binding!!
	/**
	 * Scoped to the hosting activity, so the same instance is shared with that activity's other
	 * fragments and outlives this one.
	 */
	private val makeNowViewModel: MakeNowSelectionViewModel by activityViewModels()

	companion object {
		const val DEFAULT_TAG: String = "MakeNowSelectionFragment"
		private const val ARG_RECIPE_ID = "make_now_recipe_id"
		private const val ARG_PREHEAT_INFO = "make_now_preheat_info"

		// Carries one Make Now choice: the picked grill ID plus the recipe ID and preheat info
		// taken from this fragment's arguments.
		class MakeNowSelectionDTO {
			var grillId: String? = null
			var recipeId: String? = null
			var preheatInfo: String? = null

			constructor()

			constructor(grillUuid: String, makeNowId: String, preheatContent: String) : this() {
				this.grillId = grillUuid
				this.recipeId = makeNowId
				this.preheatInfo = preheatContent
			}
		}
	}

	init {
		parentContainerId = R.id.fragment_composable
	}

	/**
	 * 	@suppress
	 */
	@SuppressLint("ComposeViewCompositionStrategy", "InflateParams")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		_binding = inflater.inflate(R.layout.fragment_composable, container, false)

		val composeView: ComposeView = binding.findViewById(R.id.composeView)
		composeView.apply {
			// Disposes the composition when the fragment's view lifecycle is destroyed, which is
			// also when _binding is cleared.
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
			)
			setContent {
				GarrerixTheme {
					// The selection is stored in the shared view model before the fragment is
					// popped, so it is still there once this fragment is gone. For example, grill
					// "g1" with recipe "r9" yields MakeNowSelectionDTO("g1", "r9", preheat info).
					MakeNowGrillScreen(
						onGrillSelection = { grillId ->
							Timber.d("MakeNowGrillFragment grill selected: $grillId")
							makeNowViewModel.selectMakeNow(
								MakeNowSelectionDTO(
									grillUuid = grillId,
									makeNowId = makeNowRecipeId,
									preheatContent = makeNowPreHeatInfo,
								)
							)
							GrillCache.openGrillControls(grillId)
							activity?.onBackPressed()
						}
					)
				}
			}
		}

		return binding
	}

	/**
	 * 	@suppress
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the reference so the destroyed view tree is not kept alive while the fragment
		// instance lives on, such as on the back stack.
		_binding = null
	}
}
