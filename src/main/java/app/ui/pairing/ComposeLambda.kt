/*
 * Implements one three-argument function whose body is picked by caseId, with capturedFirst and
 * capturedSecond supplying the data and callbacks each body needs. Most bodies take p2 as an m_2
 * composer cast to r_2 and p3 as an Int flag word. They run their UI calls only when S(changed and
 * 1, shouldRender) returns true, and call V() otherwise. Click handlers are read back with P() and
 * are rebuilt and stored with m0 only when a tracked input changed or P() returned
 * androidx.compose.runtime.l.a. Case 13 instead writes scanned Wi-Fi pairing values into
 * PairingSession and calls a callback, and every branch returns Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.pairing

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.landevo.app.R
import com.landevo.app.grill.control.settings.GrillSettingsViewModel.GrillSetting as ActionHandler2
import app.bridge.CopyValueAction
import app.compose.checks.Preconditions
import app.compose.content.ContentBuilder
import app.compose.content.ContentState
import app.compose.draw.DrawModifiers
import app.compose.graphics.ColorValues
import app.compose.groups.ComposeGroups
import app.compose.layout.ContentScales
import app.compose.material.MenuItems
import app.compose.nodes.NodeUpdates
import app.compose.platform.ClipboardAccess
import app.compose.platform.PlatformLocals
import app.compose.res.PainterResources
import app.compose.shape.CornerShapes
import app.compose.ui.Alignments
import app.compose.ui.EmptyModifier
import app.compose.ui.ModifierMaterializer
import app.compose.util.ComposeHelpers
import app.landing.LandingAction
import app.landing.LandingViewModel
import services.ServiceLocator as ImageUrls
import app.menu.MenuContent
import app.pairing.ComposeNodeSetters
import com.landevo.app.grill.pairing.model.PairingSession
import app.pairing2.ComposeCards
import app.pairing2.NavigateBackAction
import app.pairing2.PairingFooter
import app.pairing2.ProTipActions
import app.pairing2.SettingsItem
import app.pairing2.SettingsSection
import app.recipe.ui.RecipeClickAction
import app.recipe.ui.RecipeComposables
import app.recipe.ui.SelectItemAction
import app.recipe.ui.ToggleStateAction
import app.search2.FilterChips
import app.search2.FilterOptionAction
import app.search2.SearchFilterCategory
import app.search2.SearchFilterOption
import app.settings.BackCallback
import app.landing.ActionHandler2 as SupportLinkAction
import app.markdown.AppColors
import app.markdown.AppDimens
import app.ui.controller.ContentController as ControllerGroup
import app.ui.controller.ControllerCards as ControllerSelectorKt
import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.grill.model.ProTip
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.recipe.model.RecipeDetailsUiState
import com.landevo.app.burger.pandora.ImageSizePreset
import timber.log.Timber

/**
 * Compose lambda body selected by caseId.
 *
 * Roles taken out: nothing constructs this class with any role, and these bodies are library
 * code R8 merged in, which the served libraries and stand-ins run themselves: 0 (Compose
 * foundation pager snap-bound choice), 1 (Compose foundation press/click pointer input),
 * 2 (Coil's AsyncImage subcompose content), 4 (kotlinx.coroutines Mutex cancellation unlock),
 * 10 (Compose ui-text font span application).
 */
class ComposeLambda(
  @JvmField val caseId: Int,
  @JvmField val capturedFirst: Any?,
  @JvmField val capturedSecond: Any?
) : (Any?, Any?, Any?) -> Any? {

  /**
   * Dispatches on caseId, and any id not listed falls to the else branch. The captured values must
   * therefore match the types that the chosen branch casts them to, or a ClassCastException is
   * thrown.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseId) {
    // Case 3 shows a pro-tip card. capturedFirst is the ProTip, capturedSecond is an action
    // callback, and p1 is a hide callback that is combined with the action into the dismiss
    // handler.
    3 -> {
      val hide = p1 as () -> Unit
      val composer = p2 as m_2
      var changed = p3 as Int
      // When both bits under mask 6 are clear, the flag word gets 4 if h(hide) returns true and 2
      // otherwise, so later tests can read hide's state through mask 0xe.
      if ((changed and 6) == 0) {
        changed = changed or (if ((composer as r_2).h(hide)) 4 else 2)
      }
      // Work is skipped only when the masked value is exactly 18. For example, changed = 18 gives
      // false, while changed = 20 gives 20 and 0x13 = 16, so it renders.
      val shouldRender = (changed and 0x13) != 18
      val composerImpl = composer as r_2
      if (composerImpl.S(changed and 1, shouldRender)) {
        // This is true only when the bits under 0xe equal 4, which is the value set above when
        // h(hide) returned true.
        val hideChanged = (changed and 0xe) == 4
        val onAction = capturedSecond as () -> Unit
        val invalid = composerImpl.f(onAction) or hideChanged
        var onDismiss = composerImpl.P()
        // ProTipActions is rebuilt when onAction or hide changed, or when P() returned the
        // sentinel l.a. Otherwise the card keeps the same handler object across runs.
        if (invalid || onDismiss === androidx.compose.runtime.l.a) {
          onDismiss = ProTipActions(hide, onAction, 0)
          composerImpl.m0(onDismiss)
        }
        ComposeCards.proTipCard(capturedFirst as ProTip, onDismiss as () -> Unit, composerImpl, 8)
      } else {
        composerImpl.V()
      }
      Unit
    }
    // Case 5 renders the recipe header only when the captured RecipeDetailsUiState holds a recipe.
    // capturedSecond is the event sink that the click handler forwards to.
    5 -> {
      val composer = p2 as m_2
      val changed = p3 as Int
      // Here the mask is 0x11 and skipping needs exactly 16. For example, changed = 17 gives 17
      // and 0x11 = 17, so it renders.
      val shouldRender = (changed and 0x11) != 16
      val composerImpl = composer as r_2
      if (composerImpl.S(changed and 1, shouldRender)) {
        val uiState = capturedFirst as RecipeDetailsUiState
        if (uiState.recipe != null) {
          // Both branches open a group with b0 under different keys and share the single p(false)
          // below. This keeps the group start and end paired whether or not the header is shown.
          composerImpl.b0(376143889)
          val recipe = uiState.recipe
          val onEvent = capturedSecond as Function1<Any?, Unit>
          val invalid = composerImpl.f(onEvent) or composerImpl.h(uiState)
          var onClick = composerImpl.P()
          if (invalid || onClick === androidx.compose.runtime.l.a) {
            onClick = RecipeClickAction(29, onEvent, uiState)
            composerImpl.m0(onClick)
          }
          RecipeComposables.recipeHeader(recipe, onClick as () -> Unit, composerImpl, 0)
        } else {
          composerImpl.b0(366671870)
        }
        composerImpl.p(false)
      } else {
        composerImpl.V()
      }
      Unit
    }
    // Case 6 emits one filter chip per option of the captured SearchFilterCategory. Each chip gets
    // its own handler, built from the callback in capturedSecond, the category and that option,
    // and a category with no options emits nothing.
    6 -> {
      val composer = p2 as m_2
      val changed = p3 as Int
      val shouldRender = (changed and 0x11) != 16
      val composerImpl = composer as r_2
      if (composerImpl.S(changed and 1, shouldRender)) {
        val category = capturedFirst as SearchFilterCategory
        for (option in category.options as List<SearchFilterOption>) {
          val onOptionClick = capturedSecond as Function2<Any?, Any?, Unit>
          // Because the option itself is part of this check, a handler created for one option is
          // never reused for another.
          val invalid = composerImpl.f(onOptionClick) or composerImpl.f(category) or composerImpl.f(option)
          var onClick = composerImpl.P()
          if (invalid || onClick === androidx.compose.runtime.l.a) {
            onClick = FilterOptionAction(onOptionClick, category, option, 29)
            composerImpl.m0(onClick)
          }
          FilterChips.filterChip(option, onClick as () -> Unit, null, composerImpl, 0)
        }
      } else {
        composerImpl.V()
      }
      Unit
    }
    // Case 7 builds a full-width centered box holding a remote image of the captured Uri. The
    // image is titled by capturedSecond, or by the temperature_title string when that is null.
    7 -> {
      val composer = p2 as m_2
      val changed = p3 as Int
      val shouldRender = (changed and 0x11) != 16
      val composerImpl = composer as r_2
      if (composerImpl.S(changed and 1, shouldRender)) {
        val modifier = EmptyModifier.instance
        val fillWidth = B0_2.d(modifier, 1.0f)
        val measurePolicy = n_2.d(Alignments.center, false)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, fillWidth)
        val factory = ComposeNodeSetters.nodeFactory
        // Between f0() and the closing p(true), a node is created with k(factory) when S is true,
        // and p0() is called otherwise. Then the measure policy, local map, key hash, reconcile
        // step and modifier are applied in that order, the same sequence used by the other layout
        // cases.
        composerImpl.f0()
        if (composerImpl.S) {
          composerImpl.k(factory)
        } else {
          composerImpl.p0()
        }
        t_2.I(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composerImpl, localMap, ComposeNodeSetters.setCompositionLocalMap)
        t_2.w(composerImpl, keyHash, ComposeNodeSetters.setCompositeKeyHash)
        t_2.E(composerImpl, ComposeNodeSetters.reconcileNode)
        t_2.I(composerImpl, materialized, ComposeNodeSetters.setModifier)
        val size = ImageSizePreset.W512H512
        // The image is requested at ImageSizePreset.W512H512.
        val imageUri = ImageUrls.resized(capturedFirst as Uri, size)
        var title = capturedSecond as String?
        if (title == null) {
          // The null branch reads the title through groupedString, while the other branch opens
          // and closes an empty group under its own key, so both paths leave a matching group
          // structure.
          title = ComposeGroups.groupedString(composerImpl, 1232786606, R.string.temperature_title, composerImpl, false)
        } else {
          composerImpl.b0(1232786203)
          composerImpl.p(false)
        }
        val scale = ContentScales.fit
        ComposeCards.remoteImage(imageUri, title, B0_2.k(modifier, 200f), null, null, scale, R.drawable.recipe_image_placeholder, false, true, 0, null, false, null,
          composerImpl, 100860288, 0, 7832)
        // Closes the box node opened with f0() above, after the image has been placed inside it.
        composerImpl.p(true)
      } else {
        composerImpl.V()
      }
      Unit
    }
    // Case 8 turns the captured list of GrillSetting entries into up to four sections, NAME,
    // ABOUT, WI-FI and SUPPORT, and hands them to settingsList. capturedSecond is the back
    // callback, which is wrapped into the dismiss action.
    8 -> {
      val composer = p2 as m_2
      val changed = p3 as Int
      val shouldRender = (changed and 0x11) != 16
      val composerImpl = composer as r_2
      if (composerImpl.S(changed and 1, shouldRender)) {
        val onBack = capturedSecond as () -> Unit
        val backChanged = composerImpl.f(onBack)
        var rememberedBack = composerImpl.P()
        val empty = androidx.compose.runtime.l.a
        // BackCallback is built once and reused until f(onBack) reports a change or P() returns
        // the sentinel.
        if (backChanged || rememberedBack === empty) {
          rememberedBack = BackCallback(19, onBack)
          composerImpl.m0(rememberedBack)
        }
        val onDismiss = rememberedBack as () -> Unit
        composerImpl.b0(-2476656)
        val entries = capturedFirst as List<Any?>
        val sections: List<Any?>
        // An empty entry list yields no sections. This p(false) closes the group opened by
        // b0(-2476656), which the non-empty path closes further down instead.
        if (entries.isEmpty()) {
          sections = emptyList<Any?>()
          composerImpl.p(false)
        } else {
          val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
          val clipboard = composerImpl.j(PlatformLocals.clipboard) as ClipboardAccess
          // The navigate action shared by every NAME item is rebuilt when either the navigation
          // value or the dismiss action changes.
          val navigation = com.bumptech.glide.e_2.w(composerImpl)
          val navigationChanged = composerImpl.f(navigation) or composerImpl.f(onDismiss)
          var rememberedNavigate = composerImpl.P()
          if (navigationChanged || rememberedNavigate === empty) {
            rememberedNavigate = NavigateBackAction(navigation, onDismiss, 11)
            composerImpl.m0(rememberedNavigate)
          }
          val onNameClick = rememberedNavigate as () -> Unit
          val nameEntries = ArrayList<ActionHandler2>()
          for (entry in entries) {
            // Only entries whose labelRes is grill_settings_name go to NAME. Each becomes an item
            // showing the entry's value with an empty second string and onNameClick, so tapping a
            // name runs the navigate action.
            if ((entry as ActionHandler2).labelRes == R.string.grill_settings_name) {
              nameEntries.add(entry)
            }
          }
          val nameItems = ArrayList<SettingsItem>(nameEntries.size)
          for (handler in nameEntries) {
            val value = handler.value
            // An iconRes of -1 means no icon and is passed to SettingsItem as null. The ABOUT,
            // WI-FI and SUPPORT loops apply the same mapping.
            val icon = handler.iconRes
            val iconRes: Int?
            if (icon != -1) {
              iconRes = icon
            } else {
              iconRes = null
            }
            nameItems.add(SettingsItem(value, "", iconRes, onNameClick, 16))
          }
          val nameSection = SettingsSection("NAME", nameItems)
          composerImpl.b0(1914941993)
          val aboutEntries = ArrayList<ActionHandler2>()
          for (entry in entries) {
            val handler = entry as ActionHandler2
            // ABOUT takes the controller, hardware, firmware, serial number and model entries in
            // the order they occur in entries, not in the order of this ID list. Each is shown
            // with its localized label and its value.
            if (listOf(R.string.grill_settings_controller, R.string.grill_settings_hardware, R.string.grill_settings_firmware, R.string.grill_settings_serial_number, R.string.grill_settings_model).contains(handler.labelRes)) {
              aboutEntries.add(handler)
            }
          }
          val aboutItems = ArrayList<SettingsItem>(aboutEntries.size)
          for (handler in aboutEntries) {
            val label = context.getString(handler.labelRes)
            val icon = handler.iconRes
            val iconRes: Int? = if (icon != -1) icon else null
            val onClick: (() -> Unit)?
            if (handler.copyable) {
              // Only copyable entries get a CopyValueAction over the clipboard and that entry,
              // while others get no click handler. Both branches open and close a group so the
              // structure matches either way.
              composerImpl.b0(441317500)
              val invalid = composerImpl.h(clipboard) or composerImpl.h(handler)
              var copyAction = composerImpl.P()
              if (invalid || copyAction === empty) {
                copyAction = CopyValueAction(clipboard, handler, 0)
                composerImpl.m0(copyAction)
              }
              onClick = copyAction as () -> Unit
              composerImpl.p(false)
            } else {
              composerImpl.b0(441427363)
              composerImpl.p(false)
              onClick = null
            }
            val value = handler.value
            aboutItems.add(SettingsItem(label, value, iconRes, onClick, 16))
          }
          // Closes the group opened by b0(1914941993) before the ABOUT loops.
          composerImpl.p(false)
          val aboutSection = SettingsSection("ABOUT", aboutItems)
          composerImpl.b0(1914965897)
          val wifiEntries = ArrayList<ActionHandler2>()
          for (entry in entries) {
            val handler = entry as ActionHandler2
            // WI-FI takes the signal and network entries and treats copyability as ABOUT does, but
            // it builds CopyValueAction with 1 in place of 0.
            if (listOf(R.string.grill_settings_wifi_signal, R.string.grill_settings_wifi_network).contains(handler.labelRes)) {
              wifiEntries.add(handler)
            }
          }
          val wifiItems = ArrayList<SettingsItem>(wifiEntries.size)
          for (handler in wifiEntries) {
            val label = context.getString(handler.labelRes)
            val icon = handler.iconRes
            val iconRes: Int? = if (icon != -1) icon else null
            val onClick: (() -> Unit)?
            if (handler.copyable) {
              composerImpl.b0(-520307715)
              val invalid = composerImpl.h(clipboard) or composerImpl.h(handler)
              var copyAction = composerImpl.P()
              if (invalid || copyAction === empty) {
                copyAction = CopyValueAction(clipboard, handler, 1)
                composerImpl.m0(copyAction)
              }
              onClick = copyAction as () -> Unit
              composerImpl.p(false)
            } else {
              composerImpl.b0(-520197852)
              composerImpl.p(false)
              onClick = null
            }
            val value = handler.value
            wifiItems.add(SettingsItem(label, value, iconRes, onClick, 16))
          }
          // Closes the group opened by b0(1914965897) before the WI-FI loops.
          composerImpl.p(false)
          val wifiSection = SettingsSection("WI-FI", wifiItems)
          val supportEntries = ArrayList<ActionHandler2>()
          for (entry in entries) {
            val handler = entry as ActionHandler2
            if (listOf(R.string.grill_settings_contact_support, R.string.grill_settings_user_manual).contains(handler.labelRes)) {
              supportEntries.add(handler)
            }
          }
          val supportItems = ArrayList<SettingsItem>(supportEntries.size)
          for (handler in supportEntries) {
            val label = context.getString(handler.labelRes)
            val icon = handler.iconRes
            val iconRes: Int? = if (icon != -1) icon else null
            val labelRes = handler.labelRes
            val onClick: (() -> Unit)?
            if (labelRes == R.string.grill_settings_contact_support) {
              // SUPPORT items carry an empty value string. contact_support and user_manual each
              // get a SupportLinkAction over the context, built with 11 and 12 respectively, and
              // rebuilt when h(context) reports a change.
              composerImpl.b0(-1481878680)
              val contextChanged = composerImpl.h(context)
              var linkAction = composerImpl.P()
              if (contextChanged || linkAction === empty) {
                linkAction = SupportLinkAction(context, 11)
                composerImpl.m0(linkAction)
              }
              onClick = linkAction as () -> Unit
              composerImpl.p(false)
            } else if (labelRes == R.string.grill_settings_user_manual) {
              composerImpl.b0(-1481358717)
              val contextChanged = composerImpl.h(context)
              var linkAction = composerImpl.P()
              if (contextChanged || linkAction === empty) {
                linkAction = SupportLinkAction(context, 12)
                composerImpl.m0(linkAction)
              }
              onClick = linkAction as () -> Unit
              composerImpl.p(false)
            } else {
              composerImpl.b0(-1481225883)
              composerImpl.p(false)
              onClick = null
            }
            supportItems.add(SettingsItem(label, "", iconRes, onClick, 16))
          }
          // Sections keep the fixed order NAME, ABOUT, WI-FI, SUPPORT, and any section without
          // items is dropped. For example, a list holding only a firmware entry and a wifi_network
          // entry yields just ABOUT and WI-FI.
          val allSections = listOf(nameSection, aboutSection, wifiSection, SettingsSection("SUPPORT", supportItems))
          val nonEmptySections = ArrayList<Any?>()
          for (section in allSections) {
            if (!section.items.isEmpty()) {
              nonEmptySections.add(section)
            }
          }
          // Closes the group opened by b0(-2476656) on the non-empty path.
          composerImpl.p(false)
          sections = nonEmptySections
        }
        // settingsList receives the sections and a full-width modifier in both the empty and the
        // non-empty case.
        ComposeCards.settingsList(sections, B0_2.d(EmptyModifier.instance, 1.0f), composerImpl, 48)
      } else {
        composerImpl.V()
      }
      Unit
    }
    // Case 9 has no skip check, so it always builds a filling box with a support link and the
    // pairing footer. p3 is only cast to Int and its value is not used.
    9 -> {
      val composer = p2 as m_2
      p3 as Int
      val modifier = EmptyModifier.instance
      val fillMax = B0_2.c
      val measurePolicy = n_2.d(Alignments.topStart, false)
      val composerImpl = composer as r_2
      val keyHash = composerImpl.T.hashCode()
      val localMap = composerImpl.l()
      val materialized = ModifierMaterializer.materialize(composer, fillMax)
      val factory = ComposeNodeSetters.nodeFactory
      composerImpl.f0()
      if (composerImpl.S) {
        composerImpl.k(factory)
      } else {
        composerImpl.p0()
      }
      t_2.I(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
      t_2.I(composer, localMap, ComposeNodeSetters.setCompositionLocalMap)
      t_2.w(composer, keyHash, ComposeNodeSetters.setCompositeKeyHash)
      t_2.E(composer, ComposeNodeSetters.reconcileNode)
      t_2.I(composer, materialized, ComposeNodeSetters.setModifier)
      val label = ComposeHelpers.stringResource(R.string.dashboard_menu_support, composer)
      val color = AppColors.accent
      // Only the top edge is given a non-zero padding, AppDimens.topSpacing.
      val padded = b_2.F(modifier, 0.0f, AppDimens.topSpacing, 0.0f, 0.0f, 13)
      val viewModel = capturedFirst as LandingViewModel
      val viewModelChanged = composerImpl.h(viewModel)
      val context = capturedSecond as Context
      val invalid = viewModelChanged or composerImpl.h(context)
      var onClick = composerImpl.P()
      // LandingAction is rebuilt when the view model or the context changes, so the link acts on
      // the current pair.
      if (invalid || onClick === androidx.compose.runtime.l.a) {
        onClick = LandingAction(viewModel, context, 1)
        composerImpl.m0(onClick)
      }
      ComposeCards.linkText(padded, label, color, null, onClick as () -> Unit, null, composer, 0, 40)
      PairingFooter.footer(null, false, composer, 0, 3)
      // Closes the box node opened with f0(), after both the link and the footer are placed in it.
      composerImpl.p(true)
      Unit
    }
    // Case 11 nests a shadowed, rounded column inside a box and places one dropdown menu item in
    // it. Clicking the item runs an action built from the two captured Boolean states.
    11 -> {
      val composer = p2 as m_2
      val changed = p3 as Int
      val shouldRender = (changed and 0x11) != 16
      val composerImpl = composer as r_2
      if (composerImpl.S(changed and 1, shouldRender)) {
        val modifier = EmptyModifier.instance
        val boxModifier = b_2.B(B0_2.n(modifier, 200f), 10f)
        val measurePolicy = n_2.d(Alignments.topStart, false)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
        val factory = ComposeNodeSetters.nodeFactory
        composerImpl.f0()
        if (composerImpl.S) {
          composerImpl.k(factory)
        } else {
          composerImpl.p0()
        }
        val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
        t_2.I(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocalMap = ComposeNodeSetters.setCompositionLocalMap
        t_2.I(composerImpl, localMap, setLocalMap)
        val keyHashValue: Int = keyHash
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        t_2.w(composerImpl, keyHashValue, setKeyHash)
        val reconcile = ComposeNodeSetters.reconcileNode
        t_2.E(composerImpl, reconcile)
        val setModifier = ComposeNodeSetters.setModifier
        t_2.I(composerImpl, materialized, setModifier)
        val cornerRadius = 16f
        // The same 16f corner radius is used for the shadow shape, the surface background and the
        // clip, so the three outlines line up.
        val shadowed = DrawModifiers.shadow(modifier, 5f, CornerShapes.rounded(cornerRadius), 28)
        val columnPolicy = u_2.a(h_2.c, Alignments.start, composerImpl, 0)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocalMap = composerImpl.l()
        val columnMaterialized = ModifierMaterializer.materialize(composerImpl, shadowed)
        composerImpl.f0()
        if (composerImpl.S) {
          composerImpl.k(factory)
        } else {
          composerImpl.p0()
        }
        t_2.I(composerImpl, columnPolicy, setMeasurePolicy)
        t_2.I(composerImpl, columnLocalMap, setLocalMap)
        // For the inner column, the key hash and the reconcile step are applied together through
        // applyKeyHash, rather than with the separate t_2.w and t_2.E calls used for the outer
        // box.
        NodeUpdates.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, reconcile)
        t_2.I(composerImpl, columnMaterialized, setModifier)
        val itemModifier = B0_2.d(DrawModifiers.clip(y_2.f(modifier, ColorValues.surface, CornerShapes.rounded(cornerRadius)),
          CornerShapes.rounded(cornerRadius)), 1.0f)
        val itemContent = MenuContent.itemContent
        var onClick = composerImpl.P()
        // The action is created only when P() returns the sentinel and checks no inputs. It
        // therefore keeps the state objects captured on the first run.
        if (onClick === androidx.compose.runtime.l.a) {
          val firstState = capturedFirst as Z<Boolean>
          val secondState = capturedSecond as Z<Boolean>
          onClick = ToggleStateAction(firstState, secondState, 3)
          composerImpl.m0(onClick)
        }
        MenuItems.dropdownMenuItem(itemContent, onClick as () -> Unit, itemModifier, null, null, false, null, null, composerImpl, 54, 504)
        // The two p(true) calls close the column and then the outer box, in reverse order of
        // opening.
        composerImpl.p(true)
        composerImpl.p(true)
      } else {
        composerImpl.V()
      }
      Unit
    }
    // Case 12 renders one slot of a controller list at index p1. It shows a ControllerGroup card
    // while the index is within capturedFirst, and a placeholder past its end.
    12 -> {
      val index = p1 as Int
      val composer = p2 as m_2
      var changed = p3 as Int
      if ((changed and 6) == 0) {
        // This uses the same flag logic as case 3, but it tests the index with d(index).
        changed = changed or (if ((composer as r_2).d(index)) 4 else 2)
      }
      val shouldRender = (changed and 0x13) != 18
      val composerImpl = composer as r_2
      if (composerImpl.S(changed and 1, shouldRender)) {
        val groups = capturedFirst as List<Any?>
        // For example, with three groups, index 2 shows a card and index 3 shows the placeholder.
        // Each branch uses its own group key, so switching between them counts as different
        // content.
        if (index < groups.size) {
          composerImpl.b0(2068964893)
          val group = groups[index] as ControllerGroup
          val onSelect = capturedSecond as Function1<Any?, Unit>
          // The select action is rebuilt when the callback, the list or the index changed, so a
          // handler never keeps an outdated index.
          val invalid = composerImpl.f(onSelect) or composerImpl.f(groups) or ((changed and 0xe) == 4)
          var onClick = composerImpl.P()
          if (invalid || onClick === androidx.compose.runtime.l.a) {
            onClick = SelectItemAction(onSelect, groups, index, 3)
            composerImpl.m0(onClick)
          }
          ControllerSelectorKt.controllerCard(group, onClick as () -> Unit, null, composerImpl, 0)
          composerImpl.p(false)
        } else {
          composerImpl.b0(2069236112)
          ControllerSelectorKt.controllerPlaceholder(null, composerImpl, 0)
          composerImpl.p(false)
        }
      } else {
        composerImpl.V()
      }
      Unit
    }
    // Case 13 stores the SSID, password and UUID in PairingSession with isManualEntry set to
    // false, then calls capturedSecond. capturedFirst is not used in this case.
    13 -> {
      val ssid = p1 as String
      val password = p2 as String
      val uuid = p3 as String
      PairingSession.grillWifiSsid = ssid
      PairingSession.grillWifiPassword = password
      PairingSession.grillUUID = uuid
      PairingSession.isManualEntry = false
      // The log line includes only the ssid and uuid, not the password.
      Timber.a.a(z2_2.i("QR code data stored: ssid=", ssid, ", uuid=", uuid))
      (capturedSecond as () -> Unit).invoke()
      Unit
    }
    // Case 14 lays out a help screen in the given column scope. It shows an illustration, then a
    // weighted element, then two full-width buttons that run capturedFirst and capturedSecond.
    14 -> {
      val scope = p1 as w_2
      val composer = p2 as m_2
      var changed = p3 as Int
      if ((changed and 6) == 0) {
        changed = changed or (if ((composer as r_2).f(scope)) 4 else 2)
      }
      val shouldRender = (changed and 0x13) != 18
      val composerImpl = composer as r_2
      if (composerImpl.S(changed and 1, shouldRender)) {
        val modifier = EmptyModifier.instance
        // The column modifier starts from w_2.a on the scope and adds AppDimens.screenPadding. Its
        // children are centered horizontally.
        val columnModifier = b_2.D(w_2.a(scope, B0_2.c), AppDimens.screenPadding, 0.0f, 2)
        val horizontalAlignment = Alignments.centerHorizontally
        val columnPolicy = u_2.a(h_2.c, horizontalAlignment, composerImpl, 48)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        val factory = ComposeNodeSetters.nodeFactory
        composerImpl.f0()
        if (composerImpl.S) {
          composerImpl.k(factory)
        } else {
          composerImpl.p0()
        }
        t_2.I(composerImpl, columnPolicy, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composerImpl, localMap, ComposeNodeSetters.setCompositionLocalMap)
        t_2.w(composerImpl, keyHash, ComposeNodeSetters.setCompositeKeyHash)
        t_2.E(composerImpl, ComposeNodeSetters.reconcileNode)
        t_2.I(composerImpl, materialized, ComposeNodeSetters.setModifier)
        y_2.c(PainterResources.painterResource(R.drawable.help_illustration, composerImpl, 0), ComposeHelpers.stringResource(R.string.help_image_description, composerImpl),
          b_2.j(B0_2.d(modifier, 1.0f), 1.5625f), null, null, 0.0f,
          null, composerImpl, 392, 120)
        if (!(1.0f > 0.0)) {
          Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // h0_2 receives the same weight 1.0f that the check just above requires to be greater than
        // zero.
        b_2.g(composerImpl, h0_2(1.0f, true))
        val label = ComposeHelpers.stringResource(R.string.name_hint, composerImpl)
        val buttonModifier = B0_2.d(modifier, 1.0f)
        val color = AppColors.accent
        // The first button shows the name_hint string and runs capturedFirst. The second button's
        // label comes from spacedString with pairing_second_action, and that button runs
        // capturedSecond.
        ComposeCards.actionButton(label, buttonModifier, capturedFirst as () -> Unit, false, false, false, color, 0L, 0L, 0L, 0L, false, null, null,
          null, null, false, composerImpl, 48, 0, 131000)
        ComposeCards.actionButton(ComposeGroups.spacedString(modifier, 16f, composerImpl, R.string.pairing_second_action, composerImpl), B0_2.d(modifier, 1.0f), capturedSecond as () -> Unit, false, false, true, 0L,
          0L, 0L, color, 0L, false, null, null, null, null, false, composerImpl, 196656, 0, 130520)
        composerImpl.p(true)
      } else {
        composerImpl.V()
      }
      Unit
    }
    else -> {
      // The default branch keeps one ContentBuilder across runs. On each render it refills the
      // builder's items from the captured builder function and shows them with the captured
      // ContentState.
      val composer = p2 as m_2
      val changed = p3 as Int
      val shouldRender = (changed and 0x11) != 16
      val composerImpl = composer as r_2
      if (composerImpl.S(changed and 1, shouldRender)) {
        var remembered = composerImpl.P()
        if (remembered === androidx.compose.runtime.l.a) {
          remembered = ContentBuilder()
          composerImpl.m0(remembered)
        }
        val builder = remembered as ContentBuilder
        // The items are cleared before capturedFirst fills them again, because the builder
        // persists across runs. Without this, each run would append duplicates to the earlier
        // items.
        builder.items.clear()
        (capturedFirst as Function1<ContentBuilder, Any?>).invoke(builder)
        builder.Content(capturedSecond as ContentState, composerImpl, 0)
      } else {
        composerImpl.V()
      }
      Unit
    }
  }
}
