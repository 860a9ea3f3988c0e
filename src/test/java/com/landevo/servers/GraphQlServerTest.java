package com.landevo.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.landevo.servers.graphql.GraphQlServer;

import java.util.Map;

import org.junit.Test;

public class GraphQlServerTest {
    // parts of the app's ScreenQuery and saveRecipes documents
    static final String SCREEN = "query ScreenQuery($slug: String, $first: Int, $lastCursor: String) { screen(slug: $slug) { __typename "
            + "... on ContentPage { modules { __typename ... on ContentPageCarousel1 { id title items(first: $first, after: $lastCursor) "
            + "{ pageInfo { endCursor hasNextPage } totalCount nodes { __typename ... on Recipe { id ratingsAndReviews { ratingSummary { average count } } } } } } } } } }";
    static final String SAVE = "mutation saveRecipes($recipeId: ID!, $type: String!) { saveContent(input: {contentId: $recipeId, contentType: $type}) { __typename contentId } }";
    static final String SAVED = "query listRecipeListItems($query: String) { listRecipeListItems(query: $query) { nbHits idsSavedByUser hits { id saveCount } } }";

    @Test
    public void screenQueryAndSaveRecipe() throws Exception {
        try (GraphQlServer server = new GraphQlServer(GraphQlServer.defaultData(), token -> null)) {
            String url = server.baseUrl() + "graphql";
            JsonObject screen = Http.call("POST", url, null, Map.of("operationName", "ScreenQuery", "query", SCREEN,
                    "variables", Map.of("slug", "mobile/home-landing-page", "first", 2))).getAsJsonObject("data").getAsJsonObject("screen");
            JsonObject items = screen.getAsJsonArray("modules").get(0).getAsJsonObject().getAsJsonObject("items");
            assertEquals(4, items.get("totalCount").getAsInt());
            assertTrue(items.getAsJsonObject("pageInfo").get("hasNextPage").getAsBoolean());
            JsonObject brisket = items.getAsJsonArray("nodes").get(0).getAsJsonObject();
            assertEquals("smoked-brisket", brisket.get("id").getAsString());
            assertEquals(4.5, brisket.getAsJsonObject("ratingsAndReviews").getAsJsonObject("ratingSummary").get("average").getAsDouble(), 0.001);

            Http.call("POST", url, null, Map.of("query", SAVE, "variables", Map.of("recipeId", "pulled-pork", "type", "recipe")));
            JsonObject list = Http.call("POST", url, null, Map.of("query", SAVED, "variables", Map.of("query", "pork")))
                    .getAsJsonObject("data").getAsJsonObject("listRecipeListItems");
            assertEquals(1, list.get("nbHits").getAsInt());
            assertTrue(list.getAsJsonArray("idsSavedByUser").toString().contains("pulled-pork"));
            assertEquals(1, list.getAsJsonArray("hits").get(0).getAsJsonObject().get("saveCount").getAsInt());
        }
    }
}
