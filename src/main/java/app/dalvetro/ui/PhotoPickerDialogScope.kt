package app.dalvetro.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import ui.EmptyModifier

/** The restart of PhotoPickerDialog: it passes the flags it was made with, bit 0 set, and the defaults mask as it was. */
class PhotoPickerDialogScope(
    @JvmField val visible: Boolean,
    @JvmField val onDismissRequest: () -> Unit,
    @JvmField val onUploadPhoto: () -> Unit,
    @JvmField val onDeletePhoto: () -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val modifier: EmptyModifier?,
    @JvmField val tint: Long,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        PhotoPickerDialog(visible, onDismissRequest, onUploadPhoto, onDeletePhoto, enabled, modifier, tint, composer as m_2, t_2.L(changed or 1), changed1)
        return Unit
    }
}
