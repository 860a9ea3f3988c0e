/*
 * Value holder for two b_2 values and a c_2, with null-safe equality over all three fields.
 */
package pairs;

import aa.b_2;
import aa.c_2;

import java.util.Objects;

public final class Triple {
    public final b_2 first;
    public final b_2 second;
    public final c_2 third;

    public Triple(b_2 first, b_2 second, c_2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        return Objects.equals(this.first, triple.first) && Objects.equals(this.second, triple.second) && Objects.equals(this.third, triple.third);
    }

    @Override
    public final int hashCode() {
        // Null fields hash to 0, and XOR ignores order, so swapping first and second gives the
        // same hash, although equals then fails unless the two are equal.
        return Objects.hashCode(this.third) ^ (Objects.hashCode(this.first) ^ Objects.hashCode(this.second));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[ ");
        sb.append(this.first);
        sb.append(" , ");
        sb.append(this.second);
        sb.append(" : ");
        c_2 pattern = this.third;
        // Prints the c_2's int field a rather than the object, for example "[ x , y : 5 ]", or
        // "null" when third is null.
        sb.append(pattern == null ? "null" : (Object) Integer.valueOf(pattern.a));
        sb.append(" ]");
        return sb.toString();
    }
}
