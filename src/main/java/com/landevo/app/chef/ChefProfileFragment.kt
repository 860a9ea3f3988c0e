/*
 * Loads and shows one author's profile. onCreate reads the author id, container id and padding
 * flag from the arguments and builds the presenter, and onViewCreated shows a
 * RequestStatusFragment and starts the query. When the presenter reports success, the fragment
 * reads the stored data back from the presenter, puts in a header child fragment and fills a
 * RecyclerView with modules sorted by type. Taps go through the hosting BaseActivity to learn or
 * recipe details and see-all pages, or start the video activity. onDestroyView clears the
 * presenter's subscriptions.
 */
package com.landevo.app.chef

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrerix.AuthorDetailsQuery
import com.landevo.app.R
import com.landevo.app.learn.details.LearnDetailsFragment
import com.landevo.app.recipe.detail.RecipeDetailsFragment
import com.landevo.app.see_all.SeeAllPageFragment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.getYoutubeVideoId
import com.landevo.app.util.enumeration.CarouselNodeType
import com.landevo.app.video.FullScreenVideoActivity
import com.landevo.app.view.RequestStatusFragment
import com.landevo.app.view.carousel.ContentCarouselItem
import com.landevo.app.view.decoration.SpacesItemDecoration

class ChefProfileFragment : BaseFragment(R.layout.fragment_chef_profile), ChefProfileContract.View {

    /**
     * Set from onCreate through setPresenter; every call goes through ?. so it does nothing while
     * unset.
     */
    private var presenter: ChefProfileContract.Presenter? = null

    private var authorProfileStatusContainer: View? = null
    private var authorProfileScreenContainer: View? = null
    private var authorProfileRecyclerView: RecyclerView? = null
    /**
     * Kept so that cancelRequest and the error path can reach the status child fragment.
     */
    private var requestStatusFragment: RequestStatusFragment? = null

    /**
     * This is read from the arguments that newInstance sets, so a fragment recreated through its
     * empty constructor keeps it. onCreate reads it before it builds the presenter with it.
     */
    private var authorId: String = ""

    companion object {
        private const val ARG_AUTHOR_ID = "author_id"
        private const val ARG_CONTAINER = "parent_container_id"
        private const val ARG_ADD_PADDING = "should_add_padding"

        /**
         * Packs the three values under the ARG_ keys that onCreate reads back.
         */
        fun newInstance(
            authorId: String,
            containerId: Int,
            shouldAddPadding: Boolean,
        ): ChefProfileFragment {
            val fragment = ChefProfileFragment()
            fragment.arguments = bundleOf(ARG_AUTHOR_ID to authorId, ARG_CONTAINER to containerId, ARG_ADD_PADDING to shouldAddPadding)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle these fall back to "", 0 and false; parentContainerId and
        // shouldAddPadding are inherited from BaseFragment.
        authorId = arguments?.getString(ARG_AUTHOR_ID) ?: ""
        parentContainerId = arguments?.getInt(ARG_CONTAINER) ?: 0
        shouldAddPadding = arguments?.getBoolean(ARG_ADD_PADDING) ?: false
        // The presenter gets this fragment as its view and must exist before onViewCreated calls
        // makeAuthorProfileQuery.
        setPresenter(ChefProfilePresenter(this, authorId, requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_chef_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        authorProfileStatusContainer = view.findViewById(R.id.author_profile_status_container)
        authorProfileScreenContainer = view.findViewById(R.id.author_profile_screen_container)
        authorProfileRecyclerView = view.findViewById(R.id.author_profile_recycler_view)

        // The status fragment is set up before the query starts, so its retry action and the error
        // path have a target.
        renderStatus()

        presenter?.makeAuthorProfileQuery()
    }

    override fun onResume() {
        super.onResume()
        authorProfileScreenContainer?.let { observeGrillPadding(it) }
    }

    override fun onDestroyView() {
        // Runs before super so pending query results are disposed of before the views go away.
        presenter?.commitSeppuku()
        super.onDestroyView()
    }

    override fun setPresenter(presenter: ChefProfileContract.Presenter) {
        this.presenter = presenter
    }

    override fun cancelRequest() {
        requestStatusFragment?.cancelRequest()
    }

    /**
     * On error the status container stays visible and only its request is cancelled. On success
     * the content replaces the status area.
     */
    override fun showAuthorProfileContent(hasError: Boolean) {
        if (hasError) {
            requestStatusFragment?.cancelRequest()
        } else {
            // If the response had no author, the data is null and configureViews returns early,
            // yet the containers still switch.
            configureViews(presenter?.getAuthorProfileData())
            authorProfileStatusContainer?.visibility = View.GONE
            authorProfileScreenContainer?.visibility = View.VISIBLE
        }
    }

    private fun renderStatus() {
        val fragment =
            RequestStatusFragment.newInstance { presenter?.makeAuthorProfileQuery() }
        val ft = childFragmentManager.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.replace(R.id.author_profile_status_fragment, fragment)
        // Assigned before commit, since the transaction itself runs later.
        requestStatusFragment = fragment
        ft.commit()
    }

    private fun configureViews(data: AuthorDetailsQuery.GetRecipeAuthor?) {
        // Rendering needs childFragmentManager and resources, so it stops when there is no data or
        // the fragment is not attached.
        if (data == null || !this.isAdded || this.isDetached) {
            return
        }

        renderHeader(data)
        renderModules(data)
    }

    private fun renderHeader(authorData: AuthorDetailsQuery.GetRecipeAuthor?) {
        val title = authorData?.title ?: ""
        val name = authorData?.name ?: ""
        val imageUrl = authorData?.avatar?.url ?: ""
        val ft = childFragmentManager.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.replace(
            R.id.author_profile_header,
            ChefDetailsHeaderFragment.newInstance(title, imageUrl, name)
        )
        // commitAllowingStateLoss lets the replace run even if the result arrives after the state
        // was saved, where commit would throw.
        ft.commitAllowingStateLoss()
    }

    /**
     * Passed to the adapter as a function reference. It gives null when there is no next page, so
     * that carousel gets no see-all action. Otherwise it gives a lambda that opens
     * SeeAllPageFragment with this fragment's container and padding.
     */
    private fun getSeeAllCallback(carouselId: String, hasNextPage: Boolean = false) : (() -> Unit)? {
        if (!hasNextPage) {
            return null
        }
        return {
            val fragment = SeeAllPageFragment.newInstance(
                carouselId = carouselId,
                containerId = this.parentContainerId,
                shouldAddPadding = this.shouldAddPadding
            )
            (this.activity as BaseActivity).startFragment(fragment)
        }
    }

    private fun renderModules(authorData: AuthorDetailsQuery.GetRecipeAuthor?) {
        // A null component list renders as no modules.
        val contentComponents = authorData?.contentComponents ?: ArrayList()
        val sortedModules = sortModules(contentComponents)

        val adapter = ChefModulesAdapter(
            sortedModules,
            {
                // Items with an empty id do nothing. LEARNING_CONTENT opens learn details, and
                // every other type opens recipe details, tagged as type[id].
                if (it.id.isNotEmpty()) {
                    if (it.typename == CarouselNodeType.LEARNING_CONTENT.typename) {
                        requireActivity().let { activity ->
                            (activity as BaseActivity).startFragment(
                                LearnDetailsFragment.newInstance(
                                    it.id,
                                    parentContainerId,
                                    shouldAddPadding
                                ),
                                tag = "${CarouselNodeType.LEARNING_CONTENT.typename}[${it.id}]"
                            )
                        }
                    } else {
                        requireActivity().let { activity ->
                            (activity as BaseActivity).startFragment(
                                RecipeDetailsFragment.newInstance(
                                    it.id,
                                    parentContainerId,
                                    shouldAddPadding
                                ),
                                tag = "${CarouselNodeType.RECIPE.typename}[${it.id}]"
                            )
                        }
                    }
                }
            },
            {
                // Only items with a non-empty youtubeUrl start the video. getYoutubeVideoId pulls
                // the id out of that URL.
                if (!it.youtubeUrl.isNullOrEmpty()) {
                    requireContext().startActivity(
                        FullScreenVideoActivity.createIntent(
                            requireContext(),
                            getYoutubeVideoId(it.youtubeUrl)
                        )
                    )
                }
            },
            ::getSeeAllCallback
        )
        authorProfileRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        authorProfileRecyclerView?.adapter = adapter
        authorProfileRecyclerView?.addItemDecoration(
            SpacesItemDecoration(
                0,
                resources.getDimensionPixelSize(R.dimen.learn_modules_space),
                0,
                resources.getDimensionPixelSize(R.dimen.learn_modules_space),
                false
            )
        )
    }

    // Display order by module type; types not listed here sort after these.
    private val moduleSortOrder = hashMapOf(
        "TextComponent" to 0,
        "ContentPageCarousel4" to 1,
        "LandingFeatureContent5" to 2
    )

    /**
     * The comparator subtracts the ranks, and unlisted types rank 10. For example,
     * LandingFeatureContent5, an unlisted type and TextComponent have ranks 2, 10 and 0, so they
     * come out as TextComponent, LandingFeatureContent5, then the unlisted one. sortedWith is
     * stable, so modules of equal rank keep their order.
     */
    private fun sortModules(modules: List<AuthorDetailsQuery.ContentComponent>) : List<AuthorDetailsQuery.ContentComponent> {
        return modules.sortedWith { l, r ->
            val lIndex = moduleSortOrder.getOrDefault(l.__typename, 10)
            val rIndex = moduleSortOrder.getOrDefault(r.__typename, 10)
            return@sortedWith lIndex - rIndex
        }
    }
}
