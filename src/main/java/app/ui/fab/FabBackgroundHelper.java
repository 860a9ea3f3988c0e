/*
 * Manages a FloatingActionButton's background drawables, per-state elevation, padding and
 * show/hide motion. setShapeAppearance pushes a shape model into whichever background, ripple and
 * shadow drawables exist. setupStateListAnimator installs elevation animations for each state and
 * may then call updatePadding. updatePadding computes paddingRect, wraps contentBackground in an
 * InsetDrawable when needed and pads the host, so contentBackground must be set before it runs.
 * tmpMatrix is shared: setIconMatrix writes it, createVisibilityAnimator copies it as the icon's
 * end matrix, and createTransformAnimator copies whatever it holds as its start matrix.
 */
package app.ui.fab;

import app.selection.SelectionHelper;

import app.easing.Easing;
import app.motion.IconScaleProperty;
import app.motion.MotionInterpolators;
import app.motion.MotionSpec;
import app.provisioning.ProvisioningCallback;
import app.shared.RippleShapeDrawable;
import app.shared.ShapeAppearanceModel;
import app.shared.ShapeDrawable;
import app.store.ModifierChainBuilder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.floatingactionbutton.FabInternals;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.landevo.app.R;
import java.util.ArrayList;

import app.adapter.AdapterUtils;

public final class FabBackgroundHelper {
   public static final int ELEVATION_ATTR;
   public static final Easing MOTION_INTERPOLATOR;
   public static final int MOTION_DURATION_ATTR;
   public static final int SHOW_ANIM_ATTR;
   public static final int HIDE_ANIM_ATTR;
   public static final int[] PRESSED_STATE;
   public static final int[] HOVERED_FOCUSED_STATE;
   public static final int[] FOCUSED_STATE;
   public static final int[] HOVERED_STATE;
   public static final int[] ENABLED_STATE;
   public static final int[] EMPTY_STATE;
   public final FloatingActionButton fab;
   public final ProvisioningCallback fabHost;
   /**
    * This is the last model given to setShapeAppearance. Drawables that are still null at that
    * moment are skipped.
    */
   public ShapeAppearanceModel shapeAppearance;
   public BackgroundShapeDrawable shapeDrawable;
   public RippleDrawable rippleDrawable;
   public ShadowDrawable shadowDrawable;
   /**
    * When false, updatePadding leaves the shadow out of compat padding, so only the minimum-size
    * padding applies.
    */
   public boolean shadowEnabled = true;
   /**
    * This offset is added to the current elevation to give the shadow size used for compat
    * padding.
    */
   public float shadowPaddingOffset;
   /**
    * iconSize is the side of the square the icon is fitted into. Zero leaves the icon matrix as
    * identity.
    */
   public int iconSize;
   /**
    * createTransformAnimator reads this as the icon scale to start from.
    */
   public float iconScale = 1.0F;
   public MotionSpec showMotionSpec;
   public MotionSpec hideMotionSpec;
   public Animator currentAnimator;
   public int animationState = 0;
   /**
    * If padding is enabled and the button is smaller than this, half the shortfall is padded on
    * each side.
    */
   public int minSize;
   public float elevationPadding;
   public float hiddenElevation;
   public boolean paddingEnabled;
   /**
    * updatePadding writes this rectangle, then uses it for the inset, the host rectangle and the
    * host padding.
    */
   public final Rect paddingRect = new Rect();
   public RippleDrawable contentBackground;
   /**
    * These are scratch rectangles reused by setIconMatrix, so their contents hold only until its
    * next call.
    */
   public final RectF tmpSourceRect = new RectF();
   public final RectF tmpTargetRect = new RectF();
   public final Matrix tmpMatrix = new Matrix();
   /**
    * This is the animator this helper last installed. It is null until setupStateListAnimator
    * first builds one.
    */
   public StateListAnimator stateListAnimator;

   public FabBackgroundHelper(FloatingActionButton fab, ProvisioningCallback fabHost) {
      this.fab = fab;
      this.fabHost = fabHost;
   }

   /**
    * Fills matrix so the icon fits centered in an iconSize square and is then scaled about the
    * square's center. Without a drawable, or with iconSize 0, the matrix is left reset to
    * identity.
    */
   public final void setIconMatrix(float scale, Matrix matrix) {
      matrix.reset();
      Drawable drawable = this.fab.getDrawable();
      if (drawable != null && this.iconSize != 0) {
         RectF sourceRect = this.tmpSourceRect;
         RectF targetRect = this.tmpTargetRect;
         sourceRect.set(0.0F, 0.0F, (float)drawable.getIntrinsicWidth(), (float)drawable.getIntrinsicHeight());
         int size = this.iconSize;
         targetRect.set(0.0F, 0.0F, (float)size, (float)size);
         // CENTER keeps the aspect ratio: a 48x24 drawable in a 24 square is scaled by 0.5 to
         // 24x12 and shifted down 6 to center it.
         matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.CENTER);
         size = this.iconSize;
         // Scaling about the square's center means a scale of 0.5 shrinks the 24 square to the
         // middle 12 without moving its center.
         matrix.postScale(scale, scale, (float)size / 2.0F, (float)size / 2.0F);
      }
   }

   /**
    * Builds one set that animates alpha, both scale axes and the icon matrix together. Each
    * animator takes its timing from the spec entry named "opacity", "scale" or "iconScale".
    */
   public final AnimatorSet createVisibilityAnimator(MotionSpec spec, float opacity, float scale, float iconScaleFactor) {
      ArrayList animators = new ArrayList();
      // ofFloat with a single value animates from the property's current value to that value.
      ObjectAnimator animator = ObjectAnimator.ofFloat(this.fab, View.ALPHA, new float[]{opacity});
      spec.getTiming("opacity").apply(animator);
      animators.add(animator);
      animator = ObjectAnimator.ofFloat(this.fab, View.SCALE_X, new float[]{scale});
      spec.getTiming("scale").apply(animator);
      animators.add(animator);
      animator = ObjectAnimator.ofFloat(this.fab, View.SCALE_Y, new float[]{scale});
      spec.getTiming("scale").apply(animator);
      animators.add(animator);
      this.setIconMatrix(iconScaleFactor, this.tmpMatrix);
      // The end matrix is a copy because later setIconMatrix calls overwrite tmpMatrix, which
      // would otherwise change this animator's end value.
      animator = ObjectAnimator.ofObject(this.fab, new IconScaleProperty(), new MatrixEvaluator(this), new Matrix[]{new Matrix(this.tmpMatrix)});
      spec.getTiming("iconScale").apply(animator);
      animators.add(animator);
      AnimatorSet set = new AnimatorSet();
      SelectionHelper.playTogether(set, animators);
      return set;
   }

   /**
    * Each drawable is updated only if it exists, so this can be called before or after the
    * drawables are created.
    */
   public final void setShapeAppearance(ShapeAppearanceModel model) {
      this.shapeAppearance = model;
      ShapeDrawable background = this.shapeDrawable;
      if (background != null) {
         background.setShapeAppearanceModel(model);
      }

      RippleDrawable ripple = this.rippleDrawable;
      // Only a RippleShapeDrawable takes a shape model. A plain RippleDrawable is left unchanged.
      if (ripple instanceof RippleShapeDrawable) {
         ((RippleShapeDrawable)ripple).setShapeAppearanceModel(model);
      }

      ShadowDrawable shadow = this.shadowDrawable;
      if (shadow != null) {
         // The shadow's model is set as a field, so invalidateSelf follows to redraw it with the
         // new shape.
         shadow.shapeAppearanceModel = model;
         shadow.invalidateSelf();
      }

   }

   /**
    * Animates alpha, scale and icon scale from their current values to the targets with one 0-to-1
    * ValueAnimator. Each frame is applied by TransformUpdateListener.
    */
   public final AnimatorSet createTransformAnimator(float opacity, float scale, float targetIconScale, int durationAttr, int interpolatorAttr) {
      AnimatorSet set = new AnimatorSet();
      ArrayList animators = new ArrayList();
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      FloatingActionButton fab = this.fab;
      // Start values are read when the set is built, not when it starts.
      float startAlpha = fab.getAlpha();
      float startScaleX = fab.getScaleX();
      float startScaleY = fab.getScaleY();
      float startIconScale = this.iconScale;
      // The copy means the start icon matrix is whatever setIconMatrix last wrote to tmpMatrix.
      Matrix startMatrix = new Matrix(this.tmpMatrix);
      animator.addUpdateListener(new TransformUpdateListener(this, startAlpha, opacity, startScaleX, scale, startScaleY, startIconScale, targetIconScale, startMatrix));
      animators.add(animator);
      SelectionHelper.playTogether(set, animators);
      // The duration is resolved from durationAttr against the fab's context, with the
      // fab_motion_duration integer resource passed as the default. The interpolator uses
      // DEFAULT_INTERPOLATOR the same way.
      set.setDuration((long)AdapterUtils.resolveDuration(fab.getContext(), durationAttr, fab.getContext().getResources().getInteger(R.integer.fab_motion_duration)));
      set.setInterpolator(AdapterUtils.resolveInterpolator(fab.getContext(), interpolatorAttr, MotionInterpolators.DEFAULT_INTERPOLATOR));
      return set;
   }

   public final void onCompatShadowChanged() {
   }

   /**
    * Elevation jumps at once (duration 0) while translationZ moves to its target over 100 ms. Both
    * start together, with MOTION_INTERPOLATOR applied to the set.
    */
   public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
      AnimatorSet set = new AnimatorSet();
      FloatingActionButton fab = this.fab;
      ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(fab, "elevation", new float[]{elevation}).setDuration(0L);
      ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100L);
      set.play(elevationAnimator).with(translationAnimator);
      set.setInterpolator(MOTION_INTERPOLATOR);
      return set;
   }

   /**
    * The animator is rebuilt only while the fab still holds the one this helper installed. At
    * first both are null, so a fab without a state list animator gets one, but an animator set by
    * other code is left alone.
    */
   public final void setupStateListAnimator(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
      if (this.fab.getStateListAnimator() == this.stateListAnimator) {
         StateListAnimator animator = new StateListAnimator();
         AnimatorSet set = this.createElevationAnimator(elevation, pressedTranslationZ);
         // StateListAnimator uses the first matching entry, so the more specific state arrays must
         // be added before ENABLED_STATE and EMPTY_STATE.
         animator.addState(PRESSED_STATE, set);
         set = this.createElevationAnimator(elevation, hoveredFocusedTranslationZ);
         animator.addState(HOVERED_FOCUSED_STATE, set);
         set = this.createElevationAnimator(elevation, hoveredFocusedTranslationZ);
         animator.addState(FOCUSED_STATE, set);
         set = this.createElevationAnimator(elevation, hoveredFocusedTranslationZ);
         animator.addState(HOVERED_STATE, set);
         // In the enabled state, elevation is set at once and then translationZ returns to 0 over
         // 100 ms, run in sequence.
         AnimatorSet enabledSet = new AnimatorSet();
         ArrayList animators = new ArrayList();
         ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.fab, "elevation", new float[]{elevation}).setDuration(0L);
         animators.add(objectAnimator);
         objectAnimator = ObjectAnimator.ofFloat(this.fab, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(100L);
         animators.add(objectAnimator);
         enabledSet.playSequentially((Animator[])animators.toArray(new Animator[0]));
         enabledSet.setInterpolator(MOTION_INTERPOLATOR);
         animator.addState(ENABLED_STATE, enabledSet);
         // The empty array matches any state, so this entry, with elevation and translationZ both
         // 0, covers every state not matched above.
         set = this.createElevationAnimator(0.0F, 0.0F);
         animator.addState(EMPTY_STATE, set);
         this.stateListAnimator = animator;
         this.fab.setStateListAnimator(animator);
      }

      // Padding is refreshed under the same condition updatePadding uses to choose the inset:
      // compat padding, or enabled padding with the button below minSize.
      if (((FloatingActionButton)this.fabHost.delegate).getUseCompatPadding() || this.paddingEnabled && FabInternals.getSizeDimension(this.fab) < this.minSize) {
         this.updatePadding();
      }

   }

   /**
    * Chooses paddingRect in three cases (compat padding, undersized button with padding enabled,
    * or none), applies it to the background and then adds it to the host padding.
    */
   public final void updatePadding() {
      if (((FloatingActionButton)this.fabHost.delegate).getUseCompatPadding()) {
         int minPadding;
         if (this.paddingEnabled) {
            // Half the size shortfall, floored at 0. For example, minSize 48 and size 40 give 4.
            minPadding = Math.max((this.minSize - FabInternals.getSizeDimension(this.fab)) / 2, 0);
         } else {
            minPadding = 0;
         }

         float shadowSize;
         if (this.shadowEnabled) {
            shadowSize = this.fab.getElevation() + this.shadowPaddingOffset;
         } else {
            shadowSize = 0.0F;
         }

         int horizontalPadding = Math.max(minPadding, (int)Math.ceil((double)shadowSize));
         // Vertical padding uses 1.5 times the shadow size. Elevation 6 with offset 0 gives
         // horizontal max(4, 6) = 6 and vertical max(4, 9) = 9.
         int verticalPadding = Math.max(minPadding, (int)Math.ceil((double)(shadowSize * 1.5F)));
         this.paddingRect.set(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      } else if (this.paddingEnabled) {
         int sizeDimension = FabInternals.getSizeDimension(this.fab);
         int minSize = this.minSize;
         if (sizeDimension < minSize) {
            // Integer division rounds down, so a shortfall of 9 gives an inset of 4.
            int inset = (minSize - FabInternals.getSizeDimension(this.fab)) / 2;
            this.paddingRect.set(inset, inset, inset, inset);
         } else {
            this.paddingRect.set(0, 0, 0, 0);
         }
      } else {
         this.paddingRect.set(0, 0, 0, 0);
      }

      ModifierChainBuilder.checkNotNull(this.contentBackground, "Didn't initialize content background");
      boolean useInset;
      // useInset is false only when there is no compat padding and no undersize padding, matching
      // the case where paddingRect was zeroed.
      if (!((FloatingActionButton)this.fabHost.delegate).getUseCompatPadding() && (!this.paddingEnabled || FabInternals.getSizeDimension(this.fab) >= this.minSize)) {
         useInset = false;
      } else {
         useInset = true;
      }

      if (useInset) {
         // The background is inset by paddingRect, so it is drawn inside the padded area.
         FabInternals.b((FloatingActionButton)this.fabHost.delegate, new InsetDrawable(this.contentBackground, this.paddingRect.left, this.paddingRect.top, this.paddingRect.right, this.paddingRect.bottom));
      } else {
         RippleDrawable background = this.contentBackground;
         if (background != null) {
            FabInternals.b((FloatingActionButton)this.fabHost.delegate, background);
         }
      }

      FloatingActionButton host = (FloatingActionButton)this.fabHost.delegate;
      FabInternals.l(host).set(this.paddingRect.left, this.paddingRect.top, this.paddingRect.right, this.paddingRect.bottom);
      int imagePadding = FabInternals.i(host);
      // The value from FabInternals.i is added to each side. For example, paddingRect (6, 9, 6, 9)
      // plus 2 gives padding (8, 11, 8, 11).
      host.setPadding(this.paddingRect.left + imagePadding, this.paddingRect.top + imagePadding, this.paddingRect.right + imagePadding, imagePadding + this.paddingRect.bottom);
   }

   static {
      MOTION_INTERPOLATOR = MotionInterpolators.ELEVATION_INTERPOLATOR;
      ELEVATION_ATTR = R.attr.fabElevation;
      MOTION_DURATION_ATTR = R.attr.fabMotionDuration;
      SHOW_ANIM_ATTR = R.attr.fabShowMotion;
      HIDE_ANIM_ATTR = R.attr.fabHideMotion;
      // These arrays are state specs for StateListAnimator.addState. A spec matches when the view
      // has every value it lists, which is why the longer arrays are added first.
      PRESSED_STATE = new int[]{16842919, 16842910};
      HOVERED_FOCUSED_STATE = new int[]{16843623, 16842908, 16842910};
      FOCUSED_STATE = new int[]{16842908, 16842910};
      HOVERED_STATE = new int[]{16843623, 16842910};
      ENABLED_STATE = new int[]{16842910};
      EMPTY_STATE = new int[0];
   }
}
