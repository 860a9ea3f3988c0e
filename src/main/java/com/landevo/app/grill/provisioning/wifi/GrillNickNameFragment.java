/*
 * Collects a nickname for a newly provisioned grill, then runs a chain of asynchronous steps
 * before opening grill control. The continue button or the Enter key calls continueToNextScreen,
 * which stores the trimmed name and calls updateNickname. Whether the rename request succeeds or
 * fails, its callback posts a sticky GrillSelectedEvent and calls getOSTUserInfo. That result
 * leads to loadGraphQLDalvetro, either directly or after an MQTT status arrives, and then to
 * moveToGrillControl. State is shared through the ProvisioningDataCollector singleton: the SSID,
 * UUID, nickname, this instance's tagNumber and the finished flag. moveToGrillControl acts only
 * for the most recently registered instance, and only while the finished flag is unset.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.decoration.SpacesItemDecoration;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.grill.GrillStatus;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.mqtt.MqttConnection;
import com.landevo.app.grill.mqtt.MqttConnectionStatus;
import com.landevo.app.grill.mqtt.TopicFactory;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;
import com.landevo.app.model.GrillSuggestion;
import com.landevo.app.model.device.Grill;
import com.landevo.app.model.device.aws.AWSUserInfo;
import com.landevo.app.model.dto.GrillDTO;
import com.landevo.app.model.event.AfterGrillPairingEvent;
import com.landevo.app.model.event.GrillSelectedEvent;
import com.landevo.app.network.foundation.model.ThingDetailsUpdateRequest;
import com.landevo.app.model.request.ThingUpdateRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;
import com.landevo.app.store.UserStore;
import com.landevo.app.util.Dialogs;
import com.landevo.app.util.FirebaseLogger;
import com.landevo.app.view.AppTextInputEditText;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GrillNickNameFragment extends ProvisioningFragment {
   /**
    * Suggestion list shown in the flexbox RecyclerView. The item click handler indexes into this
    * same list by adapter position, so it must keep the order it was added to the adapter in.
    */
   private List<GrillSuggestion> grillSuggestions;
   AppTextInputEditText mNickname;
   RecyclerView mGrillSuggestionList;
   Button mContinue;
   ProgressBar mProgressBar;
   /**
    * Kept apart from the composite disposable so that moveToGrillControl can cancel the rename
    * request if it is still running when the transition happens.
    */
   Disposable mOSTNicknameDisposable;
   @SuppressWarnings("FieldCanBeLocal")
   String nickName;
   public GrillNickNameFragment() {
      super(R.layout.fragment_grill_nick_name);
   }
   // Identifies this instance; only the most recently created fragment moves on to grill control
   final int tagNumber = new Random().nextInt(1000) + 1;
   /**
    * Both fades last 200 ms. inAnimation shows the progress bar when work starts, and outAnimation
    * hides it just before the transition.
    */
   AlphaAnimation inAnimation;
   AlphaAnimation outAnimation;

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Stored for handleBackPressed, which navigates only when this is non-null.
      navigationController = Navigation.findNavController(view);
      mNickname = view.findViewById(R.id.fragment_grill_nicknames_nickname);
      mGrillSuggestionList = view.findViewById(R.id.fragment_grill_nicknames_suggestion_list);
      mContinue = view.findViewById(R.id.fragment_grill_nick_name_continue_button);
      mProgressBar = view.findViewById(R.id.nickname_process_progressbar);
      mContinue.setOnClickListener(clickedView -> continueToNextScreen());
      inAnimation = new AlphaAnimation(0f, 1f);
      inAnimation.setDuration(200);
      outAnimation = new AlphaAnimation(1f, 0f);
      outAnimation.setDuration(200);
      mProgressBar.setVisibility(View.GONE);
      mNickname.requestFocus();
      showSoftKeyboard(mNickname);
      // Only ACTION_DOWN is handled, so one Enter press starts the chain once rather than on both
      // down and up. Returning false lets the text field still process the key.
      mNickname.setOnKeyListener((keyView, keyCode, event) -> {
         if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode== KeyEvent.KEYCODE_DPAD_CENTER) {
               continueToNextScreen();
            }
         }
         return false;
      });
      // The grill's Wi-Fi SSID is shown as a hint because continueToNextScreen uses it as the
      // nickname when the field is left blank.
      if (!TextUtils.isEmpty(ProvisioningDataCollector.getInstance().getGrillWifiSSID())) {
         mNickname.setHint(ProvisioningDataCollector.getInstance().getGrillWifiSSID());
      }
      grillSuggestions = BaseGrillRelatedActivity.generateSuggestions();
      BaseRecyclerViewAdapter<GrillSuggestion> adapter = new BaseRecyclerViewAdapter<>(requireContext());
      adapter.setOnCreateViewHolderListener((inflater, parent, viewType) -> inflater.inflate(R.layout.layout_item_grill_suggestion, parent, false));
      adapter.addOnBindViewHolderListener((holder, item, position, viewType) -> holder.<TextView>findViewById(R.id.name_suggestion).setText(item.getName()));
      adapter.addOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<GrillSuggestion>) (holder, item, position, viewType) -> mNickname.setText(grillSuggestions.get(position).getName()));
      adapter.addAll(grillSuggestions);
      mGrillSuggestionList.setAdapter(adapter);
      FlexboxLayoutManager manager = new FlexboxLayoutManager(requireContext());
      manager.setFlexDirection(FlexDirection.ROW);
      manager.setJustifyContent(JustifyContent.FLEX_START);
      mGrillSuggestionList.setLayoutManager(manager);
      mGrillSuggestionList.addItemDecoration(new SpacesItemDecoration(0, 8, 12, 8));
      // Resets the finished flag and registers this instance's tagNumber. A fragment created later
      // overwrites the id, so any earlier instance's moveToGrillControl returns early.
      ProvisioningDataCollector.getInstance().setHasProvisioningFinished(false);
      ProvisioningDataCollector.getInstance().setGrillNicknameFragmentId(tagNumber);
      Provisioning.getInstance().removeGrillNetwork(requireContext());
   }

   @Override
   public void onResume() {
      // Focus and the keyboard are requested on every resume, so the keyboard comes back after the
      // app returns from the background.
      mNickname.requestFocus();
      showSoftKeyboard(mNickname);
      super.onResume();
   }

   @Override
   protected void handleBackPressed() {
      // The keyboard is hidden before leaving, via whichever view currently has focus in the
      // activity; when nothing is focused this step is skipped.
      if(requireActivity().getCurrentFocus() != null ) {
         InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
         inputMethodManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
      }
      if(navigationController!=null) {
         // Back goes forward to the privacy policy destination through an explicit action rather
         // than popping the back stack.
         navigationController.navigate(R.id.action_grillNickNameFragment_to_privacyPolicyFragment);
      }
   }

   private void continueToNextScreen() {
      if(requireActivity().getCurrentFocus() != null ) {
         InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
         inputMethodManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
      }
      OSTServiceClient.getInstance().resetClient();
      if (mNickname.getText() != null) {
         nickName = mNickname.getText().toString().trim();
      }
      // Fallback example: blank field with SSID "GrillNet" gives the nickname "GrillNet". With
      // both empty, the empty (or earlier) value is stored and sent unchanged.
      if (TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(ProvisioningDataCollector.getInstance().getGrillWifiSSID())) {
         nickName = ProvisioningDataCollector.getInstance().getGrillWifiSSID();
      }
      ProvisioningDataCollector.getInstance().setGrillNickName(nickName);
      mProgressBar.setAnimation(inAnimation);
      mProgressBar.setVisibility(View.VISIBLE);
      // The progress bar stays visible until moveToGrillControl's delayed block hides it.
      updateNickname();
   }
   private void updateNickname() {
      // The session is read on the io scheduler and handled on the main thread, because the
      // branches below show dialogs and use resources.
      getCompositeDisposable().add(Store.getInstance(requireContext(), AWSStore.class)
            .getSession()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(awsCognitoSessionOptional -> {
               if (awsCognitoSessionOptional.isPresent()) {
                  String token = awsCognitoSessionOptional.get().getIdToken();
                  if (!TextUtils.isEmpty(token)) {
                     // The rename is sent with the Cognito id token as credential and the grill
                     // UUID from the collector as the target.
                     Observable<ResponseBody> observable = OSTServiceClient.getInstance()
                           .getRestClient()
                           .updateThingName(token, ProvisioningDataCollector.getInstance().getGrillUUID(), new ThingUpdateRequest(new ThingDetailsUpdateRequest(nickName)));
                     PairingAnalytics.trackGrillNickName(nickName);
                     // Both outcomes go on to the same next step, so a failed rename never stops
                     // pairing.
                     mOSTNicknameDisposable = observable.subscribe(this::successfulNameUpdate, this::failedNameUpdate);
                  } else {
                     // Missing token: only the dialog and the analytics event happen here, and
                     // nothing below continues the chain.
                     Dialogs.getDialogBuilder(requireContext()).title(getResources().getString(R.string.empty_token_warning))
                                                   .onPositive((dialog, which) -> dialog.dismiss())
                                                   .positiveText(getResources().getString(R.string.close)).show();
                     String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                     String deviceType = String.valueOf(ProvisioningDataCollector.getInstance().getDeviceTypeId());
                     PairingAnalytics.trackMissingData(!TextUtils.isEmpty(uuid) ? uuid: "UUID not available",
                           !TextUtils.isEmpty(deviceType) ? deviceType : "Device type unavailable",
                           "Missing access token", "Token unavailable");
                  }
               } else {
                  Dialogs.getDialogBuilder(requireContext()).title(getResources().getString(R.string.empty_token_warning))
                                                .onPositive((dialog, which) -> dialog.dismiss())
                                                .positiveText(getResources().getString(R.string.close)).show();
                  String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                  String deviceType = String.valueOf(ProvisioningDataCollector.getInstance().getDeviceTypeId());
                  PairingAnalytics.trackMissingData(!TextUtils.isEmpty(uuid) ? uuid: "UUID not available",
                        !TextUtils.isEmpty(deviceType) ? deviceType : "Device type unavailable",
                        "Missing AWS session object", "Token unavailable");
               }
            }, error -> Timber.e(error)));
   }
   private void successfulNameUpdate(ResponseBody response) {
      // Sticky posting keeps the event available to subscribers that register after it is sent.
      EventBus.getDefault().postSticky(new GrillSelectedEvent(ProvisioningDataCollector.getInstance().getGrillUUID(), true, true));
      getOSTUserInfo();
   }
   private void failedNameUpdate(Throwable t) {
      Timber.e(t);
      // Identical to the success path apart from logging, so the grill is selected whatever the
      // rename result.
      EventBus.getDefault().postSticky(new GrillSelectedEvent(ProvisioningDataCollector.getInstance().getGrillUUID(), true, true));
      getOSTUserInfo();
   }
   /**
    * Fetches the user's things. Unlike updateNickname, closing the missing-token dialog here still
    * continues to loadGraphQLDalvetro.
    */
   private void getOSTUserInfo() {
      getCompositeDisposable().add(Store.getInstance(requireContext(), AWSStore.class)
            .getSession()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(awsCognitoSessionOptional -> {
               if (awsCognitoSessionOptional.isPresent()) {
                  String token = awsCognitoSessionOptional.get().getIdToken();
                  if (!TextUtils.isEmpty(token)) {
                     Observable<AWSUserInfo> observable = OSTServiceClient.getInstance().getRestClient().getUserInfo(token);
                     // Added to the composite disposable, so it is released together with the
                     // fragment's other subscriptions.
                     getCompositeDisposable().add(observable.subscribe(this::successfulUserInfoFetchFromOST,
                                                                  this::failedUserInfoFetchFromOST));
                  } else {
                     Dialogs.getDialogBuilder(requireContext()).title(getResources().getString(R.string.empty_token_warning))
                                                   .onPositive((dialog, which) -> {
                                                      dialog.dismiss();
                                                      loadGraphQLDalvetro();
                                                   })
                                                   .positiveText(getResources().getString(R.string.close)).show();
                     String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                     String deviceType = String.valueOf(ProvisioningDataCollector.getInstance().getDeviceTypeId());
                     String pairingToken = ProvisioningDataCollector.getInstance().getPairingToken();
                     PairingAnalytics.trackMissingData(!TextUtils.isEmpty(uuid) ? uuid: "UUID not available",
                           !TextUtils.isEmpty(deviceType) ? deviceType : "Device type unavailable",
                           "Missing access token", !TextUtils.isEmpty(pairingToken) ? pairingToken : "Token unavailable");
                  }
               } else {
                  Dialogs.getDialogBuilder(requireContext()).title(getResources().getString(R.string.empty_token_warning))
                                                .onPositive((dialog, which) -> {
                                                    dialog.dismiss();
                                                    loadGraphQLDalvetro();
                                                 })
                                                .positiveText(getResources().getString(R.string.close)).show();
                  String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                  String deviceType = String.valueOf(ProvisioningDataCollector.getInstance().getDeviceTypeId());
                  String pairingToken = ProvisioningDataCollector.getInstance().getPairingToken();
                  PairingAnalytics.trackMissingData(!TextUtils.isEmpty(uuid) ? uuid: "UUID not available",
                        !TextUtils.isEmpty(deviceType) ? deviceType : "Device type unavailable",
                        "Missing AWS session object", !TextUtils.isEmpty(pairingToken) ? pairingToken : "Token unavailable");
               }
            }, this::failedUserInfoFetchFromOST));
   }
   /**
    * Null user info or an empty filtered list goes straight to loadGraphQLDalvetro. Otherwise the
    * dalvetro are cached and the move waits for an MQTT CONNECTED or ERROR status.
    */
   private void successfulUserInfoFetchFromOST(AWSUserInfo self) {
      if (self != null) {
         // The thing list is replaced by its filtered form before the empty check, so a user whose
         // things are all filtered out takes the direct path.
         self.setAwsThings(BaseGrillRelatedActivity.filteredDalvetro(self.getAwsThings()));
         Timber.e("Refined self: %s", self.toString());
         if (self.getAwsThings() != null && !self.getAwsThings().isEmpty()) {
            Timber.e("User has dalvetro");
            // One foundation topic per remaining thing, at the same index: three things give three
            // topics, subscribed together once CONNECTED arrives.
            final String[] topics = new String[self.getAwsThings().size()];
            int length = self.getAwsThings().size();
            for (int index = 0; index < length; index++) {
               topics[index] = TopicFactory.getFoundationTopic(self.getAwsThings().get(index).getThingName());
            }
            // The cache is filled before the connection starts, ahead of any status arriving.
            GrillCache.getInstance().setDalvetro(self.getAwsThings());
            MqttConnection.getInstance().getConnectionStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MqttConnectionStatus>() {
               @Override public void onSubscribe(Disposable d) {
                  // The subscription is tied to the composite disposable, so status emissions stop
                  // reaching this fragment once it is cleared.
                  getCompositeDisposable().add(d);
               }
               @Override public void onNext(MqttConnectionStatus status) {
                  Timber.e("Received connection status %s", status.name());
                  // Other statuses are ignored. ERROR still moves on, just without topic
                  // subscriptions. Each matching emission calls loadGraphQLDalvetro again, and the
                  // finished flag in moveToGrillControl keeps this to one transition.
                  if (status == MqttConnectionStatus.CONNECTED || status == MqttConnectionStatus.ERROR) {
                     if (status == MqttConnectionStatus.CONNECTED) {
                        MqttConnection.getInstance().gracefulMassiveSubscription(topics);
                     }
                     // A status can arrive after the fragment is detached. loadGraphQLDalvetro calls
                     // requireContext, which would throw then.
                     if (isAdded()) {
                        loadGraphQLDalvetro();
                     }
                  }
               }
               @Override public void onError(Throwable e) {}
               @Override public void onComplete() {}
            });
            Timber.e("Starting connection");
            // Started only after the status observer above is attached.
            MqttConnection.getInstance().startConnection(true);
         } else {
            loadGraphQLDalvetro();
         }
      } else {
         loadGraphQLDalvetro();
      }
   }
   private void failedUserInfoFetchFromOST(Throwable throwable) {
      Timber.e(throwable);
      loadGraphQLDalvetro();
   }
   /**
    * Adds the user's non-connected dalvetro to GrillCache as non-connected entries. Both success and
    * error end in moveToGrillControl, so a failed lookup never blocks the flow.
    */
   private void loadGraphQLDalvetro() {
      getCompositeDisposable().add(Store.getInstance(requireContext(), UserStore.class)
                                   .getUser()
                                   .subscribe(userOptional -> {
                                         if (userOptional.isPresent()) {
                                            List<GrillDTO> nonConnectedDalvetro = userOptional.get().getNonConnectedDalvetro();
                                            if (nonConnectedDalvetro != null && !nonConnectedDalvetro.isEmpty()) {
                                               for (GrillDTO dto : nonConnectedDalvetro) {
                                                  if (dto != null) {
                                                     // Each non-null DTO becomes a grill marked non-Wi-Fi
                                                     // of type "other". Example: a DTO with a null
                                                     // friendly name is named with the non_wifire_grill
                                                     // string.
                                                     Grill grill = new Grill();
                                                     grill.setWifire(false);
                                                     grill.setGarrerix(false);
                                                     grill.setGrillTypeName(getString(R.string.other));
                                                     grill.setGrillStatus(GrillStatus.NON_WIFIRE);
                                                     grill.setName(dto.getFriendlyName() != null? dto.getFriendlyName() : getString(R.string.non_wifire_grill));
                                                     grill.setGrillDTO(dto);
                                                     GrillCache.getInstance().addNonGarrerixOrNonWifireGrill(grill);
                                                  }
                                               }
                                            }
                                         }
                                         // Reached whether or not a user was found, so an absent
                                         // user only skips the caching.
                                         moveToGrillControl();
                              }, error -> {
                                 Timber.e(error);
                                 moveToGrillControl();
                              }));
   }
   private void moveToGrillControl() {
      // Runs before the tag check, so stale instances also destroy the logger.
      FirebaseLogger.getInstance().destroy();

      Timber.e("moveToGrillControl()");
      // Example: instance A registers 17, then instance B registers 542. A's chain ends here, and
      // only B continues.
      if (tagNumber != ProvisioningDataCollector.getInstance().getGrillNicknameFragmentId()) {
         return;
      }

      // The collector is cleared before the delayed block, so print logs the cleared state.
      ProvisioningDataCollector.getInstance().clearData();
      // The transition runs on the main looper after 4000 ms, whichever thread called this method.
      new Handler(Looper.getMainLooper()).postDelayed(() -> {
         Timber.e("Transition");
         mProgressBar.setAnimation(outAnimation);
         mProgressBar.setVisibility(View.GONE);
         if (mOSTNicknameDisposable != null && !mOSTNicknameDisposable.isDisposed()) {
            mOSTNicknameDisposable.dispose();
         }
         ProvisioningDataCollector.getInstance().print();
         // isAdded prevents requireContext from throwing if the fragment left during the delay.
         // The flag is set before the activity starts, so later calls on this path do nothing
         // while it stays true.
         if (isAdded() && !ProvisioningDataCollector.getInstance().hasProvisioningFinished()) {
            EventBus.getDefault().postSticky(new AfterGrillPairingEvent());
            ProvisioningDataCollector.getInstance().setHasProvisioningFinished(true);
            // The host activity is cast to AppCompatActivity and finished once grill control is
            // started.
            startActivity(BaseGrillRelatedActivity.createGrillControlIntent(requireContext(), false));
            ((AppCompatActivity)requireContext()).finish();
         }
      }, 4 * 1000L);
   }

   private void showSoftKeyboard(View view){
      view.requestFocus();
      InputMethodManager inputMethodManager = (InputMethodManager)requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
      // SHOW_FORCED requests the keyboard even when the view was not focused by a direct user
      // action.
      inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
   }
}
