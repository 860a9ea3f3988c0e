/*
 * Builds the pairing screen body inside a column scope: a padded column holding only a StatusLabel
 * when showProgress is set, otherwise a form with a title-and-image row, a label and a
 * LabeledTextField. The field shows deviceName, masked unless hasIcon, gets status text only when
 * showStatus, submits through an action remembered from deviceName and onConnect, and gets
 * trailing content built from hasIcon and onHelp. Every layout node here is set up by the same
 * steps: NodeOperations.create or p0, then measure policy, local map, key hash, update and
 * modifier.
 */
package app.pairing4

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.t_2
import app.input.BulletMaskTransformation
import app.input.IdentityOffsetMapping
import app.input.TransformationFactory
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.TypographyStyles
import app.util.SharedHelpers.Companion.LabeledTextField
import app.pairing2.StatusLabel
import app.search.ComposeHelpers
import com.landevo.app.R
import composable.ComposableLambdaFactory as ComposableLambdas
import icons.TrailingIconContent
import okhttp3.internal.http2.d_2
import resources.MathUtils as Painters
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import node.NodeOps as NodeOperations
import composeutil.HashUtils

/**
 * Base content layout for pairing screens.
 * Displays either the progress content or a form with title, image and text field.
 *
 * @param showProgress Whether to show the progress content instead of the form
 * @param hasIcon Whether the field text is shown plainly instead of masked
 * @param showStatus Whether the field is marked and shows its status text
 * @param deviceName Current text of the field
 * @param onBack Passed on to the field together with its text
 * @param onConnect Captured by the field's remembered action
 * @param title Screen title
 * @param onHelp Passed to the field's trailing content
 */
internal class PairingBaseContent(
    private val showProgress: Boolean,
    private val hasIcon: Boolean,
    private val showStatus: Boolean,
    private val deviceName: String,
    private val onBack: (Any?) -> Any?,
    private val onConnect: () -> Unit,
    private val title: String,
    private val onHelp: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * columnScope is never read; the work depends only on the constructor flags, the composer and
     * the changed bitmask.
     */
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The cast throws if the composer passed in is not a ComposerImpl, since every call below
        // uses its members directly.
        val composerImpl = composer as ComposerImpl
        // The second argument is false only when bit 0x10 is set and bit 0x01 is clear: changed =
        // 16 gives 16 & 0x11 = 16, so false, while 17 gives 17, so true; when S returns false only
        // V runs.
        if (composerImpl.S(changed and 1, (changed and 0x11) != 16)) {
            val horizontalAlignment = Alignments.horizontal
            // The two branches call b0 with different constants, and each b0 is matched by a later
            // p(false), so keep that pairing when moving content between them.
            if (showProgress) {
                composerImpl.b0(-247587983)
                val modifier = b_2.D(
                    B0_2.c, AppDimens.horizontalPadding, 0.0f, 2
                )
                val columnPolicy = u_2.a(h_2.c, horizontalAlignment, composerImpl, 0)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materializedModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                composerImpl.f0()
                // A node is created through NodeOperations.create only when S is true; otherwise
                // p0 is called, and the setters below run in both cases.
                if (composerImpl.S) {
                    composerImpl.k(NodeOperations.create)
                } else {
                    composerImpl.p0()
                }
                // The setters run in a fixed order, with the modifier last, after the update
                // operation.
                t_2.I(composerImpl, columnPolicy, NodeOperations.setMeasurePolicy)
                t_2.I(composerImpl, localMap, NodeOperations.setLocalMap)
                t_2.w(composerImpl, keyHash, NodeOperations.setKeyHash)
                t_2.E(composerImpl, NodeOperations.update)
                t_2.I(composerImpl, materializedModifier, NodeOperations.setModifier)

                // In progress mode this StatusLabel is the column's only child, called with false
                // and two nulls.
                StatusLabel(false, null, null, composerImpl, 0, 7)
                // Each node set up through NodeOperations is followed later by one p(true), and
                // this p(false) matches the b0 call above.
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                composerImpl.b0(-247217440)
                // The row, the image, the label and the field build their modifiers from this root
                // rather than from the padded column modifier.
                val modifierRoot = EmptyModifier.instance
                val modifier = y_2.s(
                    B0_2.c,
                    y_2.p(composerImpl)
                )
                val paddingModifier = b_2.D(
                    modifier, AppDimens.horizontalPadding, 0.0f, 2
                )
                val columnPolicy = u_2.a(h_2.c, horizontalAlignment, composerImpl, 0)
                val columnKeyHash = composerImpl.T.hashCode()
                val columnLocalMap = composerImpl.l()
                val columnModifier = ModifierMaterializer.materialize(composerImpl, paddingModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(NodeOperations.create)
                } else {
                    composerImpl.p0()
                }
                t_2.I(composerImpl, columnPolicy, NodeOperations.setMeasurePolicy)
                t_2.I(composerImpl, columnLocalMap, NodeOperations.setLocalMap)
                t_2.w(composerImpl, columnKeyHash, NodeOperations.setKeyHash)
                t_2.E(composerImpl, NodeOperations.update)
                t_2.I(composerImpl, columnModifier, NodeOperations.setModifier)

                // Row with the title and the image
                val rowModifier = B0_2.d(modifierRoot, 1.0f)
                // The row follows the same create-or-reuse steps as the column, but its key hash
                // and update are applied in one HashUtils.applyKeyHash call.
                val rowPolicy = w0_2.a(h_2.g, Alignments.vertical, composerImpl, 54)
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocalMap = composerImpl.l()
                val materializedRowModifier = ModifierMaterializer.materialize(composerImpl, rowModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(NodeOperations.create)
                } else {
                    composerImpl.p0()
                }
                t_2.I(composerImpl, rowPolicy, NodeOperations.setMeasurePolicy)
                t_2.I(composerImpl, rowLocalMap, NodeOperations.setLocalMap)
                HashUtils.applyKeyHash(
                    rowKeyHash, composerImpl, NodeOperations.setKeyHash, composerImpl, NodeOperations.update
                )
                t_2.I(composerImpl, materializedRowModifier, NodeOperations.setModifier)

                val textColor = AppColors.titleColor
                TypographyStyles.BodyText(
                    title, null, textColor, 0, null, 0, composerImpl, 0, 122
                )
                y_2.c(
                    Painters.painterResource(R.drawable.pairing_base_image, composerImpl, 0), null, B0_2.n(modifierRoot, 50),
                    null, null, 0.0f, null, composerImpl, 440, 120
                )
                // Only the title and the image come before this p(true); the label and the field
                // are built after it.
                composerImpl.p(true)

                val label = ComposeHelpers.spacedString(modifierRoot, 40, composerImpl, R.string.pairing_base_label, composerImpl)

                // hasIcon true keeps the text as typed; false masks it with a new
                // BulletMaskTransformation on each call.
                val visualTransformation: TransformationFactory = if (hasIcon) {
                    IdentityOffsetMapping.IDENTITY
                } else {
                    BulletMaskTransformation()
                }

                // Both paths go through a keyed group; when showStatus is false the result is
                // null, so the field gets no status text.
                val registeredComponentCount = if (showStatus) {
                    ComposeHelpers.stringInGroup(
                        composerImpl, -1951850492, R.string.pairing_base_title, composerImpl, false
                    )
                } else {
                    composerImpl.b0(-1951727175)
                    composerImpl.p(false)
                    null
                }

                val fieldModifier = B0_2.d(modifierRoot, 1.0f)
                // Remembered action, recreated when the text or the callback changes
                val inputsChanged = composerImpl.f(deviceName) or composerImpl.f(onConnect)
                var submit = composerImpl.P()
                // The stored action is rebuilt when either input reports a change or the value
                // read from P equals l.a; otherwise the stored one is reused.
                if (inputsChanged || submit == androidx.compose.runtime.l.a) {
                    submit = d_2(9, deviceName, onConnect)
                    composerImpl.m0(submit)
                }
                // The cast throws ClassCastException if the stored value is not a function of no
                // arguments.
                val onSubmit = submit as () -> Unit
                // onHelp reaches the field only through this trailing content, which also receives
                // hasIcon.
                val trailingContent = ComposableLambdas.create(
                    463157897, TrailingIconContent(hasIcon, onHelp, 2, 0.toByte()), composerImpl
                )

                // The field gets deviceName as its value and onBack as its change handler, along
                // with showStatus, the status text, onSubmit, the transformation and the trailing
                // content; the numeric arguments are passed through unchanged.
                LabeledTextField(
                    deviceName, onBack, fieldModifier, label, null, false,
                    showStatus, registeredComponentCount, 7, 0, 7, onSubmit,
                    visualTransformation, false, 0, trailingContent, null, null, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 100663680, 1572870,
                    67035696
                )
                composerImpl.p(true)
                composerImpl.p(false)
            }
        } else {
            // Reached when the check on changed fails, so nothing in either branch runs.
            composerImpl.V()
        }
    }
}
