/*
 * Declares the static field list for one digital-guide slide: __typename, cta, skipCta,
 * description, title and a value list of bullets. Both CTA entries nest __typename and a
 * DigitalGuideCta selection over ButtonLinkFields.fields. Only cta has a second name in the third
 * argument.
 */
package app.fragments;

import java.util.List;

import graphql.HashUtils;
import id.r_2;
import app.graphql.schema.DeviceTypes;
import app.graphql.schema.SchemaTypes;
import u5.k;
import u5.l;
import u5.q_2;
import W7.e_2;
import z4.u_2;

public abstract class DigitalGuideSlideFields {
    public static final List fields = u_2.V(new k[]{
        new k("__typename", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("cta", e_2.b(DeviceTypes.RENDAREN_CTA), "requiredCta", r_2.a, r_2.a, u_2.V(new q_2[]{
            new k("__typename", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
            HashUtils.buildFragment(ButtonLinkFields.fields, "selections", "DigitalGuideCta", u_2.U("DigitalGuideCta"), ButtonLinkFields.fields)
        })),
        new k("skipCta", DeviceTypes.RENDAREN_CTA, null, r_2.a, r_2.a, u_2.V(new q_2[]{
            new k("__typename", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
            new l("DigitalGuideCta", u_2.U("DigitalGuideCta"), ButtonLinkFields.fields)
        })),
        new k("description", SchemaTypes.stringType, null, r_2.a, r_2.a, r_2.a),
        new k("title", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("value", e_2.b(e_2.a(e_2.b(DeviceTypes.RENDAREN_BULLET))), null, r_2.a, r_2.a, u_2.V(new k[]{
            new k("title", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
            new k("description", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a)
        }))
    });
}
