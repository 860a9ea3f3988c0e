/*
 * Defines the static field description for upsertCookMetadata: the argument it sends, and the six
 * scalar fields it reads back from the cook metadata result.
 */
package app.graphql3;

import java.util.List;

import app.adapter.AdapterUtils;
import app.collections.EmptyList;
import app.collections.MapUtils;
import graphql.Field;
import app.graphql.api.Present;
import app.graphql.ast.VariableNode;
import app.graphql.schema.ContentTypes;
import app.graphql.schema.SchemaTypes;
import app.runtime2.AnalyticsProperty;
import app.utils.HashUtils;
import app.utils.ResultKt;

/**
 * The single argument is a map with six entries, each bound to a query variable of the same name,
 * such as "cut" bound to the cut variable. Of the returned fields, only cookId, probeId and
 * targetTemperature are non-null; targetTemperature is the one integer. The other three fields are
 * nullable strings.
 */
public abstract class HideSheetAction {
   // Selections for the "upsertCookMetadata" mutation; its input is built from the query variables.
   public static final List upsertCookMetadataFields = AdapterUtils.singletonList(
        new Field("upsertCookMetadata", ResultKt.nonNull(ContentTypes.COOK_METADATA), null, EmptyList.INSTANCE, HashUtils.singleArgumentList(SchemaTypes.inputArgument12, new Present(
           MapUtils.mapOf(
                   new AnalyticsProperty("cookId", new VariableNode("cookId")),
                   new AnalyticsProperty("probeId", new VariableNode("probeId")),
                   new AnalyticsProperty("protein", new VariableNode("protein")),
                   new AnalyticsProperty("cut", new VariableNode("cut")),
                   new AnalyticsProperty("donenessLevel", new VariableNode("donenessLevel")),
                   new AnalyticsProperty("targetTemperature", new VariableNode("targetTemperature")))

        )), AdapterUtils.listOf(new Field[]{new Field("cookId", ResultKt.nonNull(SchemaTypes.stringType), (String)null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new Field("cut", SchemaTypes.stringType, (String)null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new Field("donenessLevel", SchemaTypes.stringType, (String)null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new Field("probeId", ResultKt.nonNull(SchemaTypes.stringType), (String)null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new Field("protein", SchemaTypes.stringType, (String)null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new Field("targetTemperature", ResultKt.nonNull(SchemaTypes.intType), (String)null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE)})));

}
