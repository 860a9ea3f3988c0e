/*
 * Lets the user name a grill and creates it through the GraphQL createGrill mutation, then leaves
 * for the grill selection screen. The view setup focuses the nickname field and fills a wrapping
 * list of name suggestions. The done button opens a loading modal and passes the trimmed name to
 * createGrillInGarrerixService. That method reads the user from UserStore and builds the input
 * from the AddGrillDataCollector singleton, and on success hands the response to
 * handleSuccessfulGrillCreation. That method maps the result, posts a sticky GrillSelectedEvent,
 * synchronizes the user store and checks that the new grill is in the user's list. Subscriptions
 * share compositeDisposable, and mLoadingDialogHandler holds the modal that the later steps
 * dismiss.
 */
package com.landevo.app.grill.provisioning.wifi

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.api.Response
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garrerix.CreateGrillMutation
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.GrillRepository
import com.landevo.app.api.graphql.supplier.GrillDataSupplier
import com.landevo.app.grill.GrillStatus
import com.landevo.app.grill.control.GrillSelectionActivity
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.model.GrillSuggestion
import com.landevo.app.model.device.Grill
import com.landevo.app.model.dto.GrillDTO
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.event.GrillSelectedEvent
import com.landevo.app.model.mapper.TempGrillMapper
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Dialogs
import com.landevo.app.view.AppTextInputEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.UUID

/**
 * Inflates fragment_name_your_grill through the ProvisioningFragment constructor. Navigation and
 * subscription cleanup use the inherited navigationController and compositeDisposable.
 */
class NameYourGrillFragment : ProvisioningFragment(R.layout.fragment_name_your_grill) {

    /**
     * Stays null until the done button is first tapped. Each tap puts a new modal here. Error
     * paths and clearGrillDataCollectorAndMoveToGrillSelection dismiss it through this field, so
     * they close only the latest modal.
     */
    var mLoadingDialogHandler: Dialogs.Handler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // handleBackPressed reads this, so back navigation only works once the view has been
        // created.
        navigationController = Navigation.findNavController(view)

        // The field takes focus before showSoftInput below, so the forced keyboard types into the
        // nickname field.
        requireView().findViewById<AppTextInputEditText>(R.id.nickname_edit_text)?.requestFocus()

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(requireView().findViewById(R.id.nickname_edit_text), InputMethodManager.SHOW_FORCED)

        requireView().findViewById<Button>(R.id.nickname_done_button)?.setOnClickListener {
            // currentFocus can be null, for example after the field loses focus. The check keeps
            // the !! below from throwing.
            if (requireActivity().currentFocus != null) {
                val imMan = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imMan.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
            }

            // The modal is shown before the asynchronous work starts. Every later branch then has
            // something to dismiss, except the two in handleSuccessfulGrillCreation that finish
            // the activity without dismissing.
            mLoadingDialogHandler = Dialogs.showDefaultLoadingModal(requireContext(), R.string.creating_grill)
            mLoadingDialogHandler?.show()

            // The trim predicate removes leading and trailing characters up to and including
            // space, which covers control characters such as newlines. For example, "  Patio\n"
            // becomes "Patio". A missing field or empty text yields "", and that value is still
            // sent on.
            val trimmableSequence =
                requireView().findViewById<AppTextInputEditText>(R.id.nickname_edit_text)?.text?.toString()
                    ?.trim { it <= ' ' } ?: ""
            createGrillInGarrerixService(trimmableSequence)
        }

        // Returns out of the with block when the layout has no suggestion list, so the rest of the
        // view setup still runs.
        with(requireView().findViewById<RecyclerView>(R.id.grill_suggestion_list)) {
            if (this == null) {
                return@with
            }
            val adapter = BaseRecyclerViewAdapter<GrillSuggestion>(requireContext())
            // The click handler below calls generateSuggestions again and indexes that new list by
            // adapter position. It relies on each call returning the suggestions in the same
            // order.
            adapter.addAll(BaseGrillRelatedActivity.generateSuggestions())
            adapter.setOnCreateViewHolderListener(object : BaseRecyclerViewAdapter.OnCreateItemViewListener {
                override fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): View {
                    return inflater.inflate(R.layout.layout_item_grill_suggestion, parent, false)
                }
            })
            adapter.addOnBindViewHolderListener(object :
                BaseRecyclerViewAdapter.OnBindViewHolderListener<GrillSuggestion> {
                override fun onBindViewHolder(
                    holder: BaseItemViewHolder<GrillSuggestion>,
                    model: GrillSuggestion,
                    position: Int,
                    itemViewType: Int
                ) {
                    holder.findViewById<TextView>(R.id.name_suggestion)?.text = model.name
                }
            })
            adapter.addOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GrillSuggestion> {
                override fun onItemClick(
                    holder: BaseItemViewHolder<out GrillSuggestion>,
                    model: GrillSuggestion,
                    position: Int,
                    itemViewType: Int
                ) {
                    // A tap only replaces the field's text with the suggestion. The grill is not
                    // created until the done button is pressed.
                    requireView().findViewById<AppTextInputEditText>(R.id.nickname_edit_text)
                        ?.setText(BaseGrillRelatedActivity.generateSuggestions()[position].name)
                }
            })
            this.adapter = adapter
        }

        // Configures the same list a second time and also skips when it is absent. This adds a
        // spacing decoration and a flexbox layout, so suggestions sit side by side and wrap to new
        // lines.
        with(requireView().findViewById<RecyclerView>(R.id.grill_suggestion_list)) {
            if (this == null) {
                return@with
            }
            this.addItemDecoration(SpacesItemDecoration(0, 8, 12, 8))
            val manager = FlexboxLayoutManager(requireContext())
            // ROW with FLEX_START lays items out left to right and packs each line at its start
            // instead of spreading them across the width.
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            this.layoutManager = manager
        }
    }

    override fun handleBackPressed() {
        // Ignores back presses once the fragment is detached, since navigation would then act on a
        // stale controller.
        if (!isAdded) {
            return
        }
        navigationController?.apply {
            val addGrillDataCollector: AddGrillDataCollector = AddGrillDataCollector.getInstance()
            // Back goes to whichever ownership question led here, based on the collector's
            // isGarrerixGrill flag.
            if (addGrillDataCollector.isGarrerixGrill) {
                navigate(R.id.action_nameYourGrillFragment_to_doYouOwnAGarrerixFragment)
            } else {
                navigate(R.id.action_nameYourGrillFragment_to_doYouOwnOtherTypeFragment)
            }
        }
    }

    /**
     * Two nested subscriptions go into compositeDisposable, so disposing it cancels both the user
     * lookup and the mutation. The user stream is subscribed on io and observed on the main
     * thread. The mutation is subscribed with no scheduler, so its callbacks run wherever the
     * repository emits.
     */
    @SuppressLint("CheckResult")
    private fun createGrillInGarrerixService(name: String) {
        compositeDisposable.add(Store.getInstance(requireContext(), UserStore::class.java).user
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    // With no stored user, this path only closes the modal and shows an error
                    // dialog. The collector is left intact and the user stays on this screen.
                    if (!it.isPresent) {
                        mLoadingDialogHandler?.dismiss()
                        Dialogs.createSecondaryMessageDialog(
                            requireContext(),
                            getString(R.string.grill_status_error),
                            getString(R.string.non_connected_grill_creation_error),
                            getString(R.string.close),
                            null,
                            null,
                            null,
                            false
                        )
                            .show()
                        return@subscribe
                    }

                    val addGrillDataCollector: AddGrillDataCollector = AddGrillDataCollector.getInstance()
                    val grillProduct = addGrillDataCollector.grillProduct
                    // When the collector has no product, a random UUID becomes the grill id. The
                    // same value is passed as both the first and the fourth argument of
                    // createGrillInput.
                    val grillId = grillProduct?.id ?: UUID.randomUUID().toString()
                    val grillRepository: GrillRepository = GraphQlRepository.create(
                        requireContext(), GrillRepository::class.java, true
                    )
                    // A missing product or missing details also falls back to a fresh random UUID,
                    // so two such creations never share a reference id.
                    val referenceProductId = grillProduct?.details?.referenceProductId
                        ?: UUID.randomUUID().toString()

                    compositeDisposable.add(
                        grillRepository.createGrill(
                            GrillDataSupplier.createGrillInput(
                                grillId, name, referenceProductId, grillId, it.get().id
                            )
                        ).subscribe(
                            { response ->
                                handleSuccessfulGrillCreation(response)
                            },
                            { error ->
                                Timber.e(error)
                                // A failed mutation is logged and reported with a toast. The
                                // collector is cleared and the user is sent to grill selection.
                                context?.let { ctx ->
                                    Toast.makeText(
                                        ctx, ctx.getString(R.string.non_connected_grill_creation_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                clearGrillDataCollectorAndMoveToGrillSelection()
                            }
                        )
                    )
                },
                { error ->
                    Timber.e(error)
                    // A failing user stream is logged and the screen is left with no message
                    // shown.
                    clearGrillDataCollectorAndMoveToGrillSelection()
                }
            )
        )
    }

    /**
     * Each of the three guards shows a toast and finishes the activity. None of them clears the
     * collector or opens grill selection, and only the first one dismisses the loading modal.
     */
    @VisibleForTesting
    @SuppressLint("CheckResult")
    internal fun handleSuccessfulGrillCreation(response: Response<CreateGrillMutation.Data>) {
        if (response.data == null) {
            mLoadingDialogHandler?.dismiss()
            Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            requireActivity().finish()
            return
        }
        // createGrill() can still be null when data is present, for example when the server
        // returns no grill for the mutation.
        val createdNonConnectedGrill = response.data?.createGrill()
        if (createdNonConnectedGrill == null) {
            Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            requireActivity().finish()
            return
        }
        // The mapper can return null, and the run block then returns from the whole function after
        // finishing the activity.
        val nonConnectedGrillDTO: GrillDTO =
            TempGrillMapper.toDto(createdNonConnectedGrill.fragments()) ?: run {
                Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                requireActivity().finish()
                return
            }
        // The event is posted sticky, so a subscriber that registers later, such as on the next
        // screen, still receives the new grill's id.
        EventBus.getDefault().postSticky(GrillSelectedEvent(nonConnectedGrillDTO.id, false, false))
        // synchronize emits a boolean. Only true goes on to read the user, while false and errors
        // leave straight away.
        compositeDisposable.add(Store.getInstance(requireContext(), UserStore::class.java)
            .synchronize(requireContext())
            .subscribe(
                {
                    if (it) {
                        compositeDisposable.add(
                            Store.getInstance(requireContext(), UserStore::class.java).user
                                .subscribe(
                                    { opUserDTO ->
                                        if (opUserDTO.isPresent) {
                                            val userDTO: UserDTO = opUserDTO.get()
                                            // The cache is filled before the check below, so the
                                            // returned dalvetro are cached even when the error
                                            // dialog is shown. A null list skips both the cache
                                            // and the check.
                                            userDTO.nonConnectedDalvetro?.also { nonConnectedDalvetro ->
                                                GrillCache.getInstance()
                                                    .addAllNonGarrerixOrNonWifireGrillDtos(nonConnectedDalvetro)
                                                // noneMatch is true when no element equals the new
                                                // grill's DTO, so a true value here means creation
                                                // was not confirmed. For example, a list of three
                                                // DTOs with no equal one gives true, and so does an
                                                // empty list. A new Grill is built for every
                                                // element, but only its DTO takes part in the
                                                // equality check.
                                                val ongoingGrillNonNull = nonConnectedDalvetro.stream()
                                                    .noneMatch { nonConnectedGrill ->
                                                        val grillToCompare = Grill()
                                                        grillToCompare.setWifire(false)
                                                        grillToCompare.isGarrerix = false
                                                        grillToCompare.setGrillDTO(nonConnectedGrillDTO)
                                                        grillToCompare.setGrillTypeName(getString(R.string.other))
                                                        grillToCompare.setGrillStatus(GrillStatus.NON_WIFIRE)
                                                        grillToCompare.setName(
                                                            nonConnectedGrillDTO.friendlyName
                                                                ?: getString(R.string.non_wifire_grill)
                                                        )
                                                        grillToCompare.getGrillDTO() == nonConnectedGrill
                                                    }
                                                // The early return skips the final navigation call.
                                                // The screen is then left only when the dialog's
                                                // close button runs
                                                // clearGrillDataCollectorAndMoveToGrillSelection.
                                                if (ongoingGrillNonNull) {
                                                    mLoadingDialogHandler?.dismiss()
                                                    Dialogs.createSecondaryMessageDialog(
                                                        requireContext(),
                                                        getString(R.string.grill_status_error),
                                                        getString(R.string.non_connected_grill_creation_error),
                                                        getString(R.string.close),
                                                        { _, _ -> clearGrillDataCollectorAndMoveToGrillSelection() },
                                                        null,
                                                        null,
                                                        false
                                                    )
                                                        .show()
                                                    return@subscribe
                                                }
                                            }
                                        }
                                        // Runs whether or not the user was present, so the screen
                                        // is left after the user emits, or once the error dialog
                                        // is closed.
                                        clearGrillDataCollectorAndMoveToGrillSelection()
                                    },
                                    { error ->
                                        Timber.e(error)
                                        // A failing user read after a successful sync still leaves
                                        // the screen. The grill was already created and the event
                                        // posted.
                                        clearGrillDataCollectorAndMoveToGrillSelection()
                                    }
                                )
                        )
                    } else {
                        // A false sync result leaves the screen without checking the user's grill
                        // list.
                        clearGrillDataCollectorAndMoveToGrillSelection()
                    }
                },
                { error ->
                    Timber.e(error)
                    clearGrillDataCollectorAndMoveToGrillSelection()
                }
            )
        )
    }

    // Waits briefly before leaving for the grill selection screen
    @VisibleForTesting
    internal fun clearGrillDataCollectorAndMoveToGrillSelection() {
        // The collector is a shared singleton. Clearing it here means a later add flow does not
        // reuse this product or flag, and it runs even when the fragment is already detached.
        AddGrillDataCollector.getInstance().also {
            it.clearData()
            it.print()
        }
        // Dismissal happens before the isAdded check, so the modal closes even when no navigation
        // follows.
        mLoadingDialogHandler?.dismiss()
        if (!isAdded) {
            return
        }
        // After the 250 ms delay isAdded is checked again, because the fragment can detach while
        // the post is pending. Finishing the activity removes this flow from the back stack, and
        // slide_out_down animates the exit with no enter animation.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (!isAdded) {
                    return@postDelayed
                }
                requireActivity().apply {
                    startActivity(Intent(requireContext(), GrillSelectionActivity::class.java))
                    overridePendingTransition(0, R.anim.slide_out_down)
                    finish()
                }
            }, 250
        )
    }

}
