/*
 * Dispatches on a fixed integer kind to one of many two-argument bodies behind a single invoke.
 * Kinds 0 through 8 take a composer and a changed-bit int, then call icon and layout helpers.
 * Kinds 9 to 12 query an IntrinsicMeasurable at a given size, and 13 reads a held state value.
 * Kinds 14 onward turn text, style and geometry objects into plain scalars or lists, several
 * through Savers with a SaverScope. Any kind above 28, or any negative kind, reaches the default
 * branch, which expects a SaverScope and a TextUnit. Each kind must get its matching argument
 * types, or the casts throw ClassCastException.
 */
package app.ui.content2;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.T0_2;

import app.compose.lambda.IconToggleButtonKt;
import app.compose.lambda.StateHolder;
import app.compose.lambda.StateValue;
import app.markdown.AppColors;
import app.markdown.AppTextStyle;
import app.markdown.TypographyStyles;
import app.runtime2.Unit;

import com.google.android.gms.internal.measurement.b2_2;

import com.landevo.app.R;
import draw.RotateModifiers;
import font.FontStyle;
import font.FontSynthesis;
import font.FontWeight;
import functions.Function2;
import geometry.OffsetKt;
import graphics.Color;
import graphics.Shadow;
import graphics.SolidColor;
import hashing.HashUtils;

import java.util.ArrayList;
import java.util.List;

import layout.ContentScales;
import layout.IntrinsicMeasurable;
import node.NodeCallback;
import node.NodeConstructor;
import node.NodeOperations;
import node.NodeSetter;
import paths.PathBuilder;
import resources.MathUtils;
import saveable.SaverScope;
import style.BaselineShift;
import style.LineBreak;
import style.TextAlign;
import style.TextDecoration;
import style.TextDirection;
import style.TextGeometricTransform;
import style.TextIndent;
import support.AdapterUtils;
import d1.AnnotatedString;
import text.Range;
import text.Savers;
import text.TaggedValue;
import text.TextRange;
import text.ValueSaver;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import units.TextUnit;
import units.TextUnitType;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

// Several two-argument lambdas merged into one class; kind selects the body.
public final class ComposeLambda implements Function2 {
   /**
    * Set once at construction and never reassigned, so every invoke on one instance takes the same
    * branch.
    */
   public final int kind;

   public ComposeLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The modifier companion is used by kinds 5 to 8, and unit is the return value of kinds 0 to
      // 8; the conversion kinds use neither.
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)first;
         int changed = (Integer)second;
         // Bits 0 and 1 of changed are tested together, and only the pattern 2 in those bits gives
         // false. For example changed 6 (binary 110) masks to 2 and gives false; changed 7 masks
         // to 3 and gives true, with forceFlag 1.
         boolean shouldRender = (changed & 3) != 2;
         int forceFlag = changed & 1;
         androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2)composer;
         if (impl.S(forceFlag, shouldRender)) {
            IconToggleButtonKt.vectorIcon(com.bumptech.glide.c_2.s(), AdapterUtils.stringResource(R.string.confirm_label, impl), null, AppColors.primaryIconColor, impl, 0, 4);
         } else {
            // When the check above returns false, the icon call is skipped and only V() runs;
            // every composer kind follows this same either-or shape.
            impl.V();
         }
         return unit;
      }
      case 1: {
         androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)first;
         int changed = (Integer)second;
         boolean shouldRender = (changed & 3) != 2;
         androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2)composer;
         if (impl.S(changed & 1, shouldRender)) {
            // Unlike the vector kinds, this one loads a drawable through painterResource with the
            // composer and passes the result to painterIcon.
            IconToggleButtonKt.painterIcon(MathUtils.painterResource(R.drawable.ic_filter, impl, 0), AdapterUtils.stringResource(R.string.filter_description, impl), null, AppColors.primaryIconColor, impl, 8, 4);
         } else {
            impl.V();
         }
         return unit;
      }
      case 2: {
         androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)first;
         int changed = (Integer)second;
         boolean shouldRender = (changed & 3) != 2;
         int forceFlag = changed & 1;
         androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2)composer;
         if (impl.S(forceFlag, shouldRender)) {
            // Kinds 2 and 3 have the same body. They differ from kind 0 only in tinting with
            // Color.contentColor and passing 3072 instead of 0.
            IconToggleButtonKt.vectorIcon(com.bumptech.glide.c_2.s(), AdapterUtils.stringResource(R.string.confirm_label, impl), null, Color.contentColor, impl, 3072, 4);
         } else {
            impl.V();
         }
         return unit;
      }
      case 3: {
         androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)first;
         int changed = (Integer)second;
         boolean shouldRender = (changed & 3) != 2;
         int forceFlag = changed & 1;
         androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2)composer;
         if (impl.S(forceFlag, shouldRender)) {
            IconToggleButtonKt.vectorIcon(com.bumptech.glide.c_2.s(), AdapterUtils.stringResource(R.string.confirm_label, impl), null, Color.contentColor, impl, 3072, 4);
         } else {
            impl.V();
         }
         return unit;
      }
      case 4: {
         androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)first;
         int changed = (Integer)second;
         boolean shouldRender = (changed & 3) != 2;
         int forceFlag = changed & 1;
         androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2)composer;
         if (impl.S(forceFlag, shouldRender)) {
            // Kind 4 opens three blocks in turn, each with f0() and a later p(true): an outer one,
            // an inner one holding an image, and a third holding the title and body text. An arrow
            // icon comes before the last p(true).
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = B0_2.d(companion, 1.0F);
            androidx.compose.foundation.layout.d_2 rowArrangement = androidx.compose.foundation.layout.h_2.g;
            VerticalAlignment centerVertically = Alignments.centerVertically;
            androidx.compose.foundation.layout.x0_2 rowPolicy = androidx.compose.foundation.layout.w0_2.a(rowArrangement, centerVertically,
                  impl, 54);
            // The key hash is read from impl.T before the block starts and applied later through
            // setCompositeKeyHash. Long.hashCode folds the 64-bit value to an int as the high half
            // XOR the low half; for example 0x0000000100000002 gives 3.
            int rowHash = Long.hashCode(impl.T);
            androidx.compose.runtime.j0_2 rowLocals = impl.l();
            Modifier rowContent = ComposedModifiers.materialize(impl, rowModifier);
            NodeConstructor constructor = NodeOperations.constructor;
            impl.f0();
            // This impl.S is a field, not the S(int, boolean) check used above; it chooses between
            // k(constructor) and p0().
            if (impl.S) {
               impl.k(constructor);
            } else {
               impl.p0();
            }

            // The outer block applies its four setters in this order: measure policy, locals, key
            // hash, then modifier. The other two blocks repeat the order but apply the key hash
            // through HashUtils.updateCompositeKeyHash instead of the separate w and E calls.
            NodeSetter setMeasurePolicy = NodeOperations.setMeasurePolicy;
            androidx.compose.runtime.t_2.I(impl, rowPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeOperations.setCompositionLocals;
            androidx.compose.runtime.t_2.I(impl, rowLocals, setLocals);
            Integer rowHashValue = rowHash;
            NodeSetter setKeyHash = NodeOperations.setCompositeKeyHash;
            androidx.compose.runtime.t_2.w(impl, rowHashValue, setKeyHash);
            NodeCallback keyHashCallback = NodeOperations.keyHashCallback;
            androidx.compose.runtime.t_2.E(impl, keyHashCallback);
            NodeSetter setModifier = NodeOperations.setModifier;
            androidx.compose.runtime.t_2.I(impl, rowContent, setModifier);

            // Inner row: image followed by the text column.
            FillElement fill = B0_2.b;
            // The inner block differs from the outer one by using h_2.a instead of h_2.g, passing
            // 48 instead of 54, and taking the fill element B0_2.b as its modifier.
            androidx.compose.foundation.layout.x0_2 innerPolicy = androidx.compose.foundation.layout.w0_2.a(androidx.compose.foundation.layout.h_2.a,
                  centerVertically, impl, 48);
            int innerHash = Long.hashCode(impl.T);
            androidx.compose.runtime.j0_2 innerLocals = impl.l();
            Modifier innerContent = ComposedModifiers.materialize(impl, fill);
            impl.f0();
            if (impl.S) {
               impl.k(constructor);
            } else {
               impl.p0();
            }

            androidx.compose.runtime.t_2.I(impl, innerPolicy, setMeasurePolicy);
            androidx.compose.runtime.t_2.I(impl, innerLocals, setLocals);
            HashUtils.updateCompositeKeyHash(innerHash, impl, setKeyHash, impl, keyHashCallback);
            androidx.compose.runtime.t_2.I(impl, innerContent, setModifier);
            // The image is the first child emitted in the inner block, so it comes before the text
            // block built next.
            androidx.compose.foundation.y_2.c(MathUtils.painterResource(R.drawable.ic_probe_temperature, impl, 0), AdapterUtils.stringResource(R.string.probe_temperature_label, impl),
                  B0_2.f(B0_2.n(companion, 60), 64), null, ContentScales.imageScale, 0.0F, null, impl, 24968, 104);

            // spacing is used twice: as the argument to b_2.D for the text block's modifier, and
            // as the fourth float passed to b_2.F for the title. Changing it therefore affects
            // both.
            float spacing = 8;
            Modifier columnModifier = androidx.compose.foundation.layout.b_2.D(companion, spacing, 0.0F, 2);
            androidx.compose.foundation.layout.v_2 columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.c,
                  Alignments.start, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            androidx.compose.runtime.j0_2 columnLocals = impl.l();
            Modifier columnContent = ComposedModifiers.materialize(impl, columnModifier);
            impl.f0();
            if (impl.S) {
               impl.k(constructor);
            } else {
               impl.p0();
            }

            androidx.compose.runtime.t_2.I(impl, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.t_2.I(impl, columnLocals, setLocals);
            HashUtils.updateCompositeKeyHash(columnHash, impl, setKeyHash, impl, keyHashCallback);
            androidx.compose.runtime.t_2.I(impl, columnContent, setModifier);
            // The title is emitted before the body text, both after the text block's setters, so
            // the title comes first.
            String title = AdapterUtils.stringResource(R.string.content_section_title, impl);
            AppTextStyle titleStyle = AppTextStyle.H5;
            long textColor = Color.contentColor;
            TypographyStyles.styledText(title, androidx.compose.foundation.layout.b_2.F(companion, 0.0F, 0.0F, 0.0F, spacing, 7), textColor, 0, titleStyle,
                  0, false, false, impl, 25008, 232);
            TypographyStyles.bodyText(AdapterUtils.stringResource(R.string.content_body, impl), null, 0L, 0, false, 0, null, 0, impl, 0, 254);
            // There are three p(true) calls in kind 4, one for each of the three f0() calls above.
            // Two sit here, and the third follows the arrow icon.
            impl.p(true);
            impl.p(true);

            // Arrow icon is built once and cached.
            ImageVector arrowIcon = b2_2.a;
            // The cache is the static field b2_2.a, so the first invocation of kind 4 in the
            // process builds the vector and later ones reuse it.
            if (arrowIcon == null) {
               // Path trace in the 24 by 24 viewport: start at (12, 4), step to (10.59, 5.41), go
               // to (16.17, 11) and then across to (4, 11). Next come (4, 13), (16.17, 13),
               // (10.59, 18.59) and (12, 20). The relative step of (8, -8) reaches the tip at (20,
               // 12), and close returns to (12, 4). The result is a filled arrow pointing right.
               ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                     0, true, 96);
               int fillType = VectorDefaults.fillType;
               SolidColor fillColor = new SolidColor(Color.black);
               PathBuilder path = new PathBuilder(1);
               path.moveTo(12.0F, 4.0F);
               path.relativeLineTo(-1.41F, 1.41F);
               path.lineTo(16.17F, 11.0F);
               path.horizontalLineTo(4.0F);
               path.relativeVerticalLineTo(2.0F);
               path.relativeHorizontalLineTo(12.17F);
               path.relativeLineTo(-5.58F, 5.59F);
               path.lineTo(12.0F, 20.0F);
               path.relativeLineTo(8.0F, -8.0F);
               path.close();
               ImageVectorBuilder.addPath(builder, path.nodes, fillColor);
               arrowIcon = builder.build();
               b2_2.a = arrowIcon;
            }

            // The rotate call turns the right-pointing arrow by -45 degrees, so it is drawn
            // pointing up and to the right. It shares textColor with the title.
            IconToggleButtonKt.vectorIcon(arrowIcon, AdapterUtils.stringResource(R.string.expand_description, impl),
                  RotateModifiers.rotate(androidx.compose.foundation.layout.b_2.B(companion, 10), -45.0F), textColor, impl, 3072, 0);
            impl.p(true);
         } else {
            impl.V();
         }
         return unit;
      }
      case 5: {
         androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)first;
         int changed = (Integer)second;
         boolean shouldRender = (changed & 3) != 2;
         int forceFlag = changed & 1;
         androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2)composer;
         if (impl.S(forceFlag, shouldRender)) {
            // Kind 5 emits no icon or text; it only passes B0_2.k(modifier, 27) to n_2.a.
            androidx.compose.foundation.layout.n_2.a(B0_2.k(modifier, 27), impl, 6);
         } else {
            impl.V();
         }
         return unit;
      }
      case 6: {
         androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)first;
         int changed = (Integer)second;
         boolean shouldRender = (changed & 3) != 2;
         int forceFlag = changed & 1;
         androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2)composer;
         if (impl.S(forceFlag, shouldRender)) {
            // Kinds 6 and 7 have the same body: the c_2.t() icon with the cancel_label
            // description, the primary tint, and B0_2.k with 24 as its modifier.
            ImageVector icon = com.bumptech.glide.c_2.t();
            String description = AdapterUtils.stringResource(R.string.cancel_label, impl);
            long tint = AppColors.primaryIconColor;
            IconToggleButtonKt.vectorIcon(icon, description, B0_2.k(modifier, 24), tint, impl, 384, 0);
         } else {
            impl.V();
         }
         return unit;
      }
      case 7: {
         androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)first;
         int changed = (Integer)second;
         boolean shouldRender = (changed & 3) != 2;
         int forceFlag = changed & 1;
         androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2)composer;
         if (impl.S(forceFlag, shouldRender)) {
            ImageVector icon = com.bumptech.glide.c_2.t();
            String description = AdapterUtils.stringResource(R.string.cancel_label, impl);
            long tint = AppColors.primaryIconColor;
            IconToggleButtonKt.vectorIcon(icon, description, B0_2.k(modifier, 24), tint, impl, 384, 0);
         } else {
            impl.V();
         }
         return unit;
      }
      case 8: {
         androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)first;
         int changed = (Integer)second;
         boolean shouldRender = (changed & 3) != 2;
         int forceFlag = changed & 1;
         androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2)composer;
         if (impl.S(forceFlag, shouldRender)) {
            // This is the only icon call here with a null description. It uses the secondary tint
            // and passes 18 where kinds 6 and 7 pass 24.
            ImageVector icon = android.support.v4.media.session.b_2.o();
            long tint = AppColors.secondaryIconColor;
            IconToggleButtonKt.vectorIcon(icon, null, B0_2.k(modifier, 18), tint, impl, 432, 0);
         } else {
            impl.V();
         }
         return unit;
      }
      case 9:
         // Kinds 9 to 12 forward the int size to the matching IntrinsicMeasurable query and return
         // the boxed int result.
         return ((IntrinsicMeasurable)first).minIntrinsicWidth((Integer)second);
      case 10:
         return ((IntrinsicMeasurable)first).maxIntrinsicWidth((Integer)second);
      case 11:
         return ((IntrinsicMeasurable)first).minIntrinsicHeight((Integer)second);
      case 12:
         return ((IntrinsicMeasurable)first).maxIntrinsicHeight((Integer)second);
      case 13:
         // first is ignored. second must be a StateHolder whose state currentValue is a T0_2, and
         // the value from getValue() must be a StateValue.
         return (StateValue)((T0_2)((StateHolder)second).state.currentValue).getValue();
      // The remaining cases convert values into saveable form.
      case 14: {
         // The list layout is fixed at [text, saved annotations]; the annotations go through
         // rangeListSaver with the same scope.
         Object[] values = new Object[2];
         SaverScope scope = (SaverScope)first;
         AnnotatedString annotated = (AnnotatedString)second;
         values[0] = annotated.text;
         io.sentry.clientreport.d_2 listSaver = Savers.rangeListSaver;
         values[1] = Savers.save(annotated.annotations, listSaver, scope);
         return AdapterUtils.listOf(values);
      }
      case 15:
         // Only the int mask of the decoration is kept.
         return ((TextDecoration)second).mask;
      case 16: {
         // The order is scaleX then skewX, boxed as Float. For example, scaleX 1.0 with skewX 0.25
         // becomes [1.0, 0.25].
         Float[] values = new Float[2];
         TextGeometricTransform transform = (TextGeometricTransform)second;
         values[0] = transform.scaleX;
         values[1] = transform.skewX;
         return AdapterUtils.listOf(values);
      }
      case 17: {
         Object[] values = new Object[2];
         SaverScope scope = (SaverScope)first;
         TextIndent indent = (TextIndent)second;
         // Each indent is a packed long, wrapped in a new TextUnit so textUnitSaver can take it.
         // The first line is saved first, then the rest line.
         long firstLine = indent.firstLine;
         TextUnit firstLineUnit = new TextUnit(firstLine);
         ValueSaver unitSaver = Savers.textUnitSaver;
         values[0] = Savers.save(firstLineUnit, unitSaver, scope);
         values[1] = Savers.save(new TextUnit(indent.restLine), unitSaver, scope);
         return AdapterUtils.listOf(values);
      }
      case 18:
         return ((FontWeight)second).weight;
      case 19: {
         Object[] values = new Object[2];
         SaverScope scope = (SaverScope)first;
         TaggedValue tagged = (TaggedValue)second;
         // The tag is stored as it is; only the value goes through taggedValueSaver.
         values[0] = tagged.tag;
         io.sentry.clientreport.d_2 taggedSaver = Savers.taggedValueSaver;
         values[1] = Savers.save(tagged.value, taggedSaver, scope);
         return AdapterUtils.listOf(values);
      }
      case 20:
         return ((BaselineShift)second).multiplier;
      case 21: {
         SaverScope scope = (SaverScope)first;
         List ranges = (List)second;
         // The output has the same size and order as the input, with each Range saved through
         // rangeSaver. An empty input list gives an empty output list.
         ArrayList saved = new ArrayList<>(ranges.size());
         int size = ranges.size();
         for(int index = 0; index < size; index++) {
            saved.add(Savers.save((Range)ranges.get(index), Savers.rangeSaver, scope));
         }

         return saved;
      }
      case 22: {
         Integer[] values = new Integer[2];
         TextRange range = (TextRange)second;
         // The packed long holds two ints. The upper 32 bits go first and the lower 32 bits
         // second, so 0x0000000300000007 becomes [3, 7].
         values[0] = (int)(range.packedValue >> 32);
         values[1] = (int)(0xffffffffL & range.packedValue);
         return AdapterUtils.listOf(values);
      }
      case 23: {
         Object[] values = new Object[3];
         SaverScope scope = (SaverScope)first;
         Shadow shadow = (Shadow)second;
         long color = shadow.color;
         // Color and offset are wrapped in their value types and saved through their own savers,
         // while blurRadius is kept raw. The result is [color, offset, blur].
         values[0] = Savers.save(new Color(color), Savers.colorSaver, scope);
         values[1] = Savers.save(OffsetKt.Offset(shadow.offset), Savers.offsetSaver, scope);
         values[2] = shadow.blurRadius;
         return AdapterUtils.listOf(values);
      }
      case 24:
         // Kinds 24 to 28, like 15, 18 and 20, keep only one field of the style object.
         return ((TextAlign)second).value;
      case 25:
         return ((TextDirection)second).value;
      case 26:
         return ((LineBreak)second).value;
      case 27:
         return ((FontStyle)second).value;
      case 28:
         return ((FontSynthesis)second).value;
      default: {
         SaverScope scope = (SaverScope)first;
         TextUnit textUnit = (TextUnit)second;
         long unspecified = TextUnit.UNSPECIFIED;
         Object saved;
         // A unit equal to TextUnit.UNSPECIFIED is stored as Boolean.FALSE rather than a list. Any
         // other unit becomes [value, saved type], with both parts unpacked from packedValue.
         if (textUnit != null && TextUnit.sameValue(textUnit.packedValue, unspecified)) {
            saved = Boolean.FALSE;
         } else {
            Object[] values = new Object[2];
            values[0] = TextUnit.valueOf(textUnit.packedValue);
            long type = TextUnit.typeOf(textUnit.packedValue);
            values[1] = Savers.save(new TextUnitType(type), Savers.textUnitTypeSaver, scope);
            saved = AdapterUtils.listOf(values);
         }

         return saved;
      }
      }
   }
}
