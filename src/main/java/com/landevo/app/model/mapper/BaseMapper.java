/*
 * Gives every mapper a common shape: subclasses implement toDto, may override toInput, and inherit
 * list mapping plus enum, date and null-default helpers. create builds mapper instances by
 * reflection and caches one per class, so static fields in one mapper can hold other mappers
 * without making duplicates. unwrapFragment reads an Apollo GraphQL object's "fragments" field by
 * reflection to pull out the nested fragment of a requested class. The subclasses use it to reach
 * typed fragments inside wrapper objects.
 */
package com.landevo.app.model.mapper;

import android.net.Uri;
import android.os.Parcelable;

import com.apollographql.apollo.api.GraphqlFragment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

import timber.log.Timber;

/**
 * Class template for implementing Mappers that can transform objects between DTO and GraphQL mapped objects.
 * <p>Extend this class using the correct Type bounds and override the necessary parts of the class.</p>
 * @param <D> The DTO class type
 * @param <E> The GraphQL mapped Object
 * @param <I> The GraphQL mapped Input Object
 */
public abstract class BaseMapper<D extends Parcelable, E, I> {

    /**
     * Keyed by mapper class; each value is the instance handed out by create for that class.
     */
    private static final Map<Class<?>, BaseMapper<?, ?, ?>> MAPPER_CACHE = new ConcurrentHashMap<>();

    /**
     * Returns the cached instance if present. Otherwise it builds one through the public
     * no-argument constructor, so every subclass needs such a constructor or creation fails with
     * AssertionError.
     */
    private static <T extends BaseMapper<?,?,?>> T doLoadMapper(final Class<T> clazz) {
        BaseMapper<?,?,?> mapper = MAPPER_CACHE.get(clazz);
        if(mapper != null) {
            return (T) mapper;
        }

        synchronized (MAPPER_CACHE) {
            try {
                mapper = clazz.getConstructor().newInstance();
                MAPPER_CACHE.put(clazz, mapper);
            } catch (NoSuchMethodException e) {
                throw new AssertionError("No empty constructor found in class " + clazz, e);
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
                throw new AssertionError("Failed to create map constructor", e);
            }
        }

        return (T) mapper;
    }

    public static <T extends BaseMapper<?,?,?>> T create(final Class<T> clazz) {
        return doLoadMapper(clazz);
    }

    /**
     * Matches by constant name only: a source constant named RED maps to the RED constant of
     * enumClass. Null gives null, and a name with no match throws IllegalArgumentException.
     */
    public static <E extends Enum<E>> E toEnumByName(Enum<?> obj, Class<E> enumClass) {
        if(obj == null) {
            return null;
        }
        E[] enumConstants = enumClass.getEnumConstants();
        if(enumConstants != null) {
            for(E each : enumConstants) {
                if(each.name().equals(obj.name())) {
                    return each;
                }
            }
        }
        throw new IllegalArgumentException("Could not find an Enum with name " + obj.name() + " in Enum class " + enumClass );
    }

    public static <T extends GraphqlFragment> T unwrapFragment(final Object object, final Class<T> clazz) {
        return unwrapFragment(object, clazz, ErrorStrategy.THROW);
    }

    /**
     * Uses the first field of the fragments holder whose declared type equals clazz exactly, so a
     * subtype or interface type will not match. With THROW, a missing match raises
     * IllegalStateException; with NULL it returns null. If the object has no "fragments" field or
     * a field read fails, the error is logged and null is returned under either strategy.
     */
    public static <T extends GraphqlFragment> T unwrapFragment(final Object object, final Class<T> clazz, ErrorStrategy errorStrategy) {
        if(object == null || clazz == null) {
            return null;
        }
        if(errorStrategy == null) {
            errorStrategy = ErrorStrategy.THROW;
        }
        // get "fragments" field
        try {
            Field fragmentsField = object.getClass().getDeclaredField("fragments");
            fragmentsField.setAccessible(true);
            Object fragmentsObject = fragmentsField.get(object);
            Optional<Field> fragmentField = Optional.empty();
            // get fragments objects fields and filter by class type
            if(fragmentsObject != null) {
                Field[] declaredFields = fragmentsObject.getClass().getDeclaredFields();
                fragmentField = Arrays.stream(declaredFields).filter(field -> field.getType() == clazz).findFirst();
            }
            Field result;
            switch (errorStrategy) {
                case THROW:
                    result = fragmentField.orElseThrow(() -> new IllegalStateException("Could not find a fragment with class " + clazz));
                    break;
                case NULL:
                    result = fragmentField.orElse(null);
                    break;
                default:
                    throw new AssertionError("Error strategy switch does not cover all strategy cases!");
            }

            if(result != null) {
                result.setAccessible(true);
                return (T) result.get(fragmentsObject);
            }
        } catch (NoSuchFieldException e) {
            Timber.e(e, "Could not access \"fragments\" field.");
        } catch (IllegalAccessException e) {
            Timber.e(e,"Failed to get a field's value");
        }
        return null;
    }

    /**
     * Each element is unwrapped on its own and nulls are kept, so the result matches the input in
     * size and order. A null list gives null.
     */
    public static <T extends GraphqlFragment> List<T> unwrapFragments(List<?> list, final Class<T> clazz, ErrorStrategy errorStrategy) {
        if(list == null || clazz == null) {
            return null;
        }
        return list.stream()
                .map(fragment -> unwrapFragment(fragment, clazz, errorStrategy))
                .collect(Collectors.toList());
    }

    public static <T extends GraphqlFragment> List<T> unwrapFragments(List<?> list, final Class<T> clazz) {
        return unwrapFragments(list, clazz, ErrorStrategy.THROW);
    }

    /**
     * obj must be non-null, since its class goes into the message; the callers shown check for
     * null first.
     */
    protected final RuntimeException unsupportedMappingException(Object obj) {
        return new UnsupportedOperationException("Invalid mapping for class: " + obj.getClass() + ". Are you sure you have handled this properly?");
    }

    public abstract D toDto(E obj);

    /**
     * Null elements and elements mapped to null are dropped, so a three-item list with one null
     * entry yields two DTOs. A null list gives null.
     */
    public List<D> toDtos(List<? extends E> list) {
        if (list == null) {
            return null;
        }
        return list.stream()
                .map(this::toDto)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * The default builds no input; a subclass overrides this to produce a GraphQL input object.
     */
    public I toInput(D obj) {
        return null;
    }

    /**
     * Parses the value's toString with an ISO parser that keeps the parsed offset instead of
     * shifting to the default zone. Unparseable input is logged at debug level and yields null.
     */
    protected DateTime toDateTime(Object date) {
        if (date == null) {
            return null;
        }

        try {
            return DateTime.parse(date.toString(), ISODateTimeFormat.dateTimeParser().withOffsetParsed());
        } catch (Exception ex) {
            Timber.d(ex);
            return null;
        }
    }


    public enum ErrorStrategy {
        THROW, NULL
    }

    /**
     * Null maps to 0, so callers cannot tell a missing value from a real zero.
     */
    public static int unwrapInt(Integer value) {
        return value != null ? value : 0;
    }
    /**
     * The same null-to-default rule gives 0.0 for doubles, false for booleans, and null for a
     * missing URI string.
     */
    public static double unwrapDouble(Double value) {
        return value != null ? value : 0;
    }
    public static boolean unwrapBoolean(Boolean value) {
        return value != null ? value : false;
    }
    public static Uri unwrapUri(String uriStr) {
        return uriStr != null ? Uri.parse(uriStr) : null;
    }

}
