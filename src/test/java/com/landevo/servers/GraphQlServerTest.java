package com.landevo.servers;

import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.garrerix.FindRecipeByIdQuery;
import com.landevo.servers.graphql.GraphQlServer;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.Test;

public class GraphQlServerTest {
    /** The app's recipe query, sent by the served Apollo 2 client, is answered from the data file. */
    @Test
    public void findRecipeById() throws Exception {
        try (GraphQlServer server = new GraphQlServer(GraphQlServer.defaultData(), token -> null)) {
            ApolloClient client = ApolloClient.builder().serverUrl(server.baseUrl() + "graphql").okHttpClient(new OkHttpClient()).build();
            CompletableFuture<Response<FindRecipeByIdQuery.Data>> result = new CompletableFuture<>();
            client.query(new FindRecipeByIdQuery("smoked-brisket", Input.absent(), Input.absent())).enqueue(new ApolloCall.Callback<FindRecipeByIdQuery.Data>() {
                @Override
                public void onResponse(Response<FindRecipeByIdQuery.Data> response) {
                    result.complete(response);
                }

                @Override
                public void onFailure(ApolloException e) {
                    result.completeExceptionally(e);
                }
            });
            Response<FindRecipeByIdQuery.Data> response = result.get(20, TimeUnit.SECONDS);
            assertTrue(String.valueOf(response.getErrors()), !response.hasErrors());
            assertTrue(response.getData().getGetRecipeBySlotId().toString().contains("Smoked Brisket"));
        }
    }
}
