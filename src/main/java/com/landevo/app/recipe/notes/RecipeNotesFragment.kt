package com.landevo.app.recipe.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.segment.RecipeSegment
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.KeyboardUtils

/**
 * This fragment is for the list of notes that are presented to the user.
 * This is a view in the MVP model.
 */
class RecipeNotesFragment : BaseFragment(R.layout.fragment_recipe_notes), RecipeNotesContract.View {
    private var presenter: RecipeNotesContract.Presenter? = null
    private var notesRecyclerView: RecyclerView? = null
    private val defaultNotesAnimator = DefaultItemAnimator()
    private var recipeId: String = ""
    private var recipeTitle: String = ""
    private var recipeUrl: String = ""

    /**
     * Valid only after the notes observer has installed an adapter. Before that, the cast fails.
     */
    private val notesAdapter: RecipeNotesRecyclerViewAdapter
        get() = notesRecyclerView?.adapter as RecipeNotesRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter reads recipeId here, so it is read back from the arguments that newInstance
        // sets; a fragment recreated through its empty constructor keeps it.
        recipeId = arguments?.getString(ARG_RECIPE_ID) ?: ""
        recipeTitle = arguments?.getString(ARG_RECIPE_TITLE) ?: ""
        recipeUrl = arguments?.getString(ARG_RECIPE_URL) ?: ""
        val presenter = RecipeNotesPresenter(this, recipeId, lifecycleScope)
        setPresenter(presenter)
    }

    override fun setPresenter(presenter: RecipeNotesContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_recipe_notes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notesRecyclerView = view.findViewById(R.id.notes_list)
        notesRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        notesRecyclerView?.itemAnimator = defaultNotesAnimator
        presenter?.getRecipeNotes()
        // Each delivered list replaces the whole adapter. The observer is bound to the view
        // lifecycle, so it stops when the view is destroyed.
        presenter?.setObserverListNotesUI(viewLifecycleOwner, Observer { newList ->
            notesRecyclerView?.adapter = RecipeNotesRecyclerViewAdapter(
                newList, presenter, this@RecipeNotesFragment, requireActivity(), parentFragmentManager
            )
        })

        view.findViewById<ImageButton>(R.id.button_add_note)?.setOnClickListener {
            presenter?.addBrandNewNote()
        }

        val toolbar: Toolbar = view.findViewById(R.id.recipe_note_toolbar)
        toolbar.setNavigationOnClickListener {
            KeyboardUtils.goBackAndHideKeyboard(this)
        }
    }

    /**
     * Let the RecyclerView know we are not editing anything
     */
    override fun stopEditingNotes() {
        notesAdapter.stopEditingNotes()
    }

    /**
     * Turn the progress bar OFF and the notes list ON
     */
    override fun showList() {
        // Analytics fire only for a known recipe. The count falls back to 0 when there is no
        // presenter.
        if (recipeId.isNotEmpty()) {
            RecipeSegment.trackRecipeNotesViewedEvent(recipeId, recipeTitle, recipeUrl, presenter?.noteCount ?: 0)
        }
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        notesRecyclerView?.visibility = View.VISIBLE
    }

    /**
     * Runs [runnable] with the RecyclerView item animator turned off,
     * restoring the default animator shortly afterwards.
     */
    fun executeWithoutRecyclerViewAnimation(runnable: () -> Unit) {
        // With no animator, changes made inside runnable appear without item animations.
        notesRecyclerView?.itemAnimator = null

        runnable()

        // MUST remember to turn the ItemAnimator back to default
        notesRecyclerView?.postOnAnimationDelayed(
            {
                notesRecyclerView?.itemAnimator = defaultNotesAnimator
            },
            300
        )
    }

    companion object {
        private const val ARG_RECIPE_ID = "recipe_id"
        private const val ARG_RECIPE_TITLE = "recipe_title"
        private const val ARG_RECIPE_URL = "recipe_url"

        /**
         * Values go into the arguments, which onCreate reads back.
         */
        fun newInstance(recipeID: String, recipeName: String, recipeUrl: String): RecipeNotesFragment {
            val notesFragment = RecipeNotesFragment()
            notesFragment.arguments = bundleOf(ARG_RECIPE_ID to recipeID, ARG_RECIPE_TITLE to recipeName, ARG_RECIPE_URL to recipeUrl)
            return notesFragment
        }
    }
}
