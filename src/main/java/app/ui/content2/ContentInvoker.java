/*
 * Holds four booleans, a Grill and four Action callbacks so that one two-argument call can render
 * GrillActionsRow with them. The composer comes from the first argument, and the second argument
 * is never read. The changed value passed on is always computed by t_2.L(1), not taken from the
 * caller.
 */
package app.ui.content2;

import androidx.compose.runtime.m_2;

import app.grill.cache.Grill;
import app.runtime2.Unit;

import functions.Action;
import functions.Function2;

public final class ContentInvoker implements Function2 {
   public final boolean flag;
   public final Grill config;
   public final boolean flagC;
   public final boolean flagD;
   public final boolean flagE;
   public final boolean flagF;
   public final Action onFirst;
   public final Action onSecond;
   public final Action onThird;
   public final Action onFourth;

   /**
    * Stores each value unchanged in the field of the same name, for forwarding later in invoke.
    */
   public ContentInvoker(boolean flag, Grill config, boolean flagC, boolean flagD, boolean flagE, boolean flagF, Action onFirst, Action onSecond, Action onThird, Action onFourth,
         int changedFlags) {
      this.flag = flag;
      this.config = config;
      this.flagC = flagC;
      this.flagD = flagD;
      this.flagE = flagE;
      this.flagF = flagF;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.onThird = onThird;
      this.onFourth = onFourth;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The first argument must be an m_2 composer. Each Action is also cast to Function0 at the
      // call below, so each one must implement that interface too.
      m_2 composer = (m_2)first;
      int changed = androidx.compose.runtime.t_2.L(1);
      Action onThird = this.onThird;
      Action onFourth = this.onFourth;
      // Every field is forwarded positionally, so the argument order must match GrillActionsRow's
      // parameter order.
      GrillDashboardScreensKt.GrillActionsRow(this.flag, this.config, this.flagC, this.flagD, this.flagE, this.flagF, (kotlin.jvm.functions.Function0) this.onFirst, (kotlin.jvm.functions.Function0) this.onSecond, (kotlin.jvm.functions.Function0) onThird, (kotlin.jvm.functions.Function0) onFourth, composer, changed);
      return Unit.INSTANCE;
   }
}
