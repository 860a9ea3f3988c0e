/*
 * Shows a support screen for the selected grill: a header with its title and image, buttons for
 * phone and web support, and a grouped list of information rows. onCreate wires the views and the
 * group adapter, then updateInfo fills the header and list from a view model built in this class.
 * updateInfo then calls loadGrill, which resolves the sticky GrillSelectedEvent through GrillCache
 * and overwrites the title and image, or falls back to a placeholder. When a product id is known,
 * loadProduct fetches the product over GraphQL and overwrites them once more. onDecorateListGroup
 * builds each group's horizontal child list, and its click handler routes info ids "1", "2" and
 * "4" to the maintenance fragment, the warranty pages and the owner's manual. Every Rx
 * subscription is added to the inherited compositeDisposable.
 */
package com.landevo.app.grill.control

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.group.ListGroupAdapter
import com.landevo.app.adapter.group.ListGroupViewHolder
import com.landevo.app.api.graphql.repository.CoreRepository
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.ProductRepository
import com.landevo.app.burger.MarkdownActivity
import com.landevo.app.burger.learn.LearnFAQExpansionFragment
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.supers.BaseGrillActivity
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.ProductDTO
import com.landevo.app.model.device.Grill
import com.landevo.app.model.event.GrillSelectedEvent
import com.landevo.app.model.maintenanceandsupport.MaintenanceAndSupportGrillInfoViewModel
import com.landevo.app.model.maintenanceandsupport.MaintenanceAndSupportQuestionViewModel
import com.landevo.app.model.maintenanceandsupport.MaintenanceAndSupportViewModel
import com.landevo.app.util.Dialogs
import com.landevo.app.view.AppToolbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Implements GroupListDecorator and passes itself to ListGroupAdapter, so that onDecorateListGroup
 * can set up the child list and click handling for each group row.
 */
class MaintenanceAndSupportActivity: BaseGrillActivity(), ListGroupAdapter.GroupListDecorator<RecyclerViewModel> {

    override fun getContentLayoutRes() = contentLayoutRes

    private val contentLayoutRes: Int = R.layout.activity_maintenance_and_support
    /**
     * Set by loadGrill from either cache lookup, and may be null. The owner's manual click reads
     * it and does nothing while it is null.
     */
    private var grill: Grill? = null
    /**
     * Assigned only when loadProduct receives a present response. The owner's manual click checks
     * it first so that it can skip a network fetch.
     */
    private var product: ProductDTO? = null
    /**
     * Bound in onCreate. The maintenance click reads its current text, which reflects whichever of
     * updateInfo, loadGrill or loadProduct wrote last.
     */
    private lateinit var mGrillTitle: TextView

    /**
     * Created in onCreate before updateInfo adds to it. Being lateinit, it throws if it is read
     * before that assignment.
     */
    private lateinit var groupAdapter: ListGroupAdapter<RecyclerViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before any list click can read mGrillTitle for the maintenance fragment.
        mGrillTitle = findViewById(R.id.maintenance_and_support_grill_title)

        val appToolbar = findViewById<AppToolbar>(R.id.app_toolbar)
        // The toolbar is hidden on this screen. The safe call skips this step when the layout has
        // no such view.
        appToolbar?.visibility = View.GONE

        val callHelpAndSupport = findViewById<Button>(R.id.call_help_and_support)
        if (callHelpAndSupport != null) {
            callHelpAndSupport.setOnClickListener {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. The number comes from getSupportNumberByLocale.
                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${getSupportNumberByLocale()}")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(callIntent)
            }
        }

        val onlineSupport = findViewById<Button>(R.id.online_support)
        if (onlineSupport != null) {
            onlineSupport.setOnClickListener {
                // Hands the support page to whichever app handles web links, rather than to a
                // Custom Tab as openUrlInCustomTabs does.
                val visitIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dalvetro.example/support"))
                startActivity(visitIntent)
            }
        }

        groupAdapter = ListGroupAdapter(this, this)

        // Converts 20 dp to pixels. For example, at density 3.0 this is 20 × 3.0 + 0.5 = 60.5,
        // which truncates to 60 px.
        val padding = 20.0.dpToPx()
        val groupList = findViewById<RecyclerView>(R.id.maintenance_and_support_grill_group_list)
        if (groupList != null) {
            groupList.adapter = groupAdapter
            groupList.setHasFixedSize(false)
            groupList.layoutManager = LinearLayoutManager(groupList.context)
            // With a null animator, items are not animated when they are added or changed.
            groupList.itemAnimator = null

            // A divider is drawn between groups, and the SpacesItemDecoration below adds the
            // converted padding around them.
            groupList.addItemDecoration(ColoredDividerDecoration.vertical(groupList.context))
            groupList.addItemDecoration(
                SpacesItemDecoration(
                    0,
                    padding,
                    0,
                    padding
                )
            )
        }

        // The header and list are filled before the selected grill is known. loadGrill, which runs
        // at the end of updateInfo, then replaces the title and image.
        updateInfo(getMockViewModel())
    }

    /**
     * Applies the view model's title and image, appends one group built from its information
     * sections, and then resolves the actual grill.
     */
    private fun updateInfo(maintenanceAndSupportViewModel: MaintenanceAndSupportViewModel) {
        // This looks up the same view that mGrillTitle already holds.
        val grillTitle: TextView? = findViewById(R.id.maintenance_and_support_grill_title)
        if (grillTitle != null) {
            grillTitle.text = maintenanceAndSupportViewModel.grillTitle
        }

        val grillImage: ImageView? = findViewById(R.id.maintenance_and_support_grill_image)
        if (grillImage != null) {
            // Glide loads the image URL string, which here is an android.resource URI pointing at
            // a bundled drawable.
            Glide.with(this)
                .load(maintenanceAndSupportViewModel.grillImageUrl)
                .into(grillImage)
        }

        // Only informationSections goes into the list. The questions carried by the view model are
        // not added here. The group title is empty, and the third argument is passed through
        // unchanged.
        groupAdapter.addItem(
            ListGroupItem("", maintenanceAndSupportViewModel.informationSections, 78)
        )

        // This runs last so that its results win over the values just set from the view model.
        loadGrill()
    }

    /**
     * Resolves the grill named by the sticky selection event and updates the header. It ends with
     * either the product from loadProduct, a device-type image and name, the grill's own name with
     * a placeholder image, or support_title with a placeholder.
     */
    private fun loadGrill() {
        Timber.e("loadGrill()")
        // EventBus returns the last posted sticky GrillSelectedEvent, even if it was posted before
        // this activity started. It returns null if none is held.
        val grillSelectedEvent = EventBus.getDefault().getStickyEvent(GrillSelectedEvent::class.java)
        // An empty id is handled exactly like a missing event, falling through to the placeholder
        // branch at the end.
        if (grillSelectedEvent != null && !TextUtils.isEmpty(grillSelectedEvent.get())) {
            // Dalvetro flagged isWifire are looked up with getGrillById, and the others with
            // getNonWifireGrill, using the same id.
            if (grillSelectedEvent.isWifire) {
                // Returns null when the cache holds no grill with this id.
                val grill = GrillCache.getInstance().getGrillById(grillSelectedEvent.get())
                // The field is stored even when the lookup returned null, which disables the
                // owner's manual click.
                this.grill = grill
                if (grill != null) {
                    val grillThing = grill.thing
                    if (grillThing != null) {
                        // A non-empty productId takes priority, and the remote product supplies
                        // both the title and the image.
                        if (!TextUtils.isEmpty(grillThing.productId)) {
                            loadProduct(grillThing.productId)
                        } else {
                            // Without a product id, the image is derived from the numeric device
                            // type. The product name is requested only after the drawable arrives,
                            // so a failed drawable request leaves the title unchanged.
                            val disposable = BaseGrillRelatedActivity.getGrillProductDrawable(this, Integer.parseInt(grillThing.deviceType.value))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { drawable ->
                                        val grillImage: ImageView? =
                                            findViewById(R.id.maintenance_and_support_grill_image)
                                        if (grillImage != null) {
                                            Glide.with(this)
                                                .load(drawable)
                                                .into(grillImage)
                                        }

                                        val disposable = BaseGrillRelatedActivity.getGrillProductName(
                                            Integer.parseInt(
                                                grillThing.deviceType.value
                                            )
                                        )
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                { productName ->
                                                    var name = productName
                                                    // An empty product name falls back to the thing's
                                                    // friendlyName.
                                                    if (TextUtils.isEmpty(name)) {
                                                        name = grillThing.friendlyName
                                                    }
                                                    val grillTitle: TextView? =
                                                        findViewById(R.id.maintenance_and_support_grill_title)
                                                    if (grillTitle != null) {
                                                        grillTitle.text = name
                                                    }
                                                },
                                                { throwable -> Timber.e(throwable) }
                                            )

                                        // The inner subscription goes into the same composite, so
                                        // clearing it cancels both requests.
                                        compositeDisposable.add(disposable)
                                    },
                                    { throwable -> Timber.e(throwable) }
                                )
                            compositeDisposable.add(disposable)
                        }
                    } else {
                        // The grill has no thing, so there is no device type or product id. The
                        // header shows the placeholder image and the grill's name.
                        val grillImageDrawable = ResourcesCompat.getDrawable(resources, R.drawable.placeholder_grill_image, null)
                        val grillImage: ImageView? =
                            findViewById(R.id.maintenance_and_support_grill_image)
                        if (grillImage != null) {
                            Glide.with(this)
                                .load(grillImageDrawable)
                                .into(grillImage)
                        }

                        val grillTitle: TextView? = findViewById(R.id.maintenance_and_support_grill_title)
                        if (grillTitle != null) {
                            grillTitle.text = grill.name
                        }
                    }
                } else {
                    // The id is not in the cache, so the header shows the placeholder image and
                    // the generic support_title.
                    val grillImageDrawable = ResourcesCompat.getDrawable(resources, R.drawable.placeholder_grill_image, null)
                    val grillImageView: ImageView? = findViewById(R.id.maintenance_and_support_grill_image)
                    if (grillImageView != null) {
                        Glide.with(this)
                            .load(grillImageDrawable)
                            .into(grillImageView)
                    }
                    val grillTitle: TextView? = findViewById(R.id.maintenance_and_support_grill_title)
                    if (grillTitle != null) {
                        grillTitle.text = getString(R.string.support_title)
                    }
                }
            } else {
                // Non-Wifire grills are looked up with the same id through getNonWifireGrill.
                val nonWifireGrill = GrillCache.getInstance().getNonWifireGrill(grillSelectedEvent.get())
                this.grill = nonWifireGrill
                if (nonWifireGrill != null) {
                    val grillDTO = nonWifireGrill.grillDTO
                    if (grillDTO != null) {
                        Timber.e("GrillDTO is not null: %s", grillDTO.toString())
                        val productId = grillDTO.productId

                        var grillTitle: TextView? = findViewById(R.id.maintenance_and_support_grill_title)
                        if (grillTitle != null) {
                            val name = nonWifireGrill.name
                            // The title is set before the product decision below. A later
                            // loadProduct result therefore overwrites it, and a null name shows
                            // support_title.
                            grillTitle.text = if (name != null) name else getString(R.string.support_title)
                        }

                        if (!TextUtils.isEmpty(productId)) {
                            loadProduct(productId)
                            // Returning here skips the placeholder below, so the current image
                            // stays until the product response arrives.
                            return
                        } else {
                            val grillImageDrawable = ResourcesCompat.getDrawable(resources, R.drawable.placeholder_grill_image, null)
                            val grillImage: ImageView? =
                                findViewById(R.id.maintenance_and_support_grill_image)
                            if (grillImage != null) {
                                Glide.with(this)
                                    .load(grillImageDrawable)
                                    .into(grillImage)
                                // This returns only when the image view exists. Otherwise control
                                // falls through to the block below.
                                return
                            }
                        }
                    }
                    // Reached when grillDTO is null, or when the product id is empty and the image
                    // view is missing.
                    val grillImageDrawable = ResourcesCompat.getDrawable(resources, R.drawable.placeholder_grill_image, null)
                    val grillImageView: ImageView? =
                        findViewById(R.id.maintenance_and_support_grill_image)
                    if (grillImageView != null) {
                        Glide.with(this)
                            .load(grillImageDrawable)
                            .into(grillImageView)
                    }

                    val grillTitle: TextView? = findViewById(R.id.maintenance_and_support_grill_title)
                    if (grillTitle != null) {
                        // Unlike the branch above, the name is set directly here. A null name
                        // makes the TextView show empty text.
                        grillTitle.text = nonWifireGrill.name
                    }
                }
            }
        } else {
            // No selection event or an empty id: the header shows the placeholder image and the
            // generic support_title.
            val grillImageDrawable = ResourcesCompat.getDrawable(resources, R.drawable.placeholder_grill_image, null)
            val grillImageView: ImageView? = findViewById(R.id.maintenance_and_support_grill_image)
            if (grillImageView != null) {
                Glide.with(this)
                    .load(grillImageDrawable)
                    .into(grillImageView)
            }
            val grillTitle: TextView? = findViewById(R.id.maintenance_and_support_grill_title)
            if (grillTitle != null) {
                grillTitle.text = getString(R.string.support_title)
            }
        }
    }

    /**
     * Shows a loading modal, fetches the product by id and, if it is present, overwrites the
     * header title and image. The modal is dismissed on both success and error, including when the
     * response is empty.
     */
    private fun loadProduct(productId: String) {
        val progressDialog = Dialogs.showLoadingModal(this, R.string.dialog_loading)
        val disposable = GraphQlRepository.create(this, ProductRepository::class.java, false)
            .getProductById(productId)
            .subscribe(
                { optionalResponse ->
                    if (optionalResponse.isPresent) {
                        // Kept in the field so that the owner's manual click can read ownerManual
                        // without fetching again.
                        product = optionalResponse.get()

                        if (product != null) {
                            val productTitle = product?.title
                            val grillTitle: TextView? =
                                findViewById(R.id.maintenance_and_support_grill_title)
                            if (grillTitle != null) {
                                grillTitle.text = productTitle
                            }

                            val images = product?.images
                            // Only the first image is used. An empty or null image list leaves the
                            // current header image in place.
                            if (images != null && !images.isEmpty()) {
                                val productImage = product?.images?.get(0)
                                val productImageUrl = productImage?.nativeUrl
                                val grillImage: ImageView? =
                                    findViewById(R.id.maintenance_and_support_grill_image)
                                if (grillImage != null) {
                                    Glide.with(this)
                                        .load(productImageUrl)
                                        .into(grillImage)
                                }
                            }
                        }
                    }

                    // The modal is dismissed whether or not the response held a product.
                    progressDialog.dismiss()
                },
                { error ->
                    progressDialog.dismiss()
                    Timber.e(error)
                }
            )

        // Adding the subscription to the composite lets the activity cancel it together with the
        // others.
        compositeDisposable.add(disposable)
    }

    /**
     * Fetches the service warranty pages with an authenticated repository. A non-empty page list
     * opens MarkdownActivity titled service_warranty, and null pages show a toast. The loading
     * dialog is closed on completion or error.
     */
    internal fun showGrillWarrantyDialog() {
        val progressDialog = Dialogs.getProgressDialog(this)
        progressDialog.show()

        val disposable = (GraphQlRepository.createAuthenticated(this, CoreRepository::class.java) as CoreRepository)
            .serviceWarranty
            .doOnComplete { progressDialog.dismiss() }
            .subscribe({ getCareResponse ->
                if (getCareResponse.isPresent) {
                    // articleModules becomes the page list handed to MarkdownActivity.
                    val pages = getCareResponse.get().articleModules
                    if (pages != null) {
                        // An empty page list opens nothing and shows no toast. An absent response
                        // does the same.
                        if (!pages.isEmpty()) {
                            val intent = MarkdownActivity.createIntent(
                                this@MaintenanceAndSupportActivity,
                                this.getString(R.string.service_warranty),
                                pages
                            )

                            startActivity(intent)
                        }
                    } else {
                        // Only a null page list reaches this failure toast.
                        Toast.makeText(
                            this@MaintenanceAndSupportActivity,
                            this.getString(R.string.failed_to_open_service_warranty),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }, { error ->
                progressDialog.dismiss()
                Timber.e(error)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Binds child rows for two view types. Type 12 rows are cast to the grill info model and type
     * 9 rows to the question model, and any other type is left untouched.
     */
    private fun onBindListItemViewHolder(
        holder: BaseItemViewHolder<RecyclerViewModel>,
        viewModel: RecyclerViewModel,
        position: Int,
        viewType: Int
    ) {
        if (viewType == 12) {
            val grillInfoViewModel = viewModel as MaintenanceAndSupportGrillInfoViewModel

            val title: TextView = (holder.findViewById(R.id.grill_info_title))
            val amount: TextView = (holder.findViewById(R.id.grill_info_amount))

            title.text = grillInfoViewModel.title

            // The amount is shown only for a positive count. For 0 or below, its visibility is not
            // changed here and stays as the layout set it.
            if (grillInfoViewModel.count > 0) {
                amount.text = grillInfoViewModel.count.toString()
                amount.visibility = View.VISIBLE
            }
        }

        // Question rows get only their title. Answers are not bound in this list.
        if (viewType == 9) {
            val questionViewModel = viewModel as MaintenanceAndSupportQuestionViewModel

            val title: TextView = (holder.findViewById(R.id.faq_title))
            title.text = questionViewModel.questionTitle
        }
    }

    /**
     * Builds the view model shown on open from fixed values: six question entries and three info
     * entries. The info ids "1", "2" and "4" match the three branches in the item click handler.
     */
    private fun getMockViewModel(): MaintenanceAndSupportViewModel {
        val questions = ArrayList<MaintenanceAndSupportQuestionViewModel>().apply {
            add(MaintenanceAndSupportQuestionViewModel("1", "Question 1", "Answer 1"))
            add(MaintenanceAndSupportQuestionViewModel("2", "Question 2", "Answer 2"))
            add(MaintenanceAndSupportQuestionViewModel("3", "Question 3", "Answer 3"))
            add(MaintenanceAndSupportQuestionViewModel("4", "Question 4", "Answer 4"))
            add(MaintenanceAndSupportQuestionViewModel("5", "Question 5", "Answer 5"))
            add(MaintenanceAndSupportQuestionViewModel("6", "Question 6", "Answer 6"))
        }

        val info = ArrayList<MaintenanceAndSupportGrillInfoViewModel>().apply {
            add(MaintenanceAndSupportGrillInfoViewModel("1", 0, "Grill Maintenance Schedule", "Grill info 1"))
            add(MaintenanceAndSupportGrillInfoViewModel("2", 0, "Warranty Information", "Grill info 2"))
            // Each info entry passes 0 as its count, so onBindListItemViewHolder shows no amount
            // for it.
            add(MaintenanceAndSupportGrillInfoViewModel("4", 0, "Owners Manual", "Grill info 4"))
        }

        return MaintenanceAndSupportViewModel(
                "Sample Grill 850",
                "android.resource://" + this.applicationContext.packageName + "/" + R.drawable.grill_photo_placeholder,
                getSupportNumberByLocale(),
                "service@dalvetro.example",
                questions,
                info
        )
    }

    /**
     * Picks between two numbers by the default locale's country. "US" matches in any case, and any
     * other country, including an empty one, gets the second number.
     */
    private fun getSupportNumberByLocale(): String {
        val locale = Locale.getDefault()
        return if (locale.country.equals("US", ignoreCase = true))
            "18005550100"
        else
            "18005550101"
    }

    /**
     * Opens the given URL in a Custom Tab with the app's primary color on the toolbar. A null URL
     * shows a could-not-find toast instead.
     */
    internal fun openUrlInCustomTabs(productManualUrl: String?) {
        if (productManualUrl != null) {
            val customTabsIntent = CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder()
                                    .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                                    .build())
                    .build()

            customTabsIntent.launchUrl(this, Uri.parse(productManualUrl))
        } else {
            Toast.makeText(this, getString(R.string.could_not_find_product_manual), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 10 dp
     * at density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
     */
    private fun Double.dpToPx(): Int =
        (this * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Called for each group row. It wires the header's expand click, which opens the full-list
     * fragment only when the first child has view type 9. It also builds a fresh horizontal child
     * adapter with bind and click handling.
     */
    override fun onDecorateListGroup(
        adapter: ListGroupAdapter<RecyclerViewModel>,
        holder: ListGroupViewHolder<RecyclerViewModel>,
        position: Int
    ) {

        val groupItem = adapter.getItem(position) as ListGroupItem

        holder.headerExpand.setOnClickListener {
            // The group is expected to have at least one child, because indexing an empty item
            // list throws.
            val childViewModel: RecyclerViewModel? = groupItem.items[0]
            if (childViewModel?.viewType == 9)
                startFragment(ExpandedListFragment.newInstance(LearnFAQExpansionFragment::class.java, groupItem))
        }

        // A new child adapter is built on each call, holding the group's items as they are at this
        // moment.
        val childAdapter = BaseRecyclerViewAdapter<RecyclerViewModel>(this)
        childAdapter.addAll(groupItem.items)
        childAdapter.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
        // Child rows are created by ViewHolderBinders and then filled by onBindListItemViewHolder
        // in this class.
        childAdapter.addOnBindViewHolderListener(this::onBindListItemViewHolder)
        childAdapter.addOnItemClickListener(object: BaseRecyclerViewAdapter.OnItemClickListener<RecyclerViewModel> {
            override fun onItemClick(
                holder: BaseItemViewHolder<out RecyclerViewModel>,
                viewModel: RecyclerViewModel,
                position: Int,
                viewType: Int
            ) {
                // Every clicked child is cast to the grill info model, and its id chooses the
                // action.
                val grillInfoViewModel = viewModel as MaintenanceAndSupportGrillInfoViewModel
                if (grillInfoViewModel.id == "1") {
                    val grillMaintenanceFragment = GrillMaintenanceFragment().apply {
                        val bundle = Bundle().apply {
                            // Passes the header title as it reads when clicked, so the fragment
                            // reflects whatever loadGrill or loadProduct last wrote.
                            putString("EXTRA_GRILL_TITLE", mGrillTitle.text.toString())
                        }
                        arguments = bundle
                    }
                    startFragment(grillMaintenanceFragment)
                }
                else if (grillInfoViewModel.id == "2") {
                    // Id "2" opens the warranty pages through showGrillWarrantyDialog.
                    showGrillWarrantyDialog()
                }
                else if (grillInfoViewModel.id == "4") {
                    // owner's manual
                    val selectedGrill = grill
                    // With no resolved grill, the owner's manual click does nothing.
                    if (selectedGrill != null) {
                        // DO WE HAVE IT ALREADY ?
                        val ownerManualLink = if (product != null && product?.ownerManual != null) product?.ownerManual?.ownerManualLink else null
                        if (ownerManualLink != null && !ownerManualLink.isEmpty()) {
                            // Only the first link is used. If its externalLink is null, nothing
                            // opens, but the return still skips the fetch below.
                            val url : String? = ownerManualLink[0]?.externalLink
                            if (url != null) {
                                openUrlInCustomTabs(url)
                            }
                            return
                        }
                        // IN CASE NOT LETS FETCH IT
                        compositeDisposable.add(BaseGrillRelatedActivity.getGrillProducts()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { productGroups ->
                                    if (productGroups.isPresent) {
                                        // Flattens the products of all groups into their details
                                        // and keeps the first one whose device_type_id, as a
                                        // string, equals the thing's deviceType value. For
                                        // example, 2 becomes "2", which must match "2". A grill
                                        // with no thing matches nothing, and when nothing matches,
                                        // no URL is opened.
                                        productGroups.get().stream()
                                            .flatMap { productGroup -> productGroup.products.stream() }
                                            .map { obj -> obj.details }
                                            .filter { details ->
                                                val grillThing = selectedGrill.thing
                                                grillThing?.let {
                                                    details.device_type_id.toString() == it.deviceType.value
                                                } ?: false
                                            }
                                            .findFirst()
                                            .ifPresent { details ->
                                                openUrlInCustomTabs(
                                                    details.product_manual_url
                                                )
                                            }
                                    }
                                }
                            ) { it ->
                                Timber.e(it)
                            }
                        )
                    }
                }
                else {
                    // Ids other than "1", "2" and "4" fall back to the shared default click
                    // handling.
                    val defaultListener = ViewHolderBinders.createSuitableItemClickListener<RecyclerViewModel>(this@MaintenanceAndSupportActivity)
                    defaultListener.onItemClick(holder, viewModel, position, viewType)
                }
            }
        })

        with(holder.itemList) {
            this.adapter = childAdapter
            // Each group's children scroll horizontally inside the group row.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(false)
            itemAnimator = null

            // The holder's RecyclerView is reused when a row is bound again. Without this guard,
            // every bind would stack one more 10 dp spacing decoration.
            if (itemDecorationCount == 0) addItemDecoration(SpacesItemDecoration(0, 0, 10.0.dpToPx(), 0))
        }
    }
}
