// Stand-in for Jetpack Compose code that R8 outlined into helpers (a plain renderer) under the made-up name
// app.compose.groups.ComposeGroups, as app.search.ComposeHelpers: groupedString is stringResource(id) inside a
// replaceable group with the given key; spacedString is a Spacer of the given height (dp) and stringResource(id).
package app.compose.groups

object ComposeGroups {
    @JvmStatic fun groupedString(composer: Any?, key: Int, id: Int, textComposer: Any?, force: Boolean): String =
        app.search.ComposeHelpers.stringInGroup(composer, key, id, textComposer, force)

    @JvmStatic fun spacedString(modifier: Any?, height: Float, composer: Any?, id: Int, textComposer: Any?): String =
        app.search.ComposeHelpers.spacedString(modifier, height.toInt(), composer, id, textComposer)
}
