package app.tags

/** A tag row's click in the tag sheet (app.landing.RecipeDetailsLambda): hands the tag on, then closes the sheet. */
class TagClickLambda(@JvmField val onTagSelected: wd.c_2, @JvmField val tag: String, @JvmField val onClose: wd.a_2) : wd.a_2 {
    override fun invoke(): Any? {
        onTagSelected.invoke(tag)
        onClose.invoke()
        return Unit
    }
}
