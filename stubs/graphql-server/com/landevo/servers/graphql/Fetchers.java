// Part of the GraphQL content API replacement: the fields it works out from its data (searches, ratings, saves, notes, follows, the user).
package com.landevo.servers.graphql;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static com.landevo.servers.graphql.GraphQlServer.by;
import static com.landevo.servers.graphql.GraphQlServer.newId;
import static com.landevo.servers.graphql.GraphQlServer.now;
import static com.landevo.servers.graphql.GraphQlServer.page;

@SuppressWarnings("unchecked")
final class Fetchers {
    private Fetchers() {}

    static void register(GraphQlServer s, Map<String, DataFetcher<?>> f) {
        // sized images: https://{defaultHost}/i/{endpoint}/{name}?w=..&h=.. (the setting landevo.image.url in place of https://{defaultHost}/)
        for (String t : new String[]{"Assets.url", "Avatar.url", "GarrerixTV.thumbnailUrl"}) f.put(t, e -> sizedUrl(e));

        f.put("Query.getSelf", e -> s.user());
        f.put("Query.listRecipeListItems", e -> {
            List<Map<String, Object>> hits = search(s, s.list("recipes"), e.getArgument("query"), e.getArgument("filter"), e.getArgument("sort"));
            Map<String, Object> out = page(hits, e.getArgument("page"), e.getArgument("pageSize"));
            out.put("idsSavedByUser", savedIds(s));
            return out;
        });
        f.put("Query.listMealPlanListItems", e -> page(search(s, s.list("mealPlans"), null, e.getArgument("filter"), e.getArgument("sort")),
                e.getArgument("page"), e.getArgument("pageSize")));
        f.put("Query.searchLearningContent", e -> {
            Map<String, Object> filter = e.getArgument("filter");
            List<Map<String, Object>> hits = s.list("articles").stream()
                    .filter(a -> matches(a, e.getArgument("query"), "title", "articleType"))
                    .filter(a -> filter == null || filter.get("featuredContent") == null || Objects.equals(filter.get("featuredContent"), a.get("featuredContent")))
                    .filter(a -> filter == null || !(filter.get("categories") instanceof List<?> c) || c.isEmpty()
                            || c.contains(a.get("type") instanceof Map<?, ?> t ? t.get("categories") : null))
                    .collect(Collectors.toList());
            return page(hits, e.getArgument("page"), e.getArgument("pageSize"));
        });
        f.put("Query.listGarrerixTVListItems", e -> page(s.list("tv").stream().filter(t -> matches(t, e.getArgument("query"), "title", "description"))
                .collect(Collectors.toList()), e.getArgument("page"), e.getArgument("pageSize")));
        f.put("Query.listPopularSearchTerms", e -> {
            String q = lower(e.getArgument("query"));
            List<Map<String, Object>> hits = s.list("popularSearchTerms").stream().filter(t -> lower((String) t.get("query")).startsWith(q))
                    .sorted(Comparator.comparing(t -> -((Number) t.getOrDefault("popularity", 0)).doubleValue())).collect(Collectors.toList());
            return page(hits, e.getArgument("page"), e.getArgument("pageSize"));
        });
        f.put("Query.listRecipeIngredientListItems", e -> {
            Map<String, Map<String, Object>> found = new LinkedHashMap<>();
            for (Map<String, Object> r : s.list("recipes")) {
                for (Object step : list(r.get("steps"))) {
                    for (Object ing : list(((Map<String, Object>) step).get("Ingredients"))) {
                        Object i = ((Map<String, Object>) ing).get("ingredient");
                        String name = i instanceof Map<?, ?> m ? (String) m.get("name") : null;
                        if (name != null && lower(name).contains(lower(e.getArgument("query")))) {
                            found.putIfAbsent(lower(name), new LinkedHashMap<>(Map.of("id", lower(name).replace(' ', '-'), "name", name)));
                        }
                    }
                }
            }
            return page(new ArrayList<>(found.values()), e.getArgument("page"), e.getArgument("pageSize"));
        });
        f.put("Query.listTopRecipeListItems", e -> {
            List<Map<String, Object>> hits = s.list("recipes").stream().map(r -> Map.<String, Object>of("recipe", r, "saveCount", saveCount(s, r.get("id"))))
                    .sorted(Comparator.comparing(m -> -(int) m.get("saveCount"))).collect(Collectors.toList());
            return Map.of("hits", hits);
        });
        f.put("Query.listRatingsByRecipeId", e -> {
            Map<String, Object> sort = e.getArgument("sort"), filter = e.getArgument("filter");
            List<Map<String, Object>> hits = ratings(s, e.getArgument("recipeId")).stream()
                    .filter(r -> filter == null || filter.get("value") == null || ((Number) r.get("value")).intValue() == ((Number) filter.get("value")).intValue())
                    .collect(Collectors.toList());
            String field = sort == null ? "createdAt" : String.valueOf(sort.getOrDefault("field", sort.getOrDefault("path", "createdAt")));
            hits.sort(field.toLowerCase(Locale.ROOT).contains("rating") || field.equals("value")
                    ? Comparator.comparing(r -> ((Number) r.get("value")).doubleValue()) : by("createdAt"));
            if (sort == null || !"asc".equalsIgnoreCase(String.valueOf(sort.get("direction")))) java.util.Collections.reverse(hits);
            int offset = e.getArgument("offset") == null ? 0 : e.<Integer>getArgument("offset");
            int size = e.getArgument("pageSize") == null ? 10 : e.<Integer>getArgument("pageSize");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("hits", hits.subList(Math.min(offset, hits.size()), Math.min(hits.size(), offset + size)));
            out.put("offset", offset);
            out.put("pageSize", size);
            out.put("totalReviews", hits.size());
            return out;
        });
        f.put("Query.listNotesByRecipeId", e -> {
            Map<String, Object> filter = e.getArgument("filter");
            Object userId = s.user() == null ? null : s.user().get("id");
            List<Map<String, Object>> hits = s.list("notes").stream().filter(n -> Objects.equals(n.get("recipeId"), filter.get("recipeId")))
                    .filter(n -> Objects.equals(n.get("userId"), userId) || (!Boolean.TRUE.equals(filter.get("myNotesOnly")) && "public".equals(n.get("privacy"))))
                    .sorted(by("createdAt").reversed()).collect(Collectors.toList());
            Integer size = e.getArgument("pageSize");
            return Map.of("hits", size == null ? hits : hits.subList(0, Math.min(size, hits.size())));
        });
        f.put("Query.listRecipeCreators", e -> {
            Map<String, Object> filter = e.getArgument("filter");
            List<Map<String, Object>> hits = s.list("authors").stream()
                    .filter(a -> filter == null || !(filter.get("ids") instanceof List<?> ids) || ids.contains(a.get("id"))).collect(Collectors.toList());
            return Map.of("hits", hits);
        });

        // worked out from the ratings, saves and recipes
        f.put("Recipe.ratingsAndReviews", e -> {
            Map<String, Object> r = e.getSource();
            return Map.of("reviews", ratings(s, r.get("id")), "ratingSummary", summary(ratings(s, r.get("id"))));
        });
        for (String t : new String[]{"RecipeListItem", "MealPlanListItem", "MealPlan"}) {
            f.put(t + ".ratingSummary", e -> summary(ratings(s, ((Map<String, Object>) e.getSource()).get("id"))));
        }
        for (String t : new String[]{"Recipe", "RecipeListItem", "MealPlanListItem", "MealPlan"}) {
            f.put(t + ".saveCount", e -> saveCount(s, ((Map<String, Object>) e.getSource()).get("id")));
            f.put(t + ".savedByUser", e -> savedIds(s).contains(((Map<String, Object>) e.getSource()).get("id")));
        }
        f.put("RecipeAuthor.recipeCount", e -> (int) s.list("recipes").stream()
                .filter(r -> Objects.equals(r.get("author"), "@authors/" + ((Map<String, Object>) e.getSource()).get("id"))).count());
        f.put("User.devices", e -> {
            Map<String, Object> u = e.getSource();
            List<Map<String, Object>> cloud = s.things.apply((String) u.get("email"));
            if (cloud == null) return u.get("devices");
            List<Object> known = list(u.get("devices")), out = new ArrayList<>();
            List<Object> template = list(s.list("users").get(0).get("devices"));
            for (Map<String, Object> t : cloud) {
                Map<String, Object> d = known.stream().map(o -> (Map<String, Object>) o).filter(o -> Objects.equals(o.get("uuid"), t.get("uuid")))
                        .findFirst().orElse(template.isEmpty() ? Map.of() : (Map<String, Object>) template.get(0));
                d = new LinkedHashMap<>(d);
                d.putAll(t);
                out.add(d);
            }
            // A grill without Wi-Fi is one of the account's grills too: listed by its id and name.
            for (Object o : list(u.get("nonconnectedDalvetro"))) {
                Map<String, Object> d = new LinkedHashMap<>(template.isEmpty() ? Map.of() : (Map<String, Object>) template.get(0));
                d.put("uuid", ((Map<String, Object>) o).get("id"));
                d.put("friendlyName", ((Map<String, Object>) o).get("friendlyName"));
                out.add(d);
            }
            return out;
        });
        f.put("User.savedCount", e -> list(((Map<String, Object>) e.getSource()).get("saved")).size());
        f.put("User.savedContent", e -> {
            Map<String, Object> u = e.getSource();
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Object o : list(u.get("saved"))) {
                Map<String, Object> saved = new LinkedHashMap<>((Map<String, Object>) o);
                saved.put("userId", u.get("id"));
                Object content = s.find("recipes", saved.get("contentId"));
                saved.put("content", content != null ? content : s.find("mealPlans", saved.get("contentId")));
                hits.add(saved);
            }
            Integer limit = e.getArgument("limit");
            String token = e.getArgument("nextToken");
            int from = token == null || !token.matches("\\d{1,9}") ? 0 : Integer.parseInt(token);
            int to = limit == null ? hits.size() : Math.min(hits.size(), from + limit);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("hits", hits.subList(Math.min(from, to), to));
            out.put("nextToken", to < hits.size() ? String.valueOf(to) : null);
            return out;
        });
        f.put("User.authorsFollowing", e -> {
            Map<String, Object> u = e.getSource();
            List<Object> items = new ArrayList<>();
            for (Object o : list(u.get("follows"))) {
                Map<String, Object> author = s.find("authors", ((Map<String, Object>) o).get("key"));
                if (author != null) items.add(author);
            }
            return Map.of("id", "authors-following-" + u.get("id"), "title", "Following", "items", items);
        });

        // mutations: they change the data in memory
        f.put("Mutation.saveContent", e -> {
            Map<String, Object> in = e.getArgument("input");
            List<Object> saved = (List<Object>) s.user().computeIfAbsent("saved", k -> new ArrayList<>());
            if (!savedIds(s).contains(in.get("contentId"))) {
                saved.add(map("contentId", in.get("contentId"), "contentType", in.get("contentType"), "slugId", in.get("slugId"), "savedAtDate", now()));
            }
            return map("contentId", in.get("contentId"));
        });
        f.put("Mutation.unsaveContent", e -> {
            Map<String, Object> in = e.getArgument("input");
            list(s.user().get("saved")).removeIf(o -> Objects.equals(((Map<String, Object>) o).get("contentId"), in.get("contentId")));
            return map("contentId", in.get("contentId"));
        });
        f.put("Mutation.createNote", e -> {
            Map<String, Object> in = e.getArgument("input");
            Map<String, Object> note = map("__typename", "Note", "id", newId(), "recipeId", in.get("recipeId"),
                    "comment", in.get("comment"), "privacy", in.getOrDefault("privacy", "private"), "userId", s.user().get("id"), "createdAt", now());
            s.list("notes").add(note);
            return note;
        });
        f.put("Mutation.updateNote", e -> {
            Map<String, Object> in = e.getArgument("input");
            Map<String, Object> note = ownNote(s, in.get("id"));
            if (in.get("comment") != null) note.put("comment", in.get("comment"));
            if (in.get("privacy") != null) note.put("privacy", in.get("privacy"));
            note.put("updatedAt", now());
            return note;
        });
        f.put("Mutation.deleteNote", e -> {
            Map<String, Object> note = ownNote(s, ((Map<String, Object>) e.getArgument("input")).get("id"));
            s.list("notes").remove(note);
            return note;
        });
        f.put("Mutation.createReview", e -> {
            Map<String, Object> in = e.getArgument("input");
            Map<String, Object> u = s.user(), given = in.get("author") instanceof Map<?, ?> m ? (Map<String, Object>) m : Map.of();
            Map<String, Object> rating = new LinkedHashMap<>();
            rating.put("__typename", "Rating");
            rating.put("id", newId());
            rating.put("recipeId", in.get("productId"));
            rating.put("createdAt", now());
            rating.put("updatedAt", now());
            rating.put("author", map("id", u.get("id"), "name", given.getOrDefault("nickname", given.getOrDefault("name", u.get("firstName")))));
            rating.put("title", in.get("title"));
            rating.put("comment", in.get("comment"));
            rating.put("value", ((Number) in.get("value")).intValue());
            rating.put("upVotes", 0);
            rating.put("downVotes", 0);
            s.list("ratings").add(rating);
            return rating;
        });
        f.put("Mutation.followCategory", e -> {
            Map<String, Object> in = e.getArgument("input");
            ((List<Object>) s.user().computeIfAbsent("follows", k -> new ArrayList<>()))
                    .add(map("followId", newId(), "key", in.get("key"), "groupName", in.get("groupName")));
            return map("groupName", in.get("groupName"));
        });
        f.put("Mutation.unfollowCategory", e -> {
            Object id = ((Map<String, Object>) e.getArgument("input")).get("followId");
            list(s.user().get("follows")).removeIf(o -> Objects.equals(((Map<String, Object>) o).get("followId"), id));
            return map("followId", id);
        });
        f.put("Mutation.updateSelf", e -> {
            Map<String, Object> in = e.getArgument("input"), u = s.user();
            for (String k : new String[]{"firstName", "lastName", "locale", "phone", "avatar", "preferences"}) if (in.containsKey(k)) u.put(k, in.get(k));
            return u;
        });
        f.put("Mutation.uploadAvatar", e -> Map.of("url", s.baseUrl() + "avatars/" + s.user().get("id")));
        // shop tokens: the registered user's, a guest's, and a fresh one for a token this server gave out
        f.put("Query.getShopJwtRegistered", e -> shopJwt(s, String.valueOf(s.user().get("id"))));
        f.put("Query.getShopJwtGuest", e -> shopJwt(s, "guest-" + newId()));
        f.put("Query.getShopJwtRefresh", e -> {
            Object customerId = s.shopJwts.remove(String.valueOf(((Map<String, Object>) e.getArgument("input")).get("jwt")));
            return customerId == null ? null : shopJwt(s, (String) customerId);
        });
        f.put("Mutation.createHomeDepotCart", e -> {
            StringBuilder items = new StringBuilder();
            for (Object p : list(((Map<String, Object>) e.getArgument("input")).get("products"))) {
                Map<String, Object> m = (Map<String, Object>) p;
                items.append(items.length() == 0 ? "" : ",").append(m.get("omsid")).append(':').append(((Number) m.get("quantity")).intValue());
            }
            return map("cartLink", "https://www.homestore.example/mycart/add?items=" + items);
        });
        f.put("Query.getEvent", e -> s.find("events", e.getArgument("eventId")));
        f.put("Mutation.checkInToEvent", e -> {
            Map<String, Object> event = s.find("events", e.getArgument("eventId"));
            if (event != null) event.put("checkIns", ((Number) event.getOrDefault("checkIns", 0)).intValue() + 1);
            return event;
        });
        f.put("Mutation.deleteAvatar", e -> {
            s.user().put("avatar", null);
            return Map.of("userId", s.user().get("id"));
        });
        f.put("Mutation.acceptTermsAndConditions", e -> {
            s.user().put("termsAccepted", map("version", ((Map<String, Object>) e.getArgument("input")).get("version"), "at", now()));
            return s.user();
        });
        f.put("Mutation.upsertCookMetadata", e -> {
            Map<String, Object> in = new LinkedHashMap<>(e.getArgument("input"));
            s.list("cookMetadata").removeIf(m -> Objects.equals(m.get("cookId"), in.get("cookId")));
            s.list("cookMetadata").add(in);
            return in;
        });
        // a grill without Wi-Fi joins the account (its non-connected grills)
        f.put("Mutation.createGrill", e -> {
            Map<String, Object> in = e.getArgument("input");
            Map<String, Object> grill = map("id", newId(), "friendlyName", in.get("friendlyName"), "modelNumber", in.get("modelNumber"),
                    "serialNumber", in.get("serialNumber"), "deviceTypeId", null, "productId", in.get("productId"),
                    "createdAt", in.get("createdAt"), "updatedAt", in.get("updatedAt"));
            list(s.user().computeIfAbsent("nonconnectedDalvetro", k -> new ArrayList<>())).add(grill);
            return grill;
        });
        // a grill without Wi-Fi leaves the account (its non-connected grills, and so User.devices)
        f.put("Mutation.deleteGrill", e -> {
            Object id = ((Map<String, Object>) e.getArgument("input")).get("id");
            List<Object> grills = list(s.user().get("nonconnectedDalvetro"));
            Map<String, Object> grill = grills.stream().map(o -> (Map<String, Object>) o).filter(g -> Objects.equals(g.get("id"), id))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("No grill " + id));
            grills.remove(grill);
            Map<String, Object> out = new LinkedHashMap<>(grill);
            out.putIfAbsent("createdAt", s.user().get("createdAt"));
            out.put("updatedAt", now());
            return out;
        });
    }

    /** Any Query field without its own fetcher: a look-up by its argument in its collection, or the data's "query" entry. */
    static Map<String, Object> shopJwt(GraphQlServer s, String customerId) {
        String jwt = "shop." + newId();
        s.shopJwts.put(jwt, customerId);
        return map("customerId", customerId, "jwt", jwt);
    }

    static Object root(GraphQlServer s, DataFetchingEnvironment e) {
        String name = e.getField().getName();
        String collection = GraphQlServer.LOOKUPS.get(name);
        if (collection == null) return s.resolve(((Map<String, Object>) s.data.getOrDefault("query", Map.of())).get(name));
        for (Map.Entry<String, Object> arg : e.getArguments().entrySet()) {
            if (arg.getValue() == null) continue;
            for (Map<String, Object> item : Arrays.stream(collection.split(",")).flatMap(c -> s.list(c).stream()).toList()) {
                Object meta = item.get("_meta");
                if (arg.getValue().equals(item.get(arg.getKey())) || arg.getValue().equals(item.get("id"))
                        || arg.getValue().equals(item.get("slug")) || (meta instanceof Map<?, ?> m && arg.getValue().equals(m.get("deliveryKey")))) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The signed-in account gets a user record on its first request, with no grills yet. */
    static void userFor(GraphQlServer s, Map<String, String> account) {
        String email = account.get("email");
        for (Map<String, Object> u : s.list("users")) if (email != null && email.equalsIgnoreCase((String) u.get("email"))) return;
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("__typename", "User");
        u.put("id", newId());
        u.put("cognitoId", u.get("id"));
        u.put("email", email);
        u.put("firstName", account.get("given_name"));
        u.put("lastName", account.get("family_name"));
        u.put("createdAt", now());
        u.put("devices", new ArrayList<>());
        u.put("follows", new ArrayList<>());
        u.put("saved", new ArrayList<>());
        s.list("users").add(u);
    }

    static Object sizedUrl(DataFetchingEnvironment e) {
        Map<String, Object> m = e.getSource();
        Object url = m.get(e.getField().getName());
        if (url == null && m.get("defaultHost") != null) url = String.format(Locale.ENGLISH, "%si/%s/%s", System.getProperty("landevo.image.url", "https://" + m.get("defaultHost") + "/"), m.get("endpoint"), m.get("name"));
        if (url == null) return null;
        StringBuilder b = new StringBuilder(url.toString());
        Integer w = e.getArgument("w"), h = e.getArgument("h");
        if (w != null) b.append(b.indexOf("?") < 0 ? '?' : '&').append("w=").append(w);
        if (h != null) b.append(b.indexOf("?") < 0 ? '?' : '&').append("h=").append(h);
        return b.toString();
    }

    /** Text search (title, description, keywords and categories), then each filter the app sends, then its sort (a field and asc/desc). */
    static List<Map<String, Object>> search(GraphQlServer s, List<Map<String, Object>> items, String query, Map<String, Object> filter, Map<String, Object> sort) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> r : items) {
            Map<String, Object> meta = r.get("recipeMetaSection") instanceof Map<?, ?> m ? (Map<String, Object>) m : Map.of();
            Map<String, Object> cat = meta.get("categoryInformation") instanceof Map<?, ?> m ? (Map<String, Object>) m : Map.of();
            if (!matches(meta, query, "title", "description", "keywords") && !matches(cat, query, cat.keySet().toArray(String[]::new))) continue;
            if (filter != null && !filtered(s, r, meta, cat, filter)) continue;
            hits.add(r);
        }
        if (sort != null && sort.get("field") != null) {
            String field = sort.get("field").toString();
            Comparator<Map<String, Object>> c = Comparator.comparing(r -> {
                Object v = r.containsKey(field) ? r.get(field) : ((Map<String, Object>) r.getOrDefault("recipeMetaSection", Map.of())).get(field);
                if (field.toLowerCase(Locale.ROOT).contains("rating")) v = summary(ratings(s, r.get("id"))).get("average");
                return v instanceof Number n ? String.format(Locale.ROOT, "%020.4f", n.doubleValue()) : String.valueOf(v).toLowerCase(Locale.ROOT);
            });
            hits.sort("desc".equalsIgnoreCase(String.valueOf(sort.get("direction"))) ? c.reversed() : c);
        }
        return hits;
    }

    private static boolean filtered(GraphQlServer s, Map<String, Object> r, Map<String, Object> meta, Map<String, Object> cat, Map<String, Object> filter) {
        for (Map.Entry<String, Object> f : filter.entrySet()) {
            Object want = f.getValue();
            if (want == null || (want instanceof Collection<?> c && c.isEmpty())) continue;
            String k = f.getKey();
            switch (k) {
                case "ids" -> { if (!((List<?>) want).contains(r.get("id"))) return false; }
                case "authorId" -> { if (!Objects.equals(r.get("author"), "@authors/" + want)) return false; }
                case "isFeatured" -> { if (!Objects.equals(want, meta.get("isFeatured"))) return false; }
                case "prepTime", "cookTime", "overallTime" -> {
                    double have = k.equals("overallTime") ? num(meta.get("prepTime")) + num(meta.get("cookTime")) : num(meta.get(k));
                    for (Object nf : (List<?>) want) if (!compare(have, (Map<String, Object>) nf)) return false;
                }
                default -> {
                    Object have = meta.containsKey(k) ? meta.get(k) : cat.get(k);
                    List<Object> haves = have instanceof List<?> l ? (List<Object>) l : have == null ? List.of() : List.of(have);
                    List<?> wants = want instanceof List<?> l ? l : List.of(want);
                    if (haves.stream().noneMatch(h -> wants.stream().anyMatch(w -> String.valueOf(w).equalsIgnoreCase(String.valueOf(h))))) return false;
                }
            }
        }
        return true;
    }

    private static boolean compare(double have, Map<String, Object> nf) {
        double x = num(nf.get("operand"));
        return switch (String.valueOf(nf.get("operator")).toLowerCase(Locale.ROOT)) {
            case "lt" -> have < x;
            case "lte" -> have <= x;
            case "gt" -> have > x;
            case "gte" -> have >= x;
            default -> have == x;
        };
    }

    static boolean matches(Map<String, Object> m, String query, String... fields) {
        // "*" is the app's search for everything (an empty query with filters).
        if (query == null || query.isBlank() || query.equals("*")) return true;
        String q = lower(query);
        for (String f : fields) if (lower(String.valueOf(m.get(f))).contains(q)) return true;
        return false;
    }

    static List<Map<String, Object>> ratings(GraphQlServer s, Object recipeId) {
        return s.list("ratings").stream().filter(r -> Objects.equals(r.get("recipeId"), recipeId)).collect(Collectors.toList());
    }

    static Map<String, Object> summary(List<Map<String, Object>> ratings) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("count", ratings.size());
        out.put("average", ratings.stream().mapToDouble(r -> num(r.get("value"))).average().orElse(0));
        List<Map<String, Object>> dist = new ArrayList<>();
        for (int star = 5; star >= 1; star--) {
            int value = star;
            long count = ratings.stream().filter(r -> (int) num(r.get("value")) == value).count();
            dist.add(Map.of("RatingValue", String.valueOf(star), "Count", String.valueOf(count)));
        }
        out.put("distribution", dist);
        return out;
    }

    static List<Object> savedIds(GraphQlServer s) {
        Map<String, Object> u = s.user();
        return u == null ? List.of() : list(u.get("saved")).stream().map(o -> ((Map<String, Object>) o).get("contentId")).collect(Collectors.toList());
    }

    static int saveCount(GraphQlServer s, Object id) {
        return (int) s.list("users").stream().filter(u -> list(u.get("saved")).stream()
                .anyMatch(o -> Objects.equals(((Map<String, Object>) o).get("contentId"), id))).count();
    }

    private static Map<String, Object> ownNote(GraphQlServer s, Object id) {
        Map<String, Object> note = s.find("notes", id);
        if (note == null || !Objects.equals(note.get("userId"), s.user().get("id"))) throw new IllegalArgumentException("No note " + id);
        return note;
    }

    /** A map that, unlike Map.of, takes null values. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object v) {
        return v instanceof List<?> l ? (List<Object>) l : new ArrayList<>();
    }

    static double num(Object v) {
        return v instanceof Number n ? n.doubleValue() : 0;
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
