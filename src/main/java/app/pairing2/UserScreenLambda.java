/*
 * Composable lambda with three bodies picked by the constructor used: $id 0 calls
 * ComposeCards.AnimatedNumber, $id 1 calls ComposeCards.showText and $id 2 calls
 * GrillProfileComposablesKt.UserStats. Each constructor fills the same Object and int fields with
 * different values and sets the matching $id. invoke casts the fields back according to $id, so a
 * field holding another type would throw ClassCastException. The second invoke argument is never
 * read.
 */
package app.pairing2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import com.landevo.app.network.graphql.model.User;
import composables.ComposableFunction;
import kotlin.Function;
import app.runtime2.Unit;
import functions.Action;
import functions.Function2;
import app.dalvetro.ui.GrillProfileComposablesKt;
import ui.Modifier;
import ui.EmptyModifier;

public final class UserScreenLambda implements Function2 {
   public final int $id;
   /**
    * user, arrangement and content are Object so one set of fields can carry each constructor's
    * types; ids 0 and 1 store Strings and a Modifier in them.
    */
   public final Object user;
   public final int $pageIndex;
   public final Object arrangement;
   public final int $totalPages;
   public final Object content;
   public final Function headerComposable;
   public final int $modifier;

   /**
    * Sets up the default branch: user is a User, arrangement an EmptyModifier, and content and
    * headerComposable are Actions.
    */
   public UserScreenLambda(User user, int pageIndex, EmptyModifier arrangement, Action content, Action headerComposable, int $modifier, int $totalPages) {
      this.$id = 2;
      this.user = user;
      this.$pageIndex = pageIndex;
      this.arrangement = arrangement;
      this.content = content;
      this.headerComposable = headerComposable;
      this.$modifier = $modifier;
      this.$totalPages = $totalPages;
   }

   /**
    * Case 1 layout: index goes to $modifier and changed to $totalPages, while flags is not stored.
    */
   public UserScreenLambda(String label, Modifier note, int pageIndex, int index, String tabLabel, ComposableFunction tandaLabel, int flags, int changed) {
      this.$id = 1;
      this.user = label;
      this.content = note;
      this.$pageIndex = pageIndex;
      this.$modifier = index;
      this.arrangement = tabLabel;
      this.headerComposable = tandaLabel;
      this.$totalPages = changed;
   }

   /**
    * Case 0 layout: the int tandaLabel goes to $pageIndex, the ComposableFunction changed to
    * headerComposable, onClickLabel to $modifier, and $changed to $totalPages.
    */
   public UserScreenLambda(String label, Modifier note, String tabLabel, int tandaLabel, ComposableFunction changed, int onClickLabel, int $changed) {
      this.$id = 0;
      this.user = label;
      this.content = note;
      this.arrangement = tabLabel;
      this.$pageIndex = tandaLabel;
      this.headerComposable = changed;
      this.$modifier = onClickLabel;
      this.$totalPages = $changed;
   }

   @Override
   public Object invoke(Object composer, Object $changed) {
      switch(this.$id) {
         case 0: {
            Composer $composer = (Composer)composer;
            // Bit 0 is set on $modifier before t_2.L, e.g. 8 becomes 9, and $totalPages is the
            // final int.
            int $changed1 = t_2.L(this.$modifier | 1);
            kotlin.jvm.functions.Function2 content = (ComposableFunction)this.headerComposable;
            int $default = this.$totalPages;
            ComposeCards.AnimatedNumber((String)this.user, (Modifier)this.content, (String)this.arrangement, this.$pageIndex, content, $composer, $changed1, $default);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)composer;
            // Case 1 passes a fixed 196609 to t_2.L, and passes $modifier as an ordinary int
            // argument after $pageIndex.
            int $changed1 = t_2.L(196609);
            kotlin.jvm.functions.Function2 content = (ComposableFunction)this.headerComposable;
            int $default = this.$totalPages;
            ComposeCards.showText((String)this.user, (Modifier)this.content, this.$pageIndex, this.$modifier, (String)this.arrangement, content, $composer, $changed1, $default);
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composer;
            int $changed1 = t_2.L(this.$modifier | 1);
            kotlin.jvm.functions.Function0 onClick = (Action)this.headerComposable;
            int $default = this.$totalPages;
            // content is passed first as a Function0 and headerComposable second as onClick, and
            // the composer is cast to androidx.compose.runtime.m_2.
            GrillProfileComposablesKt.UserStats((User)this.user, this.$pageIndex, (EmptyModifier)this.arrangement, (kotlin.jvm.functions.Function0)(Action)this.content, onClick, (androidx.compose.runtime.m_2)$composer, $changed1, $default);
            return Unit.INSTANCE;
         }
      }
   }
}
