// Stand-in for Jetpack Compose UI (a plain renderer): the autofill hint a text field asks for.
package androidx.compose.ui.autofill

enum class AutofillType {
    EmailAddress
}
