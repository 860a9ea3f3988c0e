/*
 * Presents a fixed list of three pellet sources and sends a tap on each to its destination.
 * onCreate builds the adapter, with the activity itself acting as the bind listener, and fills it
 * from the pelletItems getter. It also wires a click listener that first posts a sticky
 * BuyPelletTypeEvent carrying the item id. The listener then records an analytics event and opens
 * the matching destination: HomeDepotActivity, a StoreLocatorFragment, or a browser page. The
 * not-now button starts MainActivity instead.
 */
package com.landevo.app.burger.shop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.burger.analytics.ProductAnalytics
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.model.BuyPelletsItem
import com.landevo.app.model.event.BuyPelletTypeEvent
import org.greenrobot.eventbus.EventBus

class BuyPelletsActivity : BaseActivity(), BaseRecyclerViewAdapter.OnBindViewHolderListener<RecyclerViewModel?> {
    var mPelletsList: RecyclerView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_pellets)
        mPelletsList = findViewById(R.id.pellets_list)
        // This activity is not finished here, so it is not closed when MainActivity starts.
        findViewById<View>(R.id.pellet_not_now).setOnClickListener(View.OnClickListener {
            val mainActivity = Intent(this@BuyPelletsActivity, MainActivity::class.java)
            startActivity(mainActivity)
        })
        val context = this
        val adapter = BaseRecyclerViewAdapter<RecyclerViewModel>(context)
        adapter.setOnCreateViewHolderListener { inflater: LayoutInflater, parent: ViewGroup?, viewType: Int ->
            inflater.inflate(
                R.layout.layout_pellet_item, parent, false
            )
        }
        adapter.addOnBindViewHolderListener(this)
        adapter.addAll(pelletItems)
        adapter.addOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<RecyclerViewModel> {
            override fun onItemClick(holder: BaseItemViewHolder<out RecyclerViewModel>, model: RecyclerViewModel, viewWidth: Int, viewHeight: Int) {
                // The unchecked cast holds because pelletItems supplies only BuyPelletsItem
                // models.
                val item = model as BuyPelletsItem
                // The event is posted before the id is checked, so it goes out even for a null or
                // unmatched id. Because it is sticky, a subscriber that registers later still
                // receives the most recent one.
                EventBus.getDefault().postSticky(BuyPelletTypeEvent(item.id))
                val category = item.id
                if (category != null) {
                    // An id outside the three cases does nothing beyond the event above. Each
                    // matched case records analytics before navigating.
                    when (category) {
                        "homedepot" -> {
                            ProductAnalytics.buyPelletsHomeDepot()
                            startActivity(Intent(this@BuyPelletsActivity, HomeDepotActivity::class.java))
                        }
                        "findlocal" -> {
                            ProductAnalytics.buyPelletsLocalDealer()
                            // This case shows a fragment through BaseActivity's startFragment
                            // rather than launching a new activity.
                            startFragment(StoreLocatorFragment())
                        }
                        "garrerix" -> {
                            ProductAnalytics.buyPelletsGarrerix()
                            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.landevo.com/wood-pellets"))
                            startActivity(webIntent)
                        }
                    }
                }
            }
        })
        mPelletsList?.adapter = adapter
        // A fixed size lets RecyclerView skip re-measuring itself when items change, and the null
        // animator turns off item change animations.
        mPelletsList?.setHasFixedSize(true)
        mPelletsList?.setItemAnimator(null)
        mPelletsList?.addItemDecoration(ColoredDividerDecoration.vertical(context))
        mPelletsList?.layoutManager = LinearLayoutManager(context)
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<RecyclerViewModel?>, objectModel: RecyclerViewModel?, position: Int, viewType: Int) {
        // Models that are not BuyPelletsItem, including null, return early. The casts below expect
        // layout_pellet_item to contain an ImageView pellet_image and a TextView pellet_title.
        if (objectModel !is BuyPelletsItem) return
        val bpItem = objectModel
        val ivBpImage = holder.findViewById(R.id.pellet_image) as ImageView
        ivBpImage.setImageDrawable(bpItem.image)
        val tvBpName = holder.findViewById(R.id.pellet_title) as TextView
        tvBpName.text = bpItem.name
    }

    /**
     * The list is built afresh on every read, loading new strings and drawables each time, so
     * onCreate reads it once. The order in which the three ids are added is the order of the rows
     * on screen. getDrawable can yield null, which leaves that row's image empty.
     */
    private val pelletItems: MutableList<BuyPelletsItem>
        private get() {
            val pelletItems: MutableList<BuyPelletsItem> = ArrayList()
            var item = BuyPelletsItem("homedepot", getString(R.string.shop_pellets_home_depot),
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_home_depot, null))
            pelletItems.add(item)
            item = BuyPelletsItem("garrerix", getString(R.string.shop_pellets_garrerix),
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_garrerix_logo, null))
            pelletItems.add(item)
            item = BuyPelletsItem("findlocal", getString(R.string.shop_pellets_local),
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_location, null))
            pelletItems.add(item)
            return pelletItems
        }
}
