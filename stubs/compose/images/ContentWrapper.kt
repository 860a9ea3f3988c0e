// Stand-in for a Jetpack Compose lambda under the made-up name images.ContentWrapper: kind 0 shows the wrapped
// content (scope, page, composer, changed), with the page content of a pager.
package images

@Suppress("UNCHECKED_CAST")
class ContentWrapper(private val content: Any?, private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}
