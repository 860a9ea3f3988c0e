/*
 * Turns a kind index into one of thirty results, mostly from no-argument static methods on support
 * utility classes, and returns it as an Object. Only kind 2 builds a value itself: a new Handler
 * bound to the main Looper, so each invoke() with that kind yields a fresh Handler.
 */
package app.action;

import android.os.Handler;
import android.os.Looper;

import com.braze.storage.z0_2;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.IntentUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import functions.Action;

public final class UtilsNoArgInvoker implements Action {
    public final int kind;

    public UtilsNoArgInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The cases group by class: 3 to 6 go to BrazeFileUtils, 7 to 12 to BrazeImageUtils, and
        // 20 to 27 to PermissionUtils, while 28 and all unmatched kinds go to ReflectionUtils.
        switch (kind) {
            case 0: return z0_2.a();
            case 1: return z0_2.b();
            // Looper.getMainLooper() returns the application's main looper, so messages posted
            // through this Handler run on the main thread.
            case 2: return new Handler(Looper.getMainLooper());
            case 3: return BrazeFileUtils.d();
            case 4: return BrazeFileUtils.g();
            case 5: return BrazeFileUtils.e();
            case 6: return BrazeFileUtils.h();
            case 7: return BrazeImageUtils.w();
            case 8: return BrazeImageUtils.n();
            case 9: return BrazeImageUtils.u();
            case 10: return BrazeImageUtils.o();
            case 11: return BrazeImageUtils.e();
            case 12: return BrazeImageUtils.a();
            case 13: return BrazeLogger.c();
            case 14: return DateTimeUtils.c();
            case 15: return DateTimeUtils.a();
            case 16: return IntentUtils.a();
            case 17: return JsonUtils.f();
            case 18: return JsonUtils.b();
            case 19: return JsonUtils.e();
            case 20: return PermissionUtils.i();
            case 21: return PermissionUtils.j();
            case 22: return PermissionUtils.g();
            case 23: return PermissionUtils.c();
            case 24: return PermissionUtils.l();
            case 25: return PermissionUtils.a();
            case 26: return PermissionUtils.e();
            case 27: return PermissionUtils.k();
            case 28: return ReflectionUtils.g();
            default: return ReflectionUtils.d();
        }
    }
}
