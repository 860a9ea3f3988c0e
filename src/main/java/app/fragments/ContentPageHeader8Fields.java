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

/**
 * ContentPageHeader8 on ContentPageHeader8: __typename, the three headlines, description, background colour and
 * the featured image, which nests the AssetsFragment selections under __typename as AssetsFields does for images.
 */
public abstract class ContentPageHeader8Fields {
    public static final List fields = u_2.V(new q_2[]{
        new k("__typename", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("headlineOne", SchemaTypes.stringType, null, r_2.a, r_2.a, r_2.a),
        new k("headlineTwo", SchemaTypes.stringType, null, r_2.a, r_2.a, r_2.a),
        new k("headlineThree", SchemaTypes.stringType, null, r_2.a, r_2.a, r_2.a),
        new k("description", SchemaTypes.stringType, null, r_2.a, r_2.a, r_2.a),
        new k("backgroundColor", SchemaTypes.stringType, null, r_2.a, r_2.a, r_2.a),
        new k("featuredImage", ContentTypes.ASSETS, null, r_2.a, r_2.a, u_2.V(new q_2[]{
            new k("__typename", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
            HashUtils.buildFragment(ServiceEndpointFields.fields, "selections", "Assets", u_2.U("Assets"), ServiceEndpointFields.fields)
        }))
    });
}
