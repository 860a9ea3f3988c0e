package app.bridge

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.landevo.app.grill.control.settings.GrillSettingsViewModel.GrillSetting

/**
 * A grill setting row's click: copies the setting's value to the clipboard. kinds 0 (about) and 1 (Wi-Fi) copy alike.
 */
class CopyValueAction(
    private val clipboard: ClipboardManager,
    private val setting: GrillSetting,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        clipboard.setText(AnnotatedString(setting.value))
    }
}
