/*
 * Returns a value chosen by an integer kind that is fixed at construction, for use as a
 * no-argument callback. Kind 0 returns the boxed Integer 5 and touches no other class. Kinds 1 to
 * 28 each return the result of one static BrazeInAppMessageManager method. Every other kind
 * returns the result of J(). Instances share no state; kind is their only field.
 */
package app.landing;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class InAppMessageQuery implements Function0 {
    public final int kind;

    public InAppMessageQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Example: kind 3 returns the result of Q(), and kind 29 and kind -1 both fall through to
        // J().
        switch (this.kind) {
            case 0:
                // The 5 is autoboxed to Integer, because invoke returns Object.
                return 5;
            case 1:
                return BrazeInAppMessageManager.R();
            case 2:
                return BrazeInAppMessageManager.L();
            case 3:
                return BrazeInAppMessageManager.Q();
            case 4:
                return BrazeInAppMessageManager.f0();
            case 5:
                return BrazeInAppMessageManager.v();
            case 6:
                return BrazeInAppMessageManager.t();
            case 7:
                return BrazeInAppMessageManager.a0();
            case 8:
                return BrazeInAppMessageManager.e();
            case 9:
                return BrazeInAppMessageManager.x();
            case 10:
                return BrazeInAppMessageManager.h();
            case 11:
                return BrazeInAppMessageManager.A();
            case 12:
                return BrazeInAppMessageManager.d();
            case 13:
                return BrazeInAppMessageManager.C();
            case 14:
                return BrazeInAppMessageManager.g0();
            case 15:
                return BrazeInAppMessageManager.G();
            case 16:
                return BrazeInAppMessageManager.d0();
            case 17:
                return BrazeInAppMessageManager.E();
            case 18:
                return BrazeInAppMessageManager.N();
            case 19:
                return BrazeInAppMessageManager.M();
            case 20:
                return BrazeInAppMessageManager.g();
            case 21:
                return BrazeInAppMessageManager.r();
            case 22:
                return BrazeInAppMessageManager.F();
            case 23:
                return BrazeInAppMessageManager.j();
            case 24:
                return BrazeInAppMessageManager.n();
            case 25:
                return BrazeInAppMessageManager.w();
            case 26:
                return BrazeInAppMessageManager.y();
            case 27:
                return BrazeInAppMessageManager.c();
            case 28:
                return BrazeInAppMessageManager.u();
            // The default branch takes any kind not listed, so an out-of-range kind returns J()'s
            // result instead of failing.
            default:
                return BrazeInAppMessageManager.J();
        }
    }
}
