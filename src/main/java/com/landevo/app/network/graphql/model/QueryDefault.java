/*
 * Non-instantiable holder of shared query constants: FIRST is 5 and PAGE_SIZE_DEFAULT is 25.
 */
package com.landevo.app.network.graphql.model;

public final class QueryDefault {
    public static final int $stable = 0;
    public static final int FIRST = 5;
    public static final int PAGE_SIZE_DEFAULT = 25;
    public static final QueryDefault INSTANCE = new QueryDefault();

    private QueryDefault() {
    }
}
