package app.lambdas

import app.auth.SignInViewModel
import app.auth.SignUpViewModel
import app.mqtt.MqttManager
import timber.log.Timber

/**
 * Callbacks selected by kind. 18 and 19 are the failure callbacks of the user fetch after signing
 * in (first the form's view model, second its success action): 18 for the sign-in form, 19 for
 * sign-up. The form's result handler runs as it does after a fetch; with no user stored it
 * reports the failure on the form. Kind 6 is the failure of the MQTT manager's signed URL fetch
 * (first the manager, second its caller's callback): it ends the reset and reports the error.
 * Kinds 3 and 4 are the learn landing's item clicks (first the vertical list section or the landing
 * feature, second the screen's item click): the clicked row's or card's item, by id, as a learn item.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(val kind: Int, val first: Any?, val second: Any?) : wd.c_2 {

    override fun invoke(p1: Any?): Any? {
        if (kind == 6) {
            // The signed URL fetch for the MQTT connection failed: the reset ends here.
            Timber.a.f(p1 as Throwable?, "[MQTT] Failed to get signed URL")
            (first as MqttManager).reconnecting.set(false)
            (second as wd.c_2).invoke(p1)
            return Unit
        }
        when (kind) {
            3 -> {
                val clicked = p1 as com.landevo.app.view.vertical_list.VerticalListItem
                val item = (first as com.landevo.app.network.graphql.model.LearnVerticalListSection).items.firstOrNull { it.id == clicked.id }
                if (item != null) (second as (Any?) -> Any?).invoke(com.landevo.app.network.graphql.model.LearnContentItem(item.id, item.title, item.thumbnailUrl, typename = item.typename))
            }
            4 -> {
                val clicked = p1 as com.landevo.app.view.carousel.ContentCarouselItem
                val item = (first as com.landevo.app.network.graphql.model.LearnLandingFeatureContent).carouselItems.firstOrNull { it.id == clicked.id }
                if (item != null) (second as (Any?) -> Any?).invoke(item)
            }
            18 -> {
                Timber.a.f(p1 as Throwable?, "[SignIn] getSelf failed")
                SignInViewModel.handleSignInResult(first as SignInViewModel, second as () -> Unit)
            }
            19 -> {
                Timber.a.f(p1 as Throwable?, "[SignUp] getSelf failed")
                (first as SignUpViewModel).handleAccountCreated(second as () -> Unit)
            }
        }
        return Unit
    }
}
