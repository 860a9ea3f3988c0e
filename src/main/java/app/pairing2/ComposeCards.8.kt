package app.pairing2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImpl
import app.compose.lambda.CompositionLocalSet
import app.compose.lambda.ShapeHolder
import app.compose.lambda.TextColors
import app.compose.lambda.TextFieldLayout
import app.compose.lambda.ThemeDefaults
import app.markdown.AppColors
import app.markdown.AppTextStyle
import app.store.ModifierChainBuilder
import app.ui.content.ScreenLambda
import app.ui.content.ShopComposeLambda
import callbacks.Action
import callbacks.Function1
import composable.ComposableFunction
import composable.ComposableLambdaFactory
import graphics.Color2
import shapes.DimensionFactory
import shapes.EdgeInsetsSpec
import ui.Alignment2
import ui.ModifierCompanion
import unit.Dp

/**
 * Holds composable helpers whose parameter "changed" and defaults masks are packed into Int bit
 * fields, three bits per parameter slot.
 */
abstract class ComposeCards {
  companion object {
    @JvmStatic
    fun decoratedTextField(
      text: String,
      alignment: Alignment2,
      params: Action,
      enabled: Boolean,
      readOnly: Boolean,
      focused: Boolean,
      containerColor: Long,
      contentColor: Long,
      textColor: Long,
      borderColor: Long,
      indicatorColor: Long,
      selected: Boolean,
      shape: ShapeHolder?,
      animationSpec: AppTextStyle?,
      contentPadding: PaddingValues?,
      scrollDirection: Int?,
      optionsOutlined: Boolean,
      composer: Composer?,
      changed: Int,
      changed1: Int,
      defaults: Int
    ) {
      // Mutable copies so the defaults branch can overwrite them, and the restart lambda receives
      // the resolved values.
      var enabled: Boolean = enabled
      var readOnly: Boolean = readOnly
      var focused: Boolean = focused
      var containerColor: Long = containerColor
      var contentColor: Long = contentColor
      var textColor: Long = textColor
      var borderColor: Long = borderColor
      var indicatorColor: Long = indicatorColor
      var selected: Boolean = selected
      var optionsOutlined: Boolean = optionsOutlined
      // The composer must be a ComposerImpl; a null or other composer makes this cast throw.
      val composerImpl: ComposerImpl = composer as ComposerImpl
      composerImpl.startRestartGroup(543560246)
      // Record which parameters changed since the last composition
      var dirty: Int
      // Slot 0 (text) uses bits 1-2. The value 4 means changed and 2 means unchanged; each later
      // slot shifts these by 3 bits, e.g. slot 1 uses 32 and 16.
      if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      // A set bit in defaults means the caller omitted that parameter. Its slot is then filled
      // with both bits instead of being compared.
      val defaultModifier: Int = defaults and 2
      if (defaultModifier != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(alignment)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(params)) 256 else 128)
      }
      val defaultEnabled: Int = defaults and 8
      if (defaultEnabled != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 2048 else 1024)
      }
      val defaultReadOnly: Int = defaults and 0x10
      if (defaultReadOnly != 0) {
        dirty = dirty or 0x6000
      } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(readOnly)) 16384 else 8192)
      }
      val defaultFocused: Int = defaults and 0x20
      if (defaultFocused != 0) {
        dirty = dirty or 0x30000
      } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(focused)) 131072 else 65536)
      }
      val defaultContainerColor: Int = defaults and 0x40
      if (defaultContainerColor != 0) {
        dirty = dirty or 0x180000
      } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(containerColor)) 1048576 else 524288)
      }
      // contentColor (slot 7) and textColor (slot 8) are never compared, because the defaults
      // branch always overwrites both. Setting bits 22 and 25 makes them count as unchanged in the
      // skip test.
      var dirtyAll: Int = dirty or 0xc00000
      if ((changed and 0x6000000) == 0) {
        dirtyAll = dirty or 0x2c00000
      }
      if ((changed and 0x30000000) == 0) {
        // borderColor is compared only when the caller supplied it. A defaulted value is
        // recomputed from focused.
        dirtyAll = dirtyAll or (if ((defaults and 0x200) == 0 && composerImpl.changed(borderColor)) 536870912 else 268435456)
      }
      // dirty1 carries slots for parameters 10 onward: indicatorColor, selected, shape,
      // animationSpec, contentPadding, scrollDirection and optionsOutlined.
      var dirty1: Int
      if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if ((defaults and 0x400) == 0 && composerImpl.changed(indicatorColor)) 4 else 2)
      } else {
        dirty1 = changed1
      }
      val defaultSelected: Int = defaults and 0x800
      if (defaultSelected != 0) {
        dirty1 = dirty1 or 0x30
      } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(selected)) 32 else 16)
      }
      val defaultShape: Int = defaults and 0x1000
      if (defaultShape != 0) {
        dirty1 = dirty1 or 0x180
      } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(shape)) 256 else 128)
      }
      val defaultStyle: Int = defaults and 0x2000
      if (defaultStyle != 0) {
        dirty1 = dirty1 or 0xc00
      } else if ((changed1 and 0xc00) == 0) {
        // animationSpec is compared by ordinal, with null mapped to -1. The branches are inverted,
        // but 1024 still means unchanged.
        dirty1 = dirty1 or (if (!composerImpl.changed(animationSpec?.ordinal ?: -1)) 1024 else 2048)
      }
      if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x4000) == 0 && composerImpl.changed(contentPadding)) 16384 else 8192)
      }
      val defaultScrollDirection: Int = defaults and 0x8000
      if (defaultScrollDirection != 0) {
        dirty1 = dirty1 or 0x30000
      } else if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (!composerImpl.changed(scrollDirection)) 65536 else 131072)
      }
      val defaultOutlined: Int = defaults and 0x10000
      if (defaultOutlined != 0) {
        dirty1 = dirty1 or 0x180000
      } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(optionsOutlined)) 1048576 else 524288)
      }
      val elevation: ShapeHolder?
      val size: Int?
      val style: AppTextStyle?
      val padding: PaddingValues?
      val modifier: Alignment2
      // 0x12492492 and 0x92492 set the unchanged bit of every slot. The body runs unless both
      // masks match that pattern exactly with bit 0 clear.
      if (composerImpl.S(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (0x92493 and dirty1) != 599186)) {
        composerImpl.startDefaults()
        val baseModifier: ModifierCompanion = ModifierCompanion
        var dirtyDefaults: Int
        // Bit 0 of changed with valid defaults means the values passed in were already resolved on
        // an earlier run, so defaults are not recomputed.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
          composerImpl.skipToGroupEnd()
          // 0xf1ffffff clears bits 25-27 (textColor's slot). 0x81ffffff also clears bits 28-30
          // (borderColor's slot), so defaulted parameters carry no change state.
          dirtyDefaults = dirtyAll and 0xf1ffffff.toInt()
          if ((defaults and 0x200) != 0) {
            dirtyDefaults = dirtyAll and 0x81ffffff.toInt()
          }
          if ((defaults and 0x400) != 0) {
            // Clears bits 1-3, which is indicatorColor's slot.
            dirty1 = dirty1 and 0xe.inv()
          }
          elevation = shape
          style = animationSpec
          padding = contentPadding
          // Clears bits 13-15, which is contentPadding's slot.
          dirty1 = if ((defaults and 0x4000) != 0) dirty1 and 0xe000.inv() else dirty1
          modifier = alignment
          size = scrollDirection
        } else {
          // Fill in the defaults for parameters the caller left out
          if (defaultModifier != 0) {
            modifier = baseModifier
          } else {
            modifier = alignment
          }
          if (defaultEnabled != 0) {
            enabled = true
          }
          if (defaultReadOnly != 0) {
            readOnly = false
          }
          if (defaultFocused != 0) {
            focused = false
          }
          if (defaultContainerColor != 0) {
            containerColor = AppColors.primary
          }
          // These overwrite whatever the caller passed, so contentColor and textColor arguments
          // never affect the result.
          contentColor = Color2.transparent
          if (focused) {
            textColor = AppColors.outlinedDisabled
          } else {
            textColor = AppColors.filledDisabled
          }
          dirtyDefaults = dirtyAll and 0xf1ffffff.toInt()
          if ((defaults and 0x200) != 0) {
            if (focused) {
              borderColor = AppColors.primary
            } else {
              borderColor = contentColor
            }
            dirtyDefaults = dirtyAll and 0x81ffffff.toInt()
          }
          if ((defaults and 0x400) != 0) {
            if (focused) {
              indicatorColor = AppColors.outlinedContent
            } else {
              indicatorColor = Color2.white
            }
            dirty1 = dirty1 and 0xe.inv()
          }
          if (defaultSelected != 0) {
            selected = true
          }
          if (defaultShape != 0) {
            elevation = null
          } else {
            elevation = shape
          }
          if (defaultStyle != 0) {
            style = AppTextStyle.H5
          } else {
            style = animationSpec
          }
          if ((defaults and 0x4000) != 0) {
            padding = ThemeDefaults.contentPadding
            dirty1 = dirty1 and 0xe000.inv()
          } else {
            padding = contentPadding
          }
          if (defaultScrollDirection != 0) {
            size = 56
          } else {
            size = scrollDirection
          }
          if (defaultOutlined != 0) {
            optionsOutlined = false
          }
        }
        composerImpl.endDefaults()
        // When focused, the container takes contentColor, which is always transparent here. The
        // border is drawn only when focused.
        val finalContainerColor: Long = if (!focused) containerColor else contentColor
        val finalBorderColor: Long
        if (focused) {
          finalBorderColor = borderColor
        } else {
          finalBorderColor = Color2.transparent
        }
        val clickable: Boolean = enabled && !readOnly
        val colors: TextColors = ThemeDefaults.colors(finalContainerColor, 0L, textColor, composerImpl, 10)
        val buttonShape: EdgeInsetsSpec = DimensionFactory.dimension(25)
        val fullModifier: Alignment2 = modifier.combine(
          ModifierChainBuilder.chain(
            ModifierChainBuilder.chain(
              androidx.compose.foundation.y_2.g(
                ModifierChainBuilder.chain(baseModifier, optionsOutlined, ShopComposeLambda(23), composerImpl, ((dirty1 shr 15) and 0x70) or 6),
                1,
                finalBorderColor,
                DimensionFactory.dimension(80)
              ),
              size != null, ScreenLambda(9, size), composerImpl, 0
            ),
            selected, ShopComposeLambda(24), composerImpl, dirty1 and 0x70
          )
        )
        val content: ComposableFunction = ComposableLambdaFactory.composableLambda(-538382266, ButtonContent(readOnly, indicatorColor, text, style), composerImpl)
        // Shifting left by 9 moves shape (bits 7-8) to bits 16-17, which is callee slot 5
        // (elevation). It also moves contentPadding (bits 13-14) to bits 22-23, which is callee
        // slot 7 (padding).
        val shiftedDirty: Int = dirty1 shl 9
        // Shifting right by 6 moves params' status (bits 7-8) into callee slot 0.
        TextFieldLayout.layout(
          params, fullModifier, clickable, buttonShape, colors, elevation, null, padding, content, composerImpl,
          ((dirtyDefaults shr 6) and 0xe) or 0x30000000 or (shiftedDirty and 0x70000) or (shiftedDirty and 0x1c00000), 320
        )
      } else {
        // On skip, the locals take the caller's values unchanged, so a restart repeats the same
        // call.
        composerImpl.skipToGroupEnd()
        modifier = alignment
        elevation = shape
        style = animationSpec
        padding = contentPadding
        size = scrollDirection
      }
      val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
      if (scope != null) {
        // A restart re-invokes with the resolved values plus the original masks. The defaults
        // branch can then re-derive any overwritten colors.
        scope.d = DecoratedTextFieldRestart(
          text, modifier, params, enabled, readOnly, focused, containerColor, contentColor, textColor, borderColor,
          indicatorColor, selected, elevation, style, padding, size, optionsOutlined, changed, changed1, defaults
        )
      }
    }

    @JvmStatic
    fun contentSurface(
      enabled: Boolean,
      onClick: Function1?,
      modifier: ModifierCompanion?,
      checked: Boolean,
      selected: Long,
      contentColor: Long,
      borderColor: Long,
      composer: Composer?,
      changed: Int,
      changed1: Int
    ) {
      var checked: Boolean = checked
      var selected: Long = selected
      var contentColor: Long = contentColor
      var borderColor: Long = borderColor
      val composerImpl: ComposerImpl = composer as ComposerImpl
      composerImpl.startRestartGroup(1744573930)
      var dirtyBase: Int
      if ((changed and 6) == 0) {
        dirtyBase = (if (composerImpl.changed(enabled)) 4 else 2) or changed
      } else {
        dirtyBase = changed
      }
      if ((changed and 0x30) == 0) {
        dirtyBase = dirtyBase or (if (composerImpl.changedInstance(onClick)) 32 else 16)
      }
      // The modifier slot (bits 7-8) is always marked and never compared. The modifier argument is
      // used only when the body is skipped.
      var dirty: Int = dirtyBase or 0x180
      // Here changed1 serves as the defaults mask: bits 8, 0x10, 0x20 and 0x40 mark checked,
      // selected, contentColor and borderColor as omitted.
      val defaultChecked: Int = changed1 and 8
      if (defaultChecked != 0) {
        // 0xd80 combines the fixed modifier bits (0x180) with the checked slot (0xc00).
        dirty = dirtyBase or 0xd80
      } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(checked)) 2048 else 1024)
      }
      val defaultSelected: Int = changed1 and 0x10
      if (defaultSelected != 0) {
        dirty = dirty or 0x6000
      } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(selected)) 16384 else 8192)
      }
      val defaultContentColor: Int = changed1 and 0x20
      if (defaultContentColor != 0) {
        dirty = dirty or 0x30000
      } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentColor)) 131072 else 65536)
      }
      val defaultBorderColor: Int = changed1 and 0x40
      if (defaultBorderColor != 0) {
        dirty = dirty or 0x180000
      } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(borderColor)) 1048576 else 524288)
      }
      val usedModifier: ModifierCompanion?
      if (composerImpl.S(dirty and 1, (0x92493 and dirty) != 599186)) {
        usedModifier = ModifierCompanion
        if (defaultChecked != 0) {
          checked = true
        }
        if (defaultSelected != 0) {
          selected = AppColors.toggleColor
        }
        if (defaultContentColor != 0) {
          contentColor = AppColors.outlinedContent
        }
        if (defaultBorderColor != 0) {
          borderColor = Color2.black
        }
        androidx.compose.runtime.t_2.a(
          CompositionLocalSet.localSize.provides(Dp(0)),
          ComposableLambdaFactory.composableLambda(117700906, ContentSurfaceContent(enabled, onClick, checked, borderColor, contentColor, selected), composerImpl),
          composerImpl,
          56
        )
      } else {
        composerImpl.skipToGroupEnd()
        // Keeps the caller's modifier so the restart passes it back unchanged.
        usedModifier = modifier
      }
      val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
      if (scope != null) {
        scope.d = ContentSurfaceRestart(enabled, onClick, usedModifier, checked, selected, contentColor, borderColor, changed, changed1)
      }
    }
  }
}
