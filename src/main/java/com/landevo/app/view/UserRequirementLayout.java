/*
 * Wraps one content child so that it is shown only when a signed-in user exists; otherwise
 * centered sign-in and sign-up buttons are shown. Construction adds the sign-in view and a
 * spinner, registers with the UserStore and asks it for the current user. Both that one-time fetch
 * and later store notifications lead to onUserStatusChanged, which toggles the sign-in view and
 * the content child. A caller can register a Runnable that runs once the first fetch ends.
 */
package com.landevo.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.landevo.app.R;
import com.landevo.app.burger.onboarding.OnBoardingActivity;
import com.landevo.app.model.dto.UserDTO;
import com.landevo.app.store.Store;
import com.landevo.app.store.UserStore;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

public class UserRequirementLayout extends FrameLayout implements UserStore.OnUserStatusChangedListener {

    private ProgressBar mProgressBar;
    private ViewGroup mUnsignedView;

    /**
     * Runs once, after the first user fetch succeeds or fails; if set after that point it is never
     * run.
     */
    private Runnable mOnUserStatusFetched;

    public UserRequirementLayout(@NonNull final Context context) {
        super(context);

        init(context);
    }

    public UserRequirementLayout(@NonNull final Context context,
                                 @Nullable final AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public UserRequirementLayout(@NonNull final Context context,
                                 @Nullable final AttributeSet attrs,
                                 final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * The order of children is fixed: sign-in view at index 0 and spinner at index 1. This leaves
     * index 2 for the content child that addView and getChildView expect.
     */
    private void init(@NonNull final Context context) {
        mUnsignedView = getUnsignedView(context);
        // INVISIBLE rather than GONE, so it stays hidden until the first fetch reports a status.
        mUnsignedView.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams unsignedViewLayoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                             ViewGroup.LayoutParams.WRAP_CONTENT);
        unsignedViewLayoutParams.gravity = Gravity.CENTER;
        addView(mUnsignedView, unsignedViewLayoutParams);

        mProgressBar = new ProgressBar(context);
        FrameLayout.LayoutParams progressBarLayoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                             ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarLayoutParams.gravity = Gravity.CENTER;
        // Both adds go through the final addView override below while the count is 0 and then 1,
        // so neither is hidden or rejected.
        addView(mProgressBar, progressBarLayoutParams);

        // In the layout editor the store is not touched, so the preview shows the spinner over the
        // invisible sign-in view.
        if (isInEditMode()) {
            return;
        }

        final UserStore userStore = Store.getInstance(context, UserStore.class);
        // Registered at construction, not on attach, so status changes can arrive before the first
        // fetch completes.
        userStore.addOnUserStatusChangedListener(this);
        userStore.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(new Action() {
                @Override
                public void run() throws Exception {
                    // The Single is observed on the main thread, so this runs there after
                    // onSuccess or onError has updated visibility.
                    if (mOnUserStatusFetched != null) {
                        mOnUserStatusFetched.run();
                    }
                }
            })
            .subscribe(new SingleObserver<Optional<UserDTO>>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onSuccess(Optional<UserDTO> userDTOOptional) {
                    mProgressBar.setVisibility(View.GONE);
                    // A present Optional counts as signed in. On error the progress bar is also
                    // hidden and the unsigned view is shown.
                    onUserStatusChanged(userDTOOptional.isPresent());
                }

                @Override
                public void onError(Throwable throwable) {
                    mProgressBar.setVisibility(View.GONE);
                    onUserStatusChanged(false);
                }
            });
    }

    public void setOnUserStatusFetched(Runnable r) {
        mOnUserStatusFetched = r;
    }

    /**
     * Inflated with this as parent only to build layout params; attachToRoot is false, so init can
     * add it with its own centered params. Each button starts the onboarding activity in sign-in
     * or sign-up mode.
     */
    private ViewGroup getUnsignedView(@NonNull final Context context) {
        final View unsignedView = LayoutInflater.from(context)
            .inflate(R.layout.layout_user_unsigned, this, false);
        ((Button)unsignedView.findViewById(R.id.unsigned_sign_in))
            .setOnClickListener(v -> context.startActivity(
                OnBoardingActivity.createIntentForDirectSignIn(context)));
        ((Button)unsignedView.findViewById(R.id.unsigned_sign_up))
            .setOnClickListener(v -> context.startActivity(
                OnBoardingActivity.createIntentForDirectSignUp(context)));
        // The layout's root must be a ViewGroup, because addViewBelow adds views into it; any
        // other root fails this cast.
        return (ViewGroup)unsignedView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        final UserStore userStore = Store.getInstance(getContext(), UserStore.class);
        // After detach, store changes no longer reach this view.
        userStore.removeOnUserStatusChangedListener(this);
    }

    /**
     * Room for the sign-in view, the spinner and one content view; the content view's index is 2.
     */
    public static final int MAX_CHILD_COUNT = 3;
    public static final int CHILD_VIEW_POSITION = 2;

    // Besides the unsigned view and the progress bar only one content child is allowed;
    // it stays hidden until a signed-in user is known.
    @Override
    public final void addView(View child,
                              int index,
                              ViewGroup.LayoutParams params) {
        // With three children present, a fourth add throws, including one added from XML.
        if (getChildCount() >= MAX_CHILD_COUNT) {
            throw new IllegalArgumentException("Cannot target more than one child in this ViewGroup.");
        } else if (getChildCount() == CHILD_VIEW_POSITION) {
            // For example, the first XML child arrives when the count is 2, so it starts GONE
            // until onUserStatusChanged(true).
            child.setVisibility(View.GONE);
        }
        super.addView(child, index, params);
    }

    /**
     * Appends the view inside the sign-in view, so it is shown and hidden together with the
     * buttons.
     */
    public void addViewBelow(View view) {
        if (mUnsignedView != null) {
            mUnsignedView.addView(view);
        }
    }

    /**
     * Returns null until a content child has been added at index 2.
     */
    @Nullable
    private View getChildView() {
        if (getChildCount() < MAX_CHILD_COUNT) {
            return null;
        }
        return getChildAt(CHILD_VIEW_POSITION);
    }

    /**
     * true hides the sign-in view and shows the content child; false does the reverse. The
     * spinner's visibility is left unchanged.
     */
    @Override
    public final void onUserStatusChanged(final boolean hasUser) {
        mUnsignedView.setVisibility(hasUser ? View.GONE : View.VISIBLE);

        View child = getChildView();
        if (child != null) {
            child.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        }
    }
}
