/*
 * Describes, as static data, the selection tree the GraphQL layer uses to request one screen and
 * read back its polymorphic content. A single "screen" field takes two arguments, each bound to a
 * query variable. Its selections branch through inline fragments by concrete type: ContentPage,
 * LearningContent and Recipe at the top. Under ContentPage, a header offers four variants and a
 * modules list offers eight. Deeper levels reuse shared selection lists from the fragments package
 * instead of repeating them. The tree is built once, when the class initializes, so the fragment
 * classes' static lists are read at that moment.
 */
package app.graphql3;

import java.util.List;

import app.adapter.AdapterUtils;
import app.collections.EmptyList;
import app.fragments.AssetsFields;
import app.fragments.ContentCarouselFields;
import app.fragments.ContentPageCarousel1Fields;
import app.fragments.ContentPageCarousel4Fields;
import app.fragments.ContentPageCarousel5Fields;
import app.fragments.ContentPageHeader8Fields;
import app.fragments.LandingFeatureContent5Fields;
import app.fragments.LearningContentSelections;
import app.fragments.RecipeFields;
import app.fragments.ServiceEndpointFields;
import app.fragments.ThemedCardFields;
import app.graphql.ast.ArgumentNode;
import graphql.Field;
import app.graphql.ast.InlineFragment;
import app.graphql.api.Present;
import app.graphql.ast.VariableNode;
import app.graphql.schema.ApiTypes;
import app.graphql.schema.ContentListItemType;
import app.graphql.schema.ContentPageCarouselItemType;
import app.graphql.schema.ContentTypes;
import app.graphql.schema.ScreenType;
import app.graphql.schema.SchemaTypes;
import app.utils.HashUtils;
import app.utils.ResultKt;

/**
 * Abstract and holding only a static list, so callers read screenFields directly and never create
 * an instance. Nested object selections start with a non-null __typename field, and several branch
 * into inline fragments keyed by type name. For example, a top-level result whose __typename is
 * "Recipe" matches only the Recipe fragment, so RecipeFields applies to it. A result typed
 * "LearningContent" matches only its own fragment and uses LearningContentSelections. Wrappers
 * from ResultKt mark nullability and lists. For example, "items" and "modules" are non-null lists
 * of non-null elements, so neither the list nor any entry may be null.
 */
public abstract class FollowAuthorBase {
   // Selections for the "screen" field, looked up by the "id" and "slug" variables.
   public static final List screenFields = AdapterUtils.singletonList(
        new Field("screen", ResultKt.nonNull(ScreenType.SCREEN), null, EmptyList.INSTANCE,
           AdapterUtils.listOf(
              new ArgumentNode(ApiTypes.FIFTH_ID_KEY, new Present(new VariableNode("id"))),
              new ArgumentNode(ApiTypes.SLUG_KEY, new Present(new VariableNode("slug")))),
           AdapterUtils.listOf(
              new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
              new InlineFragment("ContentPage", AdapterUtils.singletonList("ContentPage"), AdapterUtils.listOf(
                 new Field("header", ResultKt.nonNull(ContentTypes.CONTENT_PAGE_HEADER), null, EmptyList.INSTANCE, EmptyList.INSTANCE, AdapterUtils.listOf(
                    new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                    new InlineFragment("ContentPageHeader3", AdapterUtils.singletonList("ContentPageHeader3"), AdapterUtils.listOf(
                       new Field("headlineOne", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       new Field("headlineTwo", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       new Field("backgroundImage", ResultKt.nonNull(ContentTypes.ASSETS), null, EmptyList.INSTANCE, EmptyList.INSTANCE, AdapterUtils.listOf(
                          new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                          HashUtils.nestedField(ServiceEndpointFields.fields, "selections", "Assets", AdapterUtils.singletonList("Assets"), ServiceEndpointFields.fields))))),
                    new InlineFragment("ContentPageHeader8", AdapterUtils.singletonList("ContentPageHeader8"), AdapterUtils.listOf(
                       new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       HashUtils.nestedField(ContentPageHeader8Fields.fields, "selections", "ContentPageHeader8", AdapterUtils.singletonList("ContentPageHeader8"), ContentPageHeader8Fields.fields))),
                    new InlineFragment("FeatureCarouselHeader", AdapterUtils.singletonList("FeatureCarouselHeader"), AdapterUtils.listOf(
                       new Field("headline", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       new Field("featureItem", ResultKt.nonNull(ContentPageCarouselItemType.CONTENT_PAGE_CAROUSEL_ITEM), null, EmptyList.INSTANCE, EmptyList.INSTANCE, AdapterUtils.listOf(
                          new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                          HashUtils.nestedField(LearningContentSelections.fields, "selections", "LearningContent", AdapterUtils.singletonList("LearningContent"), LearningContentSelections.fields))),
                       new Field("carousel", ResultKt.nonNull(ContentTypes.CONTENT_PAGE_CAROUSEL), null, EmptyList.INSTANCE, EmptyList.INSTANCE, AdapterUtils.listOf(
                          new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                          new InlineFragment("ContentPageCarousel1", AdapterUtils.singletonList("ContentPageCarousel1"), AdapterUtils.listOf(
                             new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                             HashUtils.nestedField(ContentPageCarousel1Fields.fields, "selections", "ContentPageCarousel1", AdapterUtils.singletonList("ContentPageCarousel1"), ContentPageCarousel1Fields.fields))),
                          new InlineFragment("ContentPageCarousel4", AdapterUtils.singletonList("ContentPageCarousel4"), AdapterUtils.listOf(
                             new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                             HashUtils.nestedField(ContentPageCarousel4Fields.fields, "selections", "ContentPageCarousel4", AdapterUtils.singletonList("ContentPageCarousel4"), ContentPageCarousel4Fields.fields))))))),
                    new InlineFragment("CarouselHeader", AdapterUtils.singletonList("CarouselHeader"), AdapterUtils.listOf(
                       new Field("headline", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       new Field("items", ResultKt.nonNull(ResultKt.list(ResultKt.nonNull(ContentPageCarouselItemType.CONTENT_PAGE_CAROUSEL_ITEM))), null, EmptyList.INSTANCE, EmptyList.INSTANCE, AdapterUtils.listOf(
                          new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                          HashUtils.nestedField(RecipeFields.fields, "selections", "Recipe", AdapterUtils.singletonList("Recipe"), RecipeFields.fields))))))),
                 new Field("modules", ResultKt.nonNull(ResultKt.list(ResultKt.nonNull(ContentTypes.CONTENT_PAGE_MODULE))), null, EmptyList.INSTANCE, EmptyList.INSTANCE, AdapterUtils.listOf(
                    new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                    new InlineFragment("ContentPageCarousel1", AdapterUtils.singletonList("ContentPageCarousel1"), AdapterUtils.listOf(
                       new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       new InlineFragment("ContentPageCarousel1", AdapterUtils.singletonList("ContentPageCarousel1"), ContentPageCarousel1Fields.fields))),
                    new InlineFragment("ContentPageCarousel4", AdapterUtils.singletonList("ContentPageCarousel4"), AdapterUtils.listOf(
                       new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       new InlineFragment("ContentPageCarousel4", AdapterUtils.singletonList("ContentPageCarousel4"), ContentPageCarousel4Fields.fields))),
                    new InlineFragment("ContentPageCarousel5", AdapterUtils.singletonList("ContentPageCarousel5"), AdapterUtils.listOf(
                       new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       HashUtils.nestedField(ContentPageCarousel5Fields.fields, "selections", "ContentPageCarousel5", AdapterUtils.singletonList("ContentPageCarousel5"), ContentPageCarousel5Fields.fields))),
                    new InlineFragment("LandingFeatureContent5", AdapterUtils.singletonList("LandingFeatureContent5"), AdapterUtils.listOf(
                       new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       HashUtils.nestedField(LandingFeatureContent5Fields.fields, "selections", "LandingFeatureContent5", AdapterUtils.singletonList("LandingFeatureContent5"), LandingFeatureContent5Fields.fields))),
                    new InlineFragment("LandingFeatureContent1", AdapterUtils.singletonList("LandingFeatureContent1"), AdapterUtils.listOf(
                       new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       HashUtils.nestedField(ContentCarouselFields.fields, "selections", "LandingFeatureContent1", AdapterUtils.singletonList("LandingFeatureContent1"), ContentCarouselFields.fields))),
                    new InlineFragment("ContentListItemModule", AdapterUtils.singletonList("ContentListItemModule"), AdapterUtils.listOf(
                       new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       new Field("title", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       new Field("item", ResultKt.nonNull(ContentListItemType.CONTENT_LIST_ITEM), null, EmptyList.INSTANCE, EmptyList.INSTANCE, AdapterUtils.listOf(
                          new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                          new InlineFragment("LearningContent", AdapterUtils.singletonList("LearningContent"), LearningContentSelections.fields))))),
                    new InlineFragment("FeaturedCollection", AdapterUtils.singletonList("FeaturedCollection"), AdapterUtils.listOf(
                       new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       HashUtils.nestedField(AssetsFields.fields, "selections", "FeaturedCollection", AdapterUtils.singletonList("FeaturedCollection"), AssetsFields.fields))),
                    new InlineFragment("VerticalList4", AdapterUtils.singletonList("VerticalList4"), AdapterUtils.listOf(
                       new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                       HashUtils.nestedField(ThemedCardFields.fields, "selections", "VerticalList4", AdapterUtils.singletonList("VerticalList4"), ThemedCardFields.fields))))))),
              new InlineFragment("LearningContent", AdapterUtils.singletonList("LearningContent"), AdapterUtils.listOf(
                 new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                 new InlineFragment("LearningContent", AdapterUtils.singletonList("LearningContent"), LearningContentSelections.fields))),
              new InlineFragment("Recipe", AdapterUtils.singletonList("Recipe"), AdapterUtils.listOf(
                 new Field("__typename", ResultKt.nonNull(SchemaTypes.stringType), null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE),
                 new InlineFragment("Recipe", AdapterUtils.singletonList("Recipe"), RecipeFields.fields))))));

}
