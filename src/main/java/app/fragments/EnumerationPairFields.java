/*
 * Declares the static field list for an enumeration with a name, a language and a values list.
 * Each entry in values selects __typename and a fragment on EnumerationPair that reuses
 * OptionFields.fields. Only values has its type go through e_2.a without an outer e_2.b.
 */
package app.fragments;

import java.util.List;

import graphql.HashUtils;
import id.r_2;
import app.graphql.schema.DeviceTypes;
import app.graphql.schema.SchemaTypes;
import u5.k;
import u5.q_2;
import W7.e_2;
import z4.u_2;

public abstract class EnumerationPairFields {
    public static final List fields = u_2.V(new k[]{
        new k("name", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("language", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
        new k("values", e_2.a(DeviceTypes.ENUMERATION_PAIR), null, r_2.a, r_2.a, u_2.V(new q_2[]{
            new k("__typename", e_2.b(SchemaTypes.stringType), null, r_2.a, r_2.a, r_2.a),
            HashUtils.buildFragment(OptionFields.fields, "selections", "EnumerationPair", u_2.U("EnumerationPair"), OptionFields.fields)
        }))
    });
}
