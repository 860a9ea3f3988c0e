/*
 * Declares the static field list for a digital-guide entry: __typename, cta, media, subtitle and
 * title. The cta entry nests __typename plus a fragment on DigitalGuideCta that reuses
 * ButtonLinkFields.fields. The media entry nests __typename plus a fragment on Assets that reuses
 * ServiceEndpointFields.fields.
 */
package app.fragments;

import java.util.List;

import graphql.HashUtils;
import id.r_2;
import app.graphql.schema.ContentTypes;
import app.graphql.schema.DeviceTypes;
import app.graphql.schema.SchemaTypes;
import u5.k;
import u5.q_2;
import W7.e_2;
import z4.u_2;

public abstract class DigitalGuideFields2 {
    public static final List fields = u_2.V(new k[]{
        new k("__typename", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("cta", e_2.b(DeviceTypes.RENDAREN_CTA), "requiredCta", r_2.a, r_2.a, u_2.V(new q_2[]{
            new k("__typename", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
            HashUtils.buildFragment(ButtonLinkFields.fields, "selections", "DigitalGuideCta", u_2.U("DigitalGuideCta"), ButtonLinkFields.fields)
        })),
        new k("media", e_2.b(ContentTypes.ASSETS), "requiredMedia", r_2.a, r_2.a, u_2.V(new q_2[]{
            new k("__typename", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
            HashUtils.buildFragment(ServiceEndpointFields.fields, "selections", "Assets", u_2.U("Assets"), ServiceEndpointFields.fields)
        })),
        new k("subtitle", e_2.b(SchemaTypes.stringType), "requiredSubtitle", r_2.a, r_2.a, r_2.a),
        new k("title", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a)
    });
}
