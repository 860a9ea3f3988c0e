/*
 * Builds one static list of field entries for asset content: collection slug, background colour,
 * three headline strings and an images list. Only images carries a nested selection, which pairs a
 * __typename entry with a fragment on the Assets type built from ServiceEndpointFields.fields. Any
 * change to that list therefore also changes what is selected under images here.
 */
package app.fragments;

import java.util.List;

import graphql.HashUtils;
import id.r_2;
import app.graphql.schema.ContentTypes;
import app.graphql.schema.SchemaTypes;
import u5.k;
import u5.q_2;
import W7.e_2;
import z4.u_2;

public abstract class AssetsFields {
    public static final List fields = u_2.V(new k[]{
        new k("collectionSlug", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("backgroundColor", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("collectionSlug", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("headlineOne", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("headlineTwo", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("headlineThree", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("images", e_2.b(e_2.a(e_2.b(ContentTypes.ASSETS))), null, r_2.a, r_2.a, u_2.V(new q_2[]{
            new k("__typename", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
            HashUtils.buildFragment(ServiceEndpointFields.fields, "selections", "Assets", u_2.U("Assets"), ServiceEndpointFields.fields)
        }))
    });
}
