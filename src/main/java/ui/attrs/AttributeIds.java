/*
 * One shared static table of four int attribute ids, kept in this order.
 */
package ui.attrs;

@SuppressWarnings("WeakerAccess")
public abstract class AttributeIds {

    public static final int[] attributeIds = new int[]{
            2130968659,
            2130969127,
            2130969350,
            2130970390
    };

}
