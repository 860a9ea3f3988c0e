/*
 * A value type pairing a name with a property map. Two descriptors are equal when both name and
 * map are equal, and hashCode combines the same two parts, so it suits hash-based collections.
 */
package data.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor create(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof FieldDescriptor) {
            FieldDescriptor that = (FieldDescriptor) other;
            return this.name.equals(that.name)
                    && this.properties.equals(that.properties);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For create("x"), "x".hashCode() is 120 and the empty map hashes to 0, giving 3720. The
        // name must be non-null here and in equals.
        int h = name.hashCode() * 31;
        return properties.hashCode() + h;
    }

    @Override
    public String toString() {
        // Prints only the map's values, so its keys do not appear.
        return "FieldDescriptor{"
                + "name=" + name + ", "
                + "properties=" + properties.values()
                + "}";
    }

}
