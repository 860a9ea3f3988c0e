/*
 * Single-method function that combines two untyped values into one result.
 */
package app.functional;

public interface BiMapper {
    Object combine(Object obj, Object obj2);
}
