/*
 * One shared Unit value, exposed under three field names that all hold the same instance; its text
 * form is kotlin.Unit.
 */
package app.runtime2;

public final class Unit {
    public static final Unit UNIT = new Unit();
    public static final Unit INSTANCE = UNIT;
    public static final Unit a = UNIT;

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
