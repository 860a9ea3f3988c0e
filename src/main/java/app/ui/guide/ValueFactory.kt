/*
 * Supplies a value on demand for the kind it was built with, so one Action type can return
 * different objects depending on that kind. Each invoke call runs the chosen branch again, so
 * kinds that construct objects return a new instance on every call. The other kinds return shared
 * constants or the results of static calls. Kind 12 returns null, and every kind above 28 falls
 * through to the last Braze call.
 */
package app.ui.guide

import androidx.compose.runtime.t_2
import androidx.lifecycle.T_2
import functions.Action
import com.braze.Braze
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.braze.ui.inappmessage.views.InAppMessageSlideupView
import com.braze.ui.support.ViewUtils
import com.braze.ui.support.WebViewUtilsKt
import app.runtime2.Unit as NoResult
import composition.CompositionKeys
import composition.CompositionState
import image.AppConfig
import image.ConfigRegistry
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder as FactoryBuilder
import app.content.SwitchFunction1 as Initializer
import okhttp3.OkHttpClient
import app.auth.screens.slides
import app.input.PointerInfo
import app.navigation.compose.ViewModelStoreHolder as AppViewModel

class ValueFactory(
    private val kind: Int,
) : Action {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> InAppMessageImmersiveBaseView.f()
            1 -> InAppMessageModalView.h()
            2 -> InAppMessageSlideupView.b()
            3 -> t_2.C(false)
            4 -> ViewUtils.c()
            5 -> ViewUtils.d()
            6 -> ViewUtils.h()
            7 -> ViewUtils.e()
            8 -> ViewUtils.g()
            9 -> WebViewUtilsKt.a()
            // Reads the size of slides at call time, so the result follows later changes to that
            // list.
            10 -> slides.size
            11 -> CompositionState(CompositionKeys.key(1308617531))
            12 -> null
            13 -> PointerInfo(0L)
            14 -> PointerInfo(0L)
            15 -> NoResult.INSTANCE
            16 -> OkHttpClient.Builder()
            17 -> T_2.SavedStateHandlesVM()
            // Builds a view model factory with a single AppViewModel initializer, taken from
            // Initializer kind 29. The cast to a CreationExtras function is unchecked, so a
            // mismatch would only fail when the initializer runs.
            18 -> {
                val builder = FactoryBuilder()
                val initializer = Initializer(29)
                builder.addInitializer(AppViewModel::class, initializer as (androidx.lifecycle.viewmodel.CreationExtras) -> AppViewModel)
                builder.build()
            }
            19 -> ConfigRegistry.DEFAULT
            20 -> AppConfig.DEFAULT
            21 -> Braze.B1()
            22 -> Braze.u0()
            23 -> Braze.y1()
            24 -> Braze.D()
            25 -> Braze.o1()
            26 -> Braze.i0()
            27 -> Braze.G0()
            28 -> Braze.g()
            else -> Braze.l1()
        }
    }
}
