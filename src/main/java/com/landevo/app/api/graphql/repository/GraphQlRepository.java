/*
 * Base class and factory for the GraphQL repositories. Subclasses are created by reflection
 * through their (Context, boolean) constructor. Each instance then holds an Apollo client from
 * GarrerixServiceClient, authenticated or key-based according to that flag. createDependent picks
 * the flag from the user's signed-in state. Subclasses issue calls through querySafe and
 * mutateSafe, which pass the stored context to ApolloFactory.observeSafe, and they wrap response
 * mapping in executeSafe.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;
import android.util.Pair;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.landevo.app.api.ApolloFactory;
import com.landevo.app.api.graphql.GarrerixServiceClient;
import com.landevo.app.store.Store;
import com.landevo.app.store.UserStore;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GraphQlRepository {

    private static final boolean CACHE_REPOSITORIES = false;
    public static final int PAGE_SIZE_FIVE = 5;
    public static final int PAGE_SIZE_DEFAULT = 25;

    private static final Map<Class<?>, List<Pair<Boolean, GraphQlRepository>>> MAPPER_CACHE = new ConcurrentHashMap<>();

    /**
     * The signed-in check runs on the io scheduler. The returned Observable emits one repository:
     * authenticated when signed in, otherwise built with a null context.
     */
    public static <T extends GraphQlRepository> Observable<T> createDependent(Context context, Class<T> cls) {
        return Store.getInstance(context, UserStore.class)
                .isSignedIn()
                .subscribeOn(Schedulers.io())
                .flatMapObservable(isSignIn -> {
                    if (isSignIn) {
                        final T instance = createAuthenticated(context, cls);
                        return Observable.just(instance);
                    } else {
                        final T instance = create(cls);
                        return Observable.just(instance);
                    }
                });
    }

    /**
     * Passes a null context, so the client always uses the API key and the stored mContext is
     * null.
     */
    public static <T extends GraphQlRepository> T create(Class<T> cls) {
        return create(null, cls, false);
    }

    public static <T extends GraphQlRepository> T createAuthenticated(Context context, Class<T> cls) {
        return create(context, cls, true);
    }

    public static <T extends GraphQlRepository> T create(Context context, Class<T> cls, boolean authenticated) {
        return doLoadRepository(context, cls, authenticated);
    }

    private static <T extends GraphQlRepository> T doLoadRepository(Context context,
                                                                    Class<T> cls,
                                                                    boolean authenticated) {
        // A null class fails here with a clear message, before any reflection runs.
        Objects.requireNonNull(cls, "cls == null");

        return buildRepository(context, cls, authenticated);
    }

    public static void clearCache(){
    }

    private static <T extends GraphQlRepository> T buildRepository(Context context,
                                                             Class<T> cls,
                                                             boolean includeToken) {
        try {
            // Boolean.TYPE is the primitive boolean, so the subclass must declare exactly
            // (Context, boolean), and a Boolean wrapper parameter would not match. setAccessible
            // is required because subclasses declare these constructors protected.
            Constructor<T> boundConstructor = cls.getDeclaredConstructor(Context.class, Boolean.TYPE);
            boundConstructor.setAccessible(true);
            return boundConstructor.newInstance(context, includeToken);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Could not find a suitable constructor in " + cls, e);
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new IllegalStateException("Failed to create instance of class " + cls, e);
        }
    }

    protected GraphQlRepository(Context context, boolean authenticated) {
        mContext = context;
        // With a context and authenticated set, mClient can still be null here until the session
        // lookup in GarrerixServiceClient completes.
        mClient = GarrerixServiceClient.create(context, authenticated).getApolloClient();
    }

    /**
     * Clears the current client's HTTP and normalized caches, then builds a new client for the
     * given context and flag. mContext is not updated, so querySafe and mutateSafe keep passing
     * the original context.
     */
    public void resetClientClient(Context context, boolean authenticated) {
        mClient.clearHttpCache();
        mClient.clearNormalizedCache();
        mClient = GarrerixServiceClient.create(context, authenticated).getApolloClient();
    }

    private final Context mContext;

    /**
     * Not final so that resetClientClient can replace it, and subclasses such as AvatarRepository
     * call it directly.
     */
    protected ApolloClient mClient;

    /**
     * Emits the raw Response through ApolloFactory.observe without any context, while the safe
     * variants below emit Optional responses.
     */
    @Deprecated
    protected final <T> Observable<Response<T>> query(Query<?, T, ?> apiQuery) {
        return ApolloFactory.observe(mClient.query(apiQuery));
    }

    protected final <T> Observable<Optional<Response<T>>> querySafe(Query<?, T, ?> apiQuery) {
        return ApolloFactory.observeSafe(mContext, mClient.query(apiQuery));
    }

    @Deprecated
    protected final <T> Observable<Response<T>> mutate(Mutation<?, T, ?> apiQuery) {
        return ApolloFactory.observe(mClient.mutate(apiQuery));
    }

    protected final <T> Observable<Optional<Response<T>>> mutateSafe(Mutation<?, T, ?> apiQuery) {
        return ApolloFactory.observeSafe(mContext, mClient.mutate(apiQuery));
    }

    /**
     * Catches Exception only, so Errors still propagate. Callers here pass Optional.empty() as the
     * default, so any failure while mapping becomes an empty result.
     */
    protected final <T> T executeSafe(ExceptionSupplier<T> supplier, T defValue) {
        try {
            return supplier.get();
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Lets executeSafe bodies throw checked exceptions, which java.util.function.Supplier does not
     * allow.
     */
    public interface ExceptionSupplier<T> {
        T get() throws Exception;
    }
}
