/*
 * Composable lambda with three bodies chosen by $id: case 0 calls ComposeCards.StatusBar, and case
 * 1 emits a row that holds a settings icon button only when text is not empty. Any other id shows
 * a save ActionButton that is enabled once text reaches eight characters. The two bodies that
 * build UI read change flags from the second invoke argument, and call composerImpl.V instead when
 * composerImpl.S returns false. In every body the stored onOpenSettings action is the click
 * handler.
 */
package app.pairing2;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.w0_2;
import androidx.compose.foundation.layout.x0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;
import com.landevo.app.R;
import composables.ComposableFunction;
import app.runtime2.Unit;
import functions.Action;
import functions.Function2;
import nodes.ComposeNodeFactory;
import nodes.ComposeNodeSetters;
import resources.StringResources;
import singletons.ComposableSingletons;
import theme.Dimensions;
import theme.Palette;
import ui.Alignment;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import widgets.IconButtons;

public final class StatusLambda implements Function2 {
   public final int $id;
   public final String text;
   public final Action onOpenSettings;

   /**
    * The changed parameter is not stored; this constructor always selects case 0.
    */
   public StatusLambda(String text, Action onOpenSettings, int changed) {
      this.$id = 0;
      this.text = text;
      this.onOpenSettings = onOpenSettings;
   }

   /**
    * marker is not stored; its byte type only separates this overload from the other, which lets
    * id pick case 1 or the default body.
    */
   public StatusLambda(String text, Action onOpenSettings, int id, byte marker) {
      this.$id = id;
      this.text = text;
      this.onOpenSettings = onOpenSettings;
   }

   @Override
   public Object invoke(Object composer, Object $changed) {
      switch(this.$id) {
         case 0: {
            Composer $composer = (Composer)composer;
            // Case 0 ignores the second invoke argument and passes a fixed t_2.L(1).
            int $changed1 = t_2.L(1);
            ComposeCards.StatusBar(this.text, this.onOpenSettings, $composer, $changed1);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)composer;
            // The low two bits decide changed, which is true unless they equal 2. For example,
            // flags 6 give 2 and false, while flags 3 give 3 and true. forceFlag keeps bit 0
            // alone.
            int changedFlags = (Integer)$changed;
            boolean changed = (changedFlags & 3) != 2;
            int forceFlag = changedFlags & 1;
            r_2 composerImpl = (r_2)$composer;
            if (composerImpl.S(forceFlag, changed)) {
               // Row layout; the icon button is only emitted while the text is not empty.
               f_2 arrangement = h_2.h(4);
               Alignment verticalAlignment = Alignments.centerVertically;
               ModifierCompanion companion = ModifierCompanion.INSTANCE;
               x0_2 measurePolicy = w0_2.a(arrangement, verticalAlignment, composerImpl, 54);
               int keyHash = Long.hashCode(composerImpl.T);
               j0_2 localMap = composerImpl.l();
               Modifier materialized = ComposedModifiers.materialize(composerImpl, companion);
               ComposeNodeFactory factory = ComposeNodeSetters.constructor;
               composerImpl.f0();
               // The S field picks between k with the shared constructor factory and p0, and this
               // happens before the node setters below run.
               if (composerImpl.S) {
                  composerImpl.k(factory);
               } else {
                  composerImpl.p0();
               }

               // Measure policy, composition locals, key hash, initializer and modifier are
               // applied in this order through t_2 helpers.
               t_2.I(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
               t_2.I(composerImpl, localMap, ComposeNodeSetters.setCompositionLocals);
               t_2.w(composerImpl, keyHash, ComposeNodeSetters.setCompositeKeyHash);
               t_2.E(composerImpl, ComposeNodeSetters.initialize);
               t_2.I(composerImpl, materialized, ComposeNodeSetters.setModifier);
               // A text of length 1 or more adds an icon button that calls onOpenSettings with
               // iconContent inside. Each branch passes its own integer to b0.
               if (this.text.length() > 0) {
                  composerImpl.b0(-899689359);
                  Modifier iconModifier = B0_2.k(companion, 40);
                  ComposableFunction iconContent = ComposableSingletons.iconContent;
                  IconButtons.iconButton(this.onOpenSettings, iconModifier, false, null, null, iconContent, composerImpl, 1572912, 60);
               } else {
                  composerImpl.b0(-929823095);
               }

               // p(false) and then p(true) run on both branches after the row content.
               composerImpl.p(false);
               composerImpl.p(true);
            } else {
               composerImpl.V();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composer;
            int changedFlags = (Integer)$changed;
            boolean changed = (changedFlags & 3) != 2;
            int forceFlag = changedFlags & 1;
            r_2 composerImpl = (r_2)$composer;
            if (composerImpl.S(forceFlag, changed)) {
               String label = StringResources.stringResource(R.string.status_save_label, composerImpl);
               // For example, a 7-character text leaves the button disabled and an 8-character
               // text enables it. An empty text is disabled.
               boolean enabled = this.text.length() >= 8;
               Modifier modifier = b_2.D(B0_2.d(ModifierCompanion.INSTANCE, 1.0F), Dimensions.horizontalPadding, 0.0F, 2);
               long color = Palette.primary;
               ComposeCards.ActionButton(label, modifier, this.onOpenSettings, enabled, false, false, color, 0L, 0L, 0L, 0L, false, null, null, null, null, true, composerImpl, 0, 1572864, 65456);
            } else {
               composerImpl.V();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
