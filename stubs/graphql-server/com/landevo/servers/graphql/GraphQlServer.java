// Replacement for the GraphQL content API: graphql-java over schema.graphqls, answering from data.json held in memory.
package com.landevo.servers.graphql;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.landevo.servers.JsonHttp;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.EnumValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.NullValue;
import graphql.language.ObjectValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.language.VariableReference;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLUnionType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.ScalarWiringEnvironment;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.UnionWiringEnvironment;
import graphql.schema.idl.WiringFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class GraphQlServer extends JsonHttp {
    /** Collection of the data file -> the schema type its entries are. */
    static final Map<String, String> TYPES = Map.of("recipes", "Recipe", "articles", "LearningContent", "authors", "RecipeAuthor",
            "ratings", "Rating", "notes", "Note", "users", "User", "mealPlans", "MealPlan", "products", "Product", "tv", "GarrerixTV");
    /** Root query field -> the collection it looks its argument up in. */
    static final Map<String, String> LOOKUPS = Map.ofEntries(Map.entry("screen", "screens,recipes,articles"), Map.entry("carousel", "carousels"),
            Map.entry("getLearningContentById", "articles"), Map.entry("getRecipeBySlotId", "recipes"), Map.entry("getRecipeAuthor", "authors"),
            Map.entry("getMealPlan", "mealPlans"), Map.entry("getProduct", "products"), Map.entry("getProductByDeliveryKey", "products"),
            Map.entry("getGarrerixTVById", "tv"), Map.entry("getGarrerixTVPlaylistById", "tvPlaylists"), Map.entry("getMaintenance", "maintenance"),
            Map.entry("probeGuide", "probeGuides"), Map.entry("zendaTraContent", "zendaTra"), Map.entry("getDigitalGuide", "digitalGuides"),
            Map.entry("getDigitalAssemblyGuideBySku", "assemblyGuides"));

    final Map<String, Object> data;
    /** Shop tokens given out (getShopJwtRegistered, getShopJwtGuest, getShopJwtRefresh), to the customer they belong to. */
    final Map<String, Object> shopJwts = new java.util.concurrent.ConcurrentHashMap<>();
    private final Function<String, Map<String, String>> accountOfToken;
    private final GraphQL engine;
    private final Map<String, DataFetcher<?>> fetchers = new LinkedHashMap<>();
    final ThreadLocal<String> email = new ThreadLocal<>();
    /**
     * Where the grills live when the IoT API runs beside this server: user email -> their grills as
     * maps (uuid, friendlyName, deviceTypeId); null leaves User.devices to the data file.
     */
    public volatile Function<String, List<Map<String, Object>>> things = e -> null;

    /**
     * @param data           the data file's content (see {@link #defaultData()})
     * @param accountOfToken id token -> the signed-in account's attributes (email, given_name, family_name), or null
     */
    public GraphQlServer(Map<String, Object> data, Function<String, Map<String, String>> accountOfToken) throws IOException {
        super();
        this.data = data;
        this.accountOfToken = accountOfToken;
        for (Map.Entry<String, String> e : TYPES.entrySet()) {
            for (Map<String, Object> item : list(e.getKey())) item.putIfAbsent("__typename", e.getValue());
        }
        Fetchers.register(this, fetchers);
        TypeDefinitionRegistry registry = new SchemaParser().parse(read("schema.graphqls"));
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring().wiringFactory(new Wiring()).build();
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(registry, wiring);
        engine = GraphQL.newGraphQL(schema).build();
    }

    /** The image served for every image of the data: a plain placeholder, one solid circle on a light ground. */
    static final byte[] PLACEHOLDER = placeholder();

    private static byte[] placeholder() {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE0E0E0));
        g.fillRect(0, 0, 256, 256);
        g.setColor(new Color(0x8D6E63));
        g.fillOval(64, 64, 128, 128);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The data file shipped beside this class: stubs/graphql-server/data.json. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> defaultData() {
        return (Map<String, Object>) GSON.fromJson(read("data.json"), new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** Runs one request as the app sends it: query text, variables and operation name. */
    public Map<String, Object> execute(String query, Map<String, Object> variables, String operationName, String authorization) {
        Map<String, String> account = authorization == null || authorization.isEmpty() ? null : accountOfToken.apply(authorization);
        synchronized (this) { // one request at a time: mutations change the data in place
            email.set(account == null ? null : account.get("email"));
            if (account != null) Fetchers.userFor(this, account);
            ExecutionResult result = engine.execute(ExecutionInput.newExecutionInput().query(query)
                    .variables(variables == null ? Map.of() : variables).operationName(operationName).build());
            return result.toSpecification();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Reply handle(String method, String path, String authorization, JsonElement body) {
        if (method.equals("PUT") && path.startsWith("avatars/")) { // where uploadAvatar's signed URL points
            Map<String, Object> user = find("users", path.substring(8));
            if (user == null) throw new Failure(404, "ResourceNotFoundException", "No such avatar");
            synchronized (this) {
                user.put("avatar", baseUrl() + path);
            }
            return new Reply(200, Map.of());
        }
        if (method.equals("GET") && path.startsWith("i/")) return new Reply(200, PLACEHOLDER); // the data's images (sizedUrl)
        if (!path.equals("graphql") || !method.equals("POST")) throw new Failure(404, "ResourceNotFoundException", "POST /graphql only");
        Map<String, Object> req = GSON.fromJson(body, Map.class);
        return new Reply(200, execute((String) req.get("query"), (Map<String, Object>) req.get("variables"),
                (String) req.get("operationName"), authorization));
    }

    // ---- data access used by the fetchers

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String collection) {
        return (List<Map<String, Object>>) data.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    Map<String, Object> find(String collection, Object id) {
        for (Map<String, Object> m : list(collection)) if (Objects.equals(m.get("id"), id)) return m;
        return null;
    }

    /** The signed-in user's record, or the data file's first user when the request has no valid token. */
    Map<String, Object> user() {
        String e = email.get();
        for (Map<String, Object> u : list("users")) if (e != null && e.equalsIgnoreCase((String) u.get("email"))) return u;
        return list("users").isEmpty() ? null : list("users").get(0);
    }

    static String now() {
        return Instant.now().toString();
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    /** "@collection/id" strings in the data are links; lists and maps are followed one level at a time. */
    Object resolve(Object v) {
        if (v instanceof String s && s.startsWith("@") && s.indexOf('/') > 0) {
            return find(s.substring(1, s.indexOf('/')), s.substring(s.indexOf('/') + 1));
        }
        if (v instanceof List<?> l) return l.stream().map(this::resolve).filter(Objects::nonNull).collect(Collectors.toList());
        return v;
    }

    /** The default fetcher: the source map's member of the field's name, links followed, lists paged into connections. */
    Object property(DataFetchingEnvironment env) {
        Object source = env.getSource();
        if (!(source instanceof Map<?, ?> map)) return null;
        Object v = resolve(map.get(env.getField().getName()));
        GraphQLType type = env.getFieldType() instanceof GraphQLNonNull nn ? nn.getWrappedType() : env.getFieldType();
        if (v instanceof List<?> l && !(type instanceof GraphQLList) && env.getFieldDefinition().getArgument("first") != null) {
            return connection(l, env.getArgument("first"), env.getArgument("after"));
        }
        if (v instanceof List<?> l && !(type instanceof GraphQLList) && !l.isEmpty()) return l.get(0);
        if (v instanceof Double d && type instanceof GraphQLScalarType s && (s.getName().equals("String") || s.getName().equals("ID"))) {
            return d == Math.rint(d) ? String.valueOf(d.longValue()) : String.valueOf(d);
        }
        return v;
    }

    /** A Relay-style page: nodes after the cursor (an index), first of them, and where to go on. */
    static Map<String, Object> connection(List<?> all, Integer first, String after) {
        int from = after == null || !after.matches("\\d{1,9}") ? 0 : Integer.parseInt(after) + 1;
        int to = first == null ? all.size() : Math.min(all.size(), from + first);
        from = Math.min(from, to);
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("endCursor", String.valueOf(to - 1)); // the app reads it as required: "-1" before the first node
        pageInfo.put("hasNextPage", to < all.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("nodes", new ArrayList<>(all.subList(from, to)));
        out.put("pageInfo", pageInfo);
        out.put("totalCount", all.size());
        return out;
    }

    /** A search result page as the app's list queries read it: hits, nbHits, nbPages, page. */
    static Map<String, Object> page(List<?> hits, Integer page, Integer pageSize) {
        int p = page == null ? 0 : page, size = pageSize == null || pageSize <= 0 ? 20 : pageSize;
        int from = Math.min(hits.size(), p * size), to = Math.min(hits.size(), from + size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("hits", new ArrayList<>(hits.subList(from, to)));
        out.put("nbHits", hits.size());
        out.put("nbPages", (hits.size() + size - 1) / size);
        out.put("page", p);
        return out;
    }

    static Comparator<Map<String, Object>> by(String key) {
        return Comparator.comparing(m -> String.valueOf(m.get(key)).toLowerCase(Locale.ROOT));
    }

    private static String read(String name) {
        try (InputStream in = GraphQlServer.class.getResourceAsStream("/graphql-server/" + name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Path dir = Path.of(System.getProperty("graphql.server.dir", "stubs/graphql-server"));
            return Files.readString(dir.resolve(name));
        } catch (IOException e) {
            throw new IllegalStateException("GraphQL server cannot read " + name + ": " + e, e);
        }
    }

    /** Every field goes through one fetcher: a registered "Type.field" one, else the data's own member. */
    private final class Wiring implements WiringFactory {
        @Override
        public boolean providesScalar(ScalarWiringEnvironment env) {
            return !graphql.schema.idl.ScalarInfo.isGraphqlSpecifiedScalar(env.getScalarTypeDefinition().getName());
        }

        @Override
        public GraphQLScalarType getScalar(ScalarWiringEnvironment env) {
            String name = env.getScalarTypeDefinition().getName();
            return GraphQLScalarType.newScalar().name(name).description("JSON input object " + name).coercing(new JsonCoercing()).build();
        }

        @Override
        public boolean providesTypeResolver(UnionWiringEnvironment env) {
            return true;
        }

        @Override
        public TypeResolver getTypeResolver(UnionWiringEnvironment env) {
            return e -> {
                GraphQLUnionType union = (GraphQLUnionType) e.getFieldType();
                Object t = e.getObject() instanceof Map<?, ?> m ? m.get("__typename") : null;
                for (String name : new String[]{String.valueOf(t), t + "ListItem"}) {
                    if (union.getTypes().stream().anyMatch(x -> x.getName().equals(name))) return (GraphQLObjectType) e.getSchema().getType(name);
                }
                throw new IllegalStateException(t + " is not a " + union.getName());
            };
        }

        @Override
        public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment env) {
            DataFetcher<?> f = fetchers.get(env.getParentType().getName() + "." + env.getFieldDefinition().getName());
            if (f != null) return f;
            if (env.getParentType().getName().equals("Query")) return e -> Fetchers.root(GraphQlServer.this, e);
            return GraphQlServer.this::property;
        }
    }

    /** Input objects the app builds in its code (filters, sorts, user updates) arrive as plain maps and lists. */
    private static final class JsonCoercing implements Coercing<Object, Object> {
        @Override
        public Object serialize(Object value, graphql.GraphQLContext context, Locale locale) {
            return value;
        }

        @Override
        public Object parseValue(Object input, graphql.GraphQLContext context, Locale locale) {
            return input;
        }

        @Override
        public Object parseLiteral(Value<?> v, graphql.execution.CoercedVariables vars, graphql.GraphQLContext context, Locale locale) {
            if (v instanceof ObjectValue o) {
                Map<String, Object> m = new LinkedHashMap<>();
                o.getObjectFields().forEach(f -> m.put(f.getName(), parseLiteral(f.getValue(), vars, context, locale)));
                return m;
            }
            if (v instanceof ArrayValue a) return a.getValues().stream().map(x -> parseLiteral(x, vars, context, locale)).collect(Collectors.toList());
            if (v instanceof VariableReference r) return vars.get(r.getName());
            if (v instanceof StringValue s) return s.getValue();
            if (v instanceof EnumValue s) return s.getName();
            if (v instanceof IntValue i) return i.getValue().intValue();
            if (v instanceof FloatValue f) return f.getValue().doubleValue();
            if (v instanceof BooleanValue b) return b.isValue();
            if (v instanceof NullValue) return null;
            return null;
        }
    }
}
