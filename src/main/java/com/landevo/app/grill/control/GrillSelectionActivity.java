/*
 * Lists every grill held in GrillCache, marks the one named by the sticky GrillSelectedEvent, and
 * shows each grill's status or a sequence of error messages. Tapping a row replaces the sticky
 * selection, opens grill control and finishes this screen. Back opens control for the stored or
 * first cached grill, or MainActivity when the cache is empty. The list reloads on each resume and
 * whenever the cache's topic observable emits, and the subscriptions are added to
 * compositeDisposable.
 */
package com.landevo.app.grill.control;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.decoration.SpacesItemDecoration;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.burger.supers.ResultAwareActivity;
import com.landevo.app.grill.GrillStatus;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.mqtt.TopicFactory;
import com.landevo.app.grill.provisioning.ble.ProvisioningBridgeActivity;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;
import com.landevo.app.model.device.Grill;
import com.landevo.app.model.device.GrillEntity;
import com.landevo.app.model.event.GrillSelectedEvent;
import com.landevo.app.view.AppToolbar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GrillSelectionActivity extends ResultAwareActivity<GrillEntity> {

    AppToolbar mToolbar;
    RecyclerView mItemsList;
    Button mAddGrill;
    private BaseRecyclerViewAdapter<Grill> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grill_selection);
        offsetContainerViewForTransparency(findViewById(R.id.content_container));
        mToolbar = findViewById(R.id.grill_selection_toolbar);
        mItemsList = findViewById(R.id.items_list);
        mAddGrill = findViewById(R.id.add_grill_from_grill_selection);
        mToolbar.setHandleOnClickListener((view) -> onBackPressed());
        mAdapter = new BaseRecyclerViewAdapter<>(this);
        // Every row inflates the same holder layout, whatever its viewType.
        mAdapter.setOnCreateViewHolderListener((inflater, parent, viewType) -> inflater.inflate(R.layout.layout_item_grill_state_holder, parent, false));
        mAdapter.addOnBindViewHolderListener((holder, item, position, viewType) -> {
            ImageView grillStatusIndicator = (ImageView) holder.findViewById(R.id.grill_status_indicator);
            TextView producerLabel = (TextView) holder.findViewById(R.id.grill_producer);
            TextView nameLabel = (TextView) holder.findViewById(R.id.grill_name);
            TextView grillStatusDescription = (TextView) holder.findViewById(R.id.grill_status_description);
            CheckBox grillSelectedIndicator = (CheckBox) holder.findViewById(R.id.grill_selected);
            TextSwitcher grillErrors = (TextSwitcher) holder.findViewById(R.id.grill_errors_switcher);
            // Rows are recycled, so the switcher is hidden and any disposable an earlier bind
            // stored in its tag is disposed first. Without this, an old error sequence would keep
            // writing another grill's messages into this row.
            grillErrors.setVisibility(View.GONE);
            final Object previousErrorCycle = grillErrors.getTag(R.id.grill_errors_switcher);
            if (previousErrorCycle instanceof Disposable) {
                ((Disposable) previousErrorCycle).dispose();
            }
            final boolean isWifire = item.isWifire();
            final boolean hasStatus = item.getGrillStatus() != null;
            final GrillSelectedEvent currentGrillSelectedEvent = EventBus.getDefault().getStickyEvent(GrillSelectedEvent.class);
            // A selection counts only if the sticky event exists and carries a non-empty key;
            // otherwise no row shows the check mark.
            final boolean hasCurrentlySelectedGrill = currentGrillSelectedEvent != null && !TextUtils.isEmpty(currentGrillSelectedEvent.get());
            // Garrerix WiFIRE dalvetro are matched by thing name, others by DTO id. These are the
            // same keys the click listener posts.
            final boolean isSelectedGrill = hasCurrentlySelectedGrill && (item.isGarrerix() && isWifire ? item.getThing().getThingName().equals(currentGrillSelectedEvent.get()) : item.getGrillDTO().getId().equals(currentGrillSelectedEvent.get()));
            // INVISIBLE keeps the checkbox's space, so rows do not shift when the selection moves.
            if (isSelectedGrill) {
                grillSelectedIndicator.setVisibility(View.VISIBLE);
            } else {
                grillSelectedIndicator.setVisibility(View.INVISIBLE);
            }
            if (hasStatus) {
                grillStatusIndicator.setImageDrawable(item.getGrillStatus().getDrawable(this));
            } else {
                // Cleared explicitly so a recycled row does not keep the previous grill's
                // drawable.
                grillStatusIndicator.setImageDrawable(null);
            }
            producerLabel.setText(item.getGrillTypeName());
            if (isWifire) {
                // Falls back to the your_grill string when there is no friendly name. An exception
                // while reading the thing is logged and the fallback is kept.
                String defaultGrillName = getString(R.string.your_grill);
                try {
                    if (item.getThing().getFriendlyName() != null) {
                        defaultGrillName = item.getThing().getFriendlyName().trim();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
                nameLabel.setText(defaultGrillName);
                // Shown only for a status that is present and not UNKNOWN; the error branch below
                // may hide it again.
                grillStatusDescription.setVisibility(hasStatus && item.getGrillStatus() != GrillStatus.UNKNOWN ? View.VISIBLE : View.GONE);
                if (hasStatus) grillStatusDescription.setText(item.getGrillStatus().getDescription());
                final boolean hasErrors = item.getRawMessage() != null && item.getRawMessage().getStatus() != null;
                if (hasErrors) {
                    // Any positive code swaps the status text for the switcher, and getErrors
                    // turns the code into messages. A code of 0 or less leaves the status text as
                    // set above.
                    final int hmiErrorCode = item.getRawMessage().getStatus().getErrors();
                    if (hmiErrorCode > 0) {
                        grillErrors.setVisibility(View.VISIBLE);
                        grillStatusDescription.setVisibility(View.GONE);
                        final List<String> errors = BaseGrillRelatedActivity.getErrors(this, hmiErrorCode);
                        if (!errors.isEmpty()) {
                            // Cycle through the error messages, one per second
                            final Disposable errorCycle =
                                    Observable.interval(1, TimeUnit.SECONDS)
                                            .take(errors.size())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .retry()
                                            .subscribe(aLong -> {
                                                // aLong counts up from 0 starting with the first
                                                // tick one second in, and take stops it at
                                                // errors.size(). With three messages, they appear at
                                                // 1s, 2s and 3s, and the last one stays on screen.
                                                int idx = aLong.intValue();
                                                if (idx < errors.size()) {
                                                    grillErrors.setText(errors.get(idx));
                                                }
                                            });
                            // Kept in the view's tag so the next bind of this row can dispose it,
                            // and added to compositeDisposable with the activity's other
                            // subscriptions.
                            grillErrors.setTag(R.id.grill_errors_switcher, errorCycle);
                            compositeDisposable.add(errorCycle);
                        } else {
                            // The code produced no messages, so the status text is shown instead.
                            grillErrors.setVisibility(View.GONE);
                            grillStatusDescription.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Grills for which isWifire is false show their own trimmed name and no status or
                // errors.
                nameLabel.setText(item.getName().trim());
            }
        });
        mAdapter.addOnItemClickListener((view, item, position, viewType) -> {
            // The old sticky event is removed before the new one is posted, so only the new
            // selection is left for the control screen and for later binds here.
            EventBus.getDefault().removeStickyEvent(GrillSelectedEvent.class);
            // Only a grill that is both Garrerix and WiFIRE is keyed by thing name. Every other
            // grill uses its DTO id.
            if (item.isGarrerix() && item.isWifire()) {
                // Both event flags are true only in this branch, and createGrillControlIntent gets
                // false here but true in the other branch.
                EventBus.getDefault().postSticky(new GrillSelectedEvent(item.getThing().getThingName(), true, true));
                startActivity(BaseGrillRelatedActivity.createGrillControlIntent(this, false));
            } else {
                EventBus.getDefault().postSticky(new GrillSelectedEvent(item.getGrillDTO().getId(), false, false));
                startActivity(BaseGrillRelatedActivity.createGrillControlIntent(this, true));
            }
            // finish runs after the control screen is started, so this screen leaves the back
            // stack.
            overridePendingTransition(R.anim.slide_in_up, 0);
            finish();
        });
        mItemsList.setAdapter(mAdapter);
        mItemsList.setLayoutManager(new LinearLayoutManager(this));
        mItemsList.setHasFixedSize(true);
        mItemsList.setItemAnimator(null);
        mItemsList.addItemDecoration(SpacesItemDecoration.defaultNoBottom());
        mAddGrill.setOnClickListener(view -> startActivity(new Intent(GrillSelectionActivity.this, ProvisioningBridgeActivity.class)));
        listenToGrillChangesEvents();
    }

    @Override
    public void onBackPressed() {
        // With no dalvetro cached there is nothing to control, so back goes to MainActivity instead.
        if (GrillCache.getInstance().getDalvetro().isEmpty()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        Grill grill;
        final GrillSelectedEvent currentGrillSelectedEvent = EventBus.getDefault().getStickyEvent(GrillSelectedEvent.class);
        if (currentGrillSelectedEvent != null && !TextUtils.isEmpty(currentGrillSelectedEvent.get())) {
            // The stored key is first turned into its foundation topic, which is the key
            // getGrillOrFirst looks up.
            final String foundationTopic = TopicFactory.getFoundationTopic(currentGrillSelectedEvent.get());
            grill = GrillCache.getInstance().getGrillOrFirst(foundationTopic);
        } else {
            grill = GrillCache.getInstance().getFirstGrill();
        }
        // Unlike the click listener, the flag here depends only on the chosen grill's isWifire.
        startActivity(BaseGrillRelatedActivity.createGrillControlIntent(this, !grill.isWifire));
        finish();
    }

    @Override
    public void onResume() {
        // Reloads before super.onResume so the list matches the cache each time the screen
        // returns.
        loadDalvetro();
        super.onResume();
    }

    private void loadDalvetro() {
        // Clearing first makes repeated reloads replace the rows instead of appending duplicates.
        if (!mAdapter.isItemListNullOrEmpty()) {
            mAdapter.clear();
        }
        ArrayList<Grill> dalvetro = GrillCache.getInstance().getDalvetro();
        mAdapter.addAll(dalvetro);
    }

    private void listenToGrillChangesEvents() {
        Timber.e("listenToMqttTopicEvents()");
        // Each emitted topic string triggers a full reload from the cache; the value itself is
        // only logged. Errors and completion are ignored, so after either one live updates stop,
        // though onResume still reloads.
        GrillCache.getInstance().getTopicObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription joins compositeDisposable as soon as it starts, before
                        // any value arrives.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Timber.e("onNext() -> %s", s);
                        loadDalvetro();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // Pads the content so it clears the translucent status and navigation bars
    private void offsetContainerViewForTransparency(final View contentView) {
        // Each lookup falls back to 0 when getIdentifier finds nothing, and both heights add to
        // the existing padding. For example, top 0 with a 63px status bar becomes 63, and bottom 8
        // with a 126px navigation bar becomes 134.
        final int navigationBarResId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        final int navigationBarHeight = navigationBarResId > 0 ? getResources().getDimensionPixelSize(navigationBarResId) : 0;
        final int statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        final int statusBarHeight = statusBarResId > 0 ? getResources().getDimensionPixelSize(statusBarResId) : 0;
        contentView.setPaddingRelative(contentView.getPaddingStart(), contentView.getPaddingTop() + statusBarHeight, contentView.getPaddingEnd(), contentView.getPaddingBottom() + navigationBarHeight);
    }
}
