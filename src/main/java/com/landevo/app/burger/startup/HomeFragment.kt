/*
 * Builds the home screen: a header showing either the user's summary or sign-in and sign-up
 * actions, a snapping horizontal carousel of featured items that drives a large pinned image, and
 * a vertical list of grouped horizontal rows. onViewCreated wires the views and adapters, then
 * waits for a recipe repository before loadContent fetches featured items, top recipes, authors
 * and TV items one after another, adding one group per non-empty result. Each group row's inner
 * list and header target are built in onDecorateListGroup. The header is refreshed through
 * invalidateUserInfo when the view is created, on a UserChangeEvent and on user status changes. A
 * recipe search result comes back through onActivityResult and opens a matching expansion
 * fragment.
 */
package com.landevo.app.burger.startup

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.SnapOnScrollListener
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.group.ListGroupAdapter
import com.landevo.app.adapter.group.ListGroupViewHolder
import com.landevo.app.api.graphql.repository.CoreRepository
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.api.graphql.repository.TVRepository
import com.landevo.app.burger.analytics.CommunityAnalytics
import com.landevo.app.burger.analytics.TealiumHelper
import com.landevo.app.burger.learn.LearnArticleExpansionFragment
import com.landevo.app.burger.mediaplay.GarrerixTVExpansionFragment
import com.landevo.app.burger.onboarding.OnBoardingActivity
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.profile.view.ProfileActivity
import com.landevo.app.burger.recipe.RecipeAuthorsExpansionFragment
import com.landevo.app.burger.recipe.RecipeCategoryExpansionFragment
import com.landevo.app.burger.recipe.RecipeSearchActivity
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.model.FeaturedItem
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.SearchTagBundle
import com.landevo.app.model.dto.AuthorDTO
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.event.BusEvent
import com.landevo.app.model.event.BusEventReceiver
import com.landevo.app.model.event.UserChangeEvent
import com.landevo.app.model.response.RecipeListResponse
import com.landevo.app.model.response.GarrerixTVListResponse
import com.landevo.app.store.CustomerStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import java.util.stream.Collectors
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * Serves as the group-row decorator for its own ListGroupAdapter, a user status listener and an
 * event bus receiver, so one instance both builds row contents and refreshes the user header.
 */
class HomeFragment : BaseFragment(R.layout.fragment_home),
    ListGroupAdapter.GroupListDecorator<RecyclerViewModel>,
    UserStore.OnUserStatusChangedListener,
    BusEventReceiver<BusEvent<*>> {

  var mUserStatsContainer: ViewGroup? = null
  var mUnsignedActionsContainer: ViewGroup? = null
  var mUserImage: CircleImageView? = null
  var mUserName: TextView? = null
  var mUserStats: TextView? = null
  private var mPinnedImageView: ImageView? = null
  var mPinnedItemsList: RecyclerView? = null
  var mPinnedItemsListContainer: ViewGroup? = null
  var mGroupList: RecyclerView? = null
  var mProgressBar: ProgressBar? = null

  /**
   * Current user as last read in invalidateUserInfo, null when none is stored; it is written
   * inside the stream on the io scheduler and read on the main thread when the customer result
   * arrives.
   */
  private var mOstUser: UserDTO? = null

  /**
   * Backs the horizontal carousel; it is also read by the spacing decoration, the pinned-image tap
   * and loadPinnedImageAtPosition.
   */
  private var mFeaturedAdapter: BaseRecyclerViewAdapter<FeaturedItem>? = null
  /**
   * Holds one ListGroupItem per content group; each group's row is filled in onDecorateListGroup.
   */
  private var mGroupItemsAdapter: ListGroupAdapter<RecyclerViewModel>? = null

  private var mHomeRecipeSearch: RelativeLayout? = null

  /**
   * Assigned when createDependent emits; loadContent reads it for the author and top recipe
   * requests.
   */
  private var mRecipeRepository: RecipeRepository? = null
  /**
   * Set to true only by attachFeaturedRecipes after at least one featured item was added; it
   * decides whether the pinned container is shown.
   */
  private var mStickyRecipesAttached: Boolean = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // View setup
    invalidateUserInfo()
    mUserStatsContainer = view.findViewById(R.id.user_stats_container)
    mUserStatsContainer?.setOnClickListener { goToSettings() }
    mUserImage = view.findViewById(R.id.user_image)
    mUserName = view.findViewById(R.id.user_name)
    mUserStats = view.findViewById(R.id.user_stats)
    mUnsignedActionsContainer = view.findViewById(R.id.user_unsigned_actions)
    mPinnedImageView = view.findViewById(R.id.pinned_item_image)
    mPinnedItemsList = view.findViewById(R.id.pinned_items_list)
    mGroupList = view.findViewById(R.id.group_items_list)
    mProgressBar = view.findViewById(R.id.progress_bar)
    mPinnedItemsListContainer = view.findViewById(R.id.pinned_items_list_container)
    mHomeRecipeSearch = view.findViewById(R.id.home_recipe_search)

    // Setup adapters
    mFeaturedAdapter = BaseRecyclerViewAdapter<FeaturedItem>(requireContext())
    mFeaturedAdapter?.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
    // Featured items are handed on as RecyclerViewModel, so each FeaturedItem must also be one or
    // the cast throws.
    mFeaturedAdapter?.addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<FeaturedItem> {
      override fun onBindViewHolder(holder: BaseItemViewHolder<FeaturedItem>, item: FeaturedItem, position: Int, itemType: Int) {
        ViewHolderBinders.onBindFeaturedItemViewHolder(requireContext(), holder, item as RecyclerViewModel, itemType)
      }
    })
    mFeaturedAdapter?.addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(this))

    // OnClickListeners
    view.findViewById<View>(R.id.user_sign_in).setOnClickListener {
      val intent = OnBoardingActivity.createIntentForDirectSignIn(requireContext())
      startActivity(intent)
    }

    view.findViewById<View>(R.id.user_sign_up).setOnClickListener {
      val intent = OnBoardingActivity.createIntentForDirectSignUp(requireContext())
      startActivity(intent)
    }

    // 16 dp converted once for all items, e.g. 32 px at density 2.0.
    val pinnedItemPadding = dpToPx(16.0)
    mPinnedItemsList?.adapter = mFeaturedAdapter
    mPinnedItemsList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    mPinnedItemsList?.setHasFixedSize(true)
    mPinnedItemsList?.addItemDecoration(
        SpacesItemDecoration(object : SpacesItemDecoration.OnGetItemOffsetsListener {
          // Every item gets left spacing and only the last also gets right spacing: with 3 items,
          // position 2 returns Rect(p, 0, p, 0) and positions 0 and 1 return Rect(p, 0, 0, 0);
          // with no adapter the count is 0, so no position matches -1.
          override fun getItemOffsets(itemPosition: Int, itemView: View, itemOffsets: Int): Rect {
            return Rect(
                pinnedItemPadding, 0, if (itemPosition == (mFeaturedAdapter?.getItemCount() ?: 0) - 1) pinnedItemPadding else 0, 0
            )
          }
        })
    )

    val snapHelper: SnapHelper = LinearSnapHelper()
    snapHelper.attachToRecyclerView(mPinnedItemsList)

    val onScrollListener =
      SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE)
    // Each reported snap position reloads the large pinned image from the featured item at that
    // position.
    onScrollListener.setListener(object : SnapOnScrollListener.OnSnapPositionChangeListener {
      override fun onSnapPositionChange(position: Int) {
        loadPinnedImageAtPosition(position)
      }
    })
    mPinnedItemsList?.addOnScrollListener(onScrollListener)

    // A tap on the pinned image opens the first fully visible carousel item through the same click
    // listener the carousel uses; with no fully visible item the position is -1 and nothing
    // happens, and tryCast skips items that are not a RecyclerViewModel.
    mPinnedImageView?.setOnClickListener {
      val layoutManager = mPinnedItemsList?.layoutManager as LinearLayoutManager?
      val position = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
      if (position >= 0) {
        val item = mFeaturedAdapter?.getItem(position)
        item.tryCast<RecyclerViewModel> {
          ViewHolderBinders.createSuitableItemClickListener<RecyclerViewModel>(this@HomeFragment).onItemClick(null, it, position, item!!.getViewType())
        }
      }
    }

    mGroupItemsAdapter = ListGroupAdapter<RecyclerViewModel>(requireContext(), this)
    // Groups are ordered by their own compareTo; a null right-hand side counts as equal.
    mGroupItemsAdapter?.setInteractiveSorter { o1, o2 ->
      if (o2 != null) {
        return@setInteractiveSorter o1!!.compareTo(o2)
      }

      0
    }
    mGroupList?.adapter = mGroupItemsAdapter
    mGroupList?.setHasFixedSize(false)
    mGroupList?.layoutManager = LinearLayoutManager(requireContext())
    mGroupList?.itemAnimator = SlideInRightAnimator()
    mGroupList?.addItemDecoration(ColoredDividerDecoration.vertical(requireContext()))
    // 20 dp of spacing is added on top of the colored divider between groups.
    val decorationSize = dpToPx(20.0)
    mGroupList?.addItemDecoration(SpacesItemDecoration(0, decorationSize, 0, decorationSize))

    // Content loading waits for the recipe repository: each emission stores it and runs
    // loadContent.
    compositeDisposable.add(GraphQlRepository.createDependent(requireContext(), RecipeRepository::class.java)
        .subscribe(Consumer<RecipeRepository> { recipeRepository ->
          mRecipeRepository = recipeRepository
          loadContent()
        })
    )

    mHomeRecipeSearch?.setOnClickListener {
      // Request code 922 identifies the recipe search result in onActivityResult
      startActivityForResult(Intent(requireContext(), RecipeSearchActivity::class.java), 922)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered here and unregistered in onDestroy, so bus events reach this fragment between
    // those two calls.
    EventBus.getDefault().register(this)
  }

  override fun onResume() {
    super.onResume()

    // Each resume adds a new subscription that reports a homescreen view with the user's id;
    // nothing is sent when no user is stored, and failures are only logged.
    compositeDisposable.add(
        (Store.getInstance(requireContext(), UserStore::class.java) as UserStore).user
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
              if (user.isPresent) {
                val bundle = mutableMapOf<String, String>()
                bundle.put("user", user.get().id)
                TealiumHelper.trackView("homescreen", bundle)
              }
            }, { throwable ->
              Timber.e(throwable)
            })
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe
  override fun onEventReceived(event: BusEvent<*>) {
    // Only UserChangeEvent triggers work; every other bus event is ignored.
    if (event is UserChangeEvent) {
      invalidateUserInfo()
    }
  }

  override fun onDecorateListGroup(
      adapter: ListGroupAdapter<RecyclerViewModel>,
      holder: ListGroupViewHolder<RecyclerViewModel>,
      position: Int
  ) {
    val groupItem = adapter.getItem(position)

    // OnClick listeners
    holder.headerExpand.setOnClickListener {
      // The ids compared here are the ones given to groups in the attach methods: the authors
      // group opens the authors list, the TV group logs a see-all and opens the TV list with the
      // group as EXTRA_PARAMETER, and every other id, including the top recipes group, opens a
      // category list built from the group.
      when (groupItem.getUuid()) {
        "ad8df278-cdd1-4820-8f71-514cc75b805e" -> {
          val recipeAuthorsExpansionFragment = RecipeAuthorsExpansionFragment()
          (requireActivity() as BaseActivity).startFragment(recipeAuthorsExpansionFragment)
        }

        "794be854-36a7-4170-9a6e-24c391aa2167" -> {
          CommunityAnalytics.trackGarrerixTVSeeAll()

          val garrerixTVExpansionFragment = GarrerixTVExpansionFragment()

          val extras = Bundle()
          extras.putParcelable("EXTRA_PARAMETER", groupItem)
          garrerixTVExpansionFragment.setArguments(extras)

          (requireActivity() as BaseActivity).startFragment(garrerixTVExpansionFragment)
        }

        else -> {
          val recipeCategoryExpansionFragment = RecipeCategoryExpansionFragment.newInstance(groupItem)
          (requireActivity() as BaseActivity).startFragment(recipeCategoryExpansionFragment)
        }
      }
    }

    // A fresh inner adapter is created on every decoration and filled with the group's items, so a
    // reused holder always shows the group at this position.
    val innerAdapter = BaseRecyclerViewAdapter<RecyclerViewModel>(requireContext())
    innerAdapter.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
    innerAdapter.addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<RecyclerViewModel> {
      override fun onBindViewHolder(
          viewHolder: BaseItemViewHolder<RecyclerViewModel>,
          item: RecyclerViewModel,
          position: Int,
          viewType: Int) {
        onBindListItemViewHolder(viewHolder, item, viewType)
      }
    })
    innerAdapter.addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(this))
    innerAdapter.addAll(groupItem.getItems())

    holder.itemList.adapter = innerAdapter
    holder.itemList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    holder.itemList.setHasFixedSize(false)
    holder.itemList.itemAnimator = null
    // View holders are reused, so the 10 dp spacing is added only when the list has no decoration
    // yet; otherwise each rebind would stack another one.
    if (holder.itemList.itemDecorationCount == 0) {
      holder.itemList.addItemDecoration(SpacesItemDecoration(0, 0, dpToPx(10.0), 0))
    }
  }

  override fun onUserStatusChanged(signedIn: Boolean) {
    // Sign-in and sign-out both reload the header the same way.
    invalidateUserInfo()
  }

  // Runs the block with the receiver cast to T when it is a T
  inline fun <reified T> Any?.tryCast(block: (T) -> Unit) {
    if (this is T) {
      block(this)
    }
  }

  private fun loadContent() {
    // Core and TV repositories are created here, while author and recipe requests come from
    // mRecipeRepository and are null if it was never set.
    val coreRepository = GraphQlRepository.create(requireContext(), CoreRepository::class.java, false)
    val communityRepository = mRecipeRepository
    val tvRepository = GraphQlRepository.create(requireContext(), TVRepository::class.java, false)

    val featuredItemsObservable = coreRepository.featuredItems
    val recipeAuthorsObservable = communityRepository?.listRecipeAuthors(5, null, null, ImageSizePreset.SMALL)
    val recipesObservable = communityRepository?.listTopRecipes(ImageSizePreset.SMALL)
    val tvListItemObservable = tvRepository.listTVListItems(null, null, null, 5, 0, ImageSizePreset.SMALL)

    // The requests run in sequence: each flatMap attaches the previous result and returns the next
    // request, so featured items come first and groups are added as top recipes, authors, then TV;
    // an error at any step ends the chain and skips the remaining steps.
    compositeDisposable.add(
        featuredItemsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
              // Both lists stay hidden until the whole chain completes.
              mPinnedItemsListContainer?.visibility = View.GONE
              mGroupList?.visibility = View.GONE
            }
            .flatMap { featuredItems ->
              attachFeaturedRecipesOnUi(featuredItems)
              // Visible only if attachFeaturedRecipes added items.
              mPinnedItemsListContainer?.visibility = if (mStickyRecipesAttached) View.VISIBLE else View.GONE
              recipesObservable
            }

            .flatMap { recipeListResponse ->
              attachRecipesOnUi(getString(R.string.top_ten), recipeListResponse)
              recipeAuthorsObservable
            }

            .flatMap { recipeAuthorsObservable ->
              attachRecipeAuthorsOnUi(recipeAuthorsObservable)
              tvListItemObservable
            }

            .flatMap { tvListItemObservable ->
              attachTVItemsOnUi(tvListItemObservable)
              Observable.just(true)
            }
            .doOnComplete {
              mProgressBar?.visibility = View.GONE

              if (mFeaturedAdapter != null && !mFeaturedAdapter!!.isItemListNullOrEmpty) {
                mPinnedItemsList?.visibility = View.VISIBLE
              }

              if (mGroupItemsAdapter != null && !mGroupItemsAdapter!!.isItemListNullOrEmpty) {
                mGroupList?.visibility = View.VISIBLE
              }
            }
            .doOnError {
              Timber.e(it)
            }
            .subscribe(
                { Timber.d("Nothing to do here") },
                { t: Throwable? ->
                  Timber.e(t)
                })
    )
  }

  private fun attachTVItemsOnUi(tvListItems: Optional<GarrerixTVListResponse>) {
    Timber.d("Attaching tv category")

    // An empty Optional or null hits gives null; a group is added only with at least one hit,
    // capped at five.
    val hits = tvListItems.map { t -> t.getHits() }.orElse(null)
    if (hits != null) {
      if (!hits.isEmpty()) {
        val tvItems = hits.stream().limit(5).collect(Collectors.toList())
        val tvItemsGroupItem = ListGroupItem<RecyclerViewModel>("794be854-36a7-4170-9a6e-24c391aa2167", getString(R.string.garrerix_tv), tvItems)
        // Ordinals set here and in the other attach methods: TV 0, top recipes 1, authors 2.
        tvItemsGroupItem.ordinal = 0
        mGroupItemsAdapter?.addItem(tvItemsGroupItem)
      }
    }
  }

  private fun attachFeaturedRecipesOnUi(featuredItems: Optional<List<FeaturedItem>>) {
    Timber.d("Attaching featured recipes")
    // An empty Optional adds nothing and leaves mStickyRecipesAttached false.
    featuredItems.ifPresent { attachFeaturedRecipes(it) }
  }

  private fun attachRecipesOnUi(categoryTitle: String, recipeListResponse: Optional<RecipeListResponse>) {
    val hits = recipeListResponse.map { t -> t.recipes }.orElse(null)
    // An absent response, a null list or an empty list all add no group.
    if (hits.isNullOrEmpty()) return

    if (mGroupItemsAdapter != null) {
      val recipes = hits.stream().limit(5).collect(Collectors.toList())
      // Capped at five items and titled with the string passed in, which loadContent gives as
      // top_ten.
      val recipesListGroupItem = ListGroupItem<RecyclerViewModel>("1b7b0ec0-45af-460b-8f66-b86bd198b07c", categoryTitle, recipes)
      recipesListGroupItem.ordinal = 1
      mGroupItemsAdapter!!.addItem(recipesListGroupItem)
    }
  }

  private fun attachRecipeAuthorsOnUi(recipeAuthors: Optional<List<AuthorDTO>>) {
    if (!recipeAuthors.isPresent) return

    // Takes at most five authors first and then drops nulls, e.g. [a, null, b, c, d, e] becomes
    // [a, null, b, c, d] and then [a, b, c, d].
    val hits = recipeAuthors.get().stream().limit(5).collect(Collectors.toList())
        ?.filterNotNull() ?: listOf<AuthorDTO>()
    if (hits.isNotEmpty()) {
      val authorsGroupItem = ListGroupItem<RecyclerViewModel>("ad8df278-cdd1-4820-8f71-514cc75b805e", getString(R.string.by_creator), hits as MutableList<AuthorDTO>)
      authorsGroupItem.ordinal = 2
      mGroupItemsAdapter?.addItem(authorsGroupItem)
    }
  }

  private fun loadImageAsync(uri: Uri?, view: ImageView) {
    loadImage(uri, R.drawable.placeholder_learn, view)
  }

  private fun loadProfileImageAsync(user: UserDTO?, view: ImageView) {
    loadImage(user?.pictureUrl, R.drawable.ic_profile_picture_placeholder, view)
  }

  /**
   * A null uri sets the placeholder directly without Glide; otherwise Glide shows a 10% thumbnail
   * first, skips animation and transformation, runs at immediate priority and bypasses both memory
   * and disk cache, so the image is fetched again on every call.
   */
  private fun loadImage(uri: Uri?, placeholder: Int, view: ImageView) {
    if (uri == null) {
      view.setImageResource(placeholder)
    } else {
      Glide.with(requireContext())
          .load(uri)
          .placeholder(placeholder)
          .thumbnail(0.1f)
          .dontAnimate()
          .dontTransform()
          .priority(Priority.IMMEDIATE)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true)
          .into(view)
    }
  }

  /**
   * Stores the current user in mOstUser and registers that user's non-connected dalvetro in
   * GrillCache before fetching the customer. The user summary is shown only when both a customer
   * result and a user exist. Otherwise the sign-in actions are shown.
   */
  private fun invalidateUserInfo() {
    // The customer fetch is chained after the user read, so mOstUser is already set when the
    // customer result is handled on the main thread.
    compositeDisposable.add(
        (Store.getInstance(requireContext(), UserStore::class.java) as UserStore).user
            .flatMapObservable { optional: Optional<UserDTO>? ->
              mOstUser = optional!!.orElse(null)

              if (mOstUser != null) {
                GrillCache.getInstance().addAllNonGarrerixOrNonWifireGrillDtos(mOstUser!!.nonConnectedDalvetro)
              }

              CustomerStore.getInstance().get(requireContext())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ customerResultOptional ->
              if (customerResultOptional.isPresent) {
                val authUserExists = mOstUser != null

                if (authUserExists && mUserImage != null) {
                  loadProfileImageAsync(mOstUser, mUserImage!!)
                }

                showUserTopInfo(authUserExists)

                if (authUserExists) {
                  if (mUserName != null) {
                    mUserName!!.text = mOstUser?.getFullName(true)
                  }

                  if (mUserStats != null) {
                    // Fills the stats string with the dalvetro count from GrillCache (0 when
                    // empty), the number of follows (0 when null) and savesCount, e.g. 2, 3 and 7.
                    mUserStats!!.text =
                      getString(
                          R.string.user_stats,
                          if (GrillCache.getInstance().getDalvetro().isEmpty()) 0 else GrillCache.getInstance().getDalvetro().size,
                          mOstUser?.follows?.size ?: 0,
                          mOstUser?.savesCount
                      )
                  }
                }
              } else {
                // Without a customer result the sign-in actions are shown even if a user is
                // stored.
                showUserTopInfo(false)
              }
            }, { throwable: Throwable ->
              Timber.e(throwable)
            })
    )
  }

  /**
   * The two containers always get opposite visibility: stats for a user, sign-in actions
   * otherwise.
   */
  private fun showUserTopInfo(authUserExists: Boolean) {
    if (mUserStatsContainer != null) {
      mUserStatsContainer!!.visibility = if (authUserExists) View.VISIBLE else View.GONE
    }

    if (mUnsignedActionsContainer != null) {
      mUnsignedActionsContainer!!.visibility = if (authUserExists) View.GONE else View.VISIBLE
    }
  }

  private fun loadPinnedImageAtPosition(position: Int) {
    // A missing adapter, item or image gives a null uri, which shows the placeholder_learn
    // drawable.
    val uri = mFeaturedAdapter?.getItem(position)?.image?.uri
    if (mPinnedImageView != null) {
      loadImageAsync(uri, mPinnedImageView!!)
    }
  }

  /**
   * An empty list adds nothing, so the flag stays false and the pinned container stays hidden;
   * otherwise the first item's image is shown at once, before any snap has been reported.
   */
  private fun attachFeaturedRecipes(featuredItems: List<FeaturedItem>) {
    if (!featuredItems.isEmpty()) {
      mFeaturedAdapter?.addAll(featuredItems)
      loadPinnedImageAtPosition(0)
      mStickyRecipesAttached = true
    }
  }

  /**
   * The checks are separate ifs, so a view type that matches none of them leaves the holder
   * unbound.
   */
  private fun onBindListItemViewHolder(
      holder: BaseItemViewHolder<RecyclerViewModel>,
      item: RecyclerViewModel,
      itemType: Int
  ) {
    // Recipe
    if (itemType == 13) {
      ViewHolderBinders.onBindRecipeDTOViewHolder(holder, item, itemType)
    }

    // Author
    if (itemType == 21) {
      ViewHolderBinders.onBindAuthorDTOViewHolder(requireContext(), holder, item, itemType)
    }

    // Meal plan
    if (itemType == 20) {
      ViewHolderBinders.onBindMealPlanDTOViewHolder(requireContext(), holder, item, itemType)
    }

    // Garrerix TV
    if (itemType == 26) {
      ViewHolderBinders.onBindGarrerixTVDTOViewHolder(holder, item, itemType)
    }
  }

  private fun goToSettings() {
    // Each emission of isSignedIn opens ProfileActivity and finishes the host, so the context must
    // be an Activity.
    compositeDisposable.add(
        (Store.getInstance(requireContext(), UserStore::class.java) as UserStore).isSignedIn
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              startActivity(ProfileActivity::class.java)
              (requireContext() as Activity).finish()
            }
    )
  }

  /**
   * Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, so 26 px.
   */
  private fun dpToPx(dip: Double): Int {
    val resources = requireContext().resources
    val scale = resources.displayMetrics.density
    return (dip * scale + 0.5f).toInt()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // A list opens only for an OK result of request 922 whose bundle has at least one search tag.
    if (requestCode == 922
        && resultCode == Activity.RESULT_OK) {
      val searchTagBundle: SearchTagBundle? = data?.getParcelableExtra("EXTRA_RESULT")
      if (searchTagBundle != null) {
        val searchTags = searchTagBundle.getSearchTags()
        if (searchTags.isNotEmpty()) {
          Timber.d("Search for tags: %s", searchTagBundle)

          // A non-null object type other than RECIPE opens the article list, while a null type or
          // RECIPE opens the recipe category list; both receive the bundle as EXTRA_PARAMETER.
          val baseFragment: ExpandedListFragment<*, *> = if (searchTagBundle.objectType != null && searchTagBundle.objectType != SearchTagBundle.ObjectType.RECIPE) {
            val taxonomyCategoryChangeSearchFragment = LearnArticleExpansionFragment()
            val extras = Bundle()
            extras.putParcelable("EXTRA_PARAMETER", searchTagBundle)
            taxonomyCategoryChangeSearchFragment.setArguments(extras)
            taxonomyCategoryChangeSearchFragment
          } else {
            val taxonomyCategoryChangeRecipeFragment = RecipeCategoryExpansionFragment()
            val extras = Bundle()
            extras.putParcelable("EXTRA_PARAMETER", searchTagBundle)
            taxonomyCategoryChangeRecipeFragment.setArguments(extras)
            taxonomyCategoryChangeRecipeFragment
          }

          (requireActivity() as BaseActivity)
              .startFragment(baseFragment)
        }
      }
    }
  }
}
