/*
 * Function object over a list: it converts its argument to an int index, reads that element of
 * items and returns null. All seventeen switch arms, including default, do the same, so variant
 * does not change the outcome. The element read is discarded, and List.get throws
 * IndexOutOfBoundsException for an index outside 0 to size-1.
 */
package app.content;

import java.util.List;

public final class ListIndexAccessor implements wd.c_2 {
    /**
     * Taken from the constructor's int argument. Any value, including ones above 15, ends in an
     * arm with identical behavior.
     */
    public final int variant;
    /**
     * The list is stored by reference, so later changes the caller makes to it are seen by each
     * call.
     */
    public final List items;

    public ListIndexAccessor(List list, int i) {
        this.variant = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument must be a Number. A Double such as 2.9 is truncated by intValue to
                // index 2, and a null or non-Number argument throws before the list is touched.
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.items.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                this.items.get(intValue3);
                return null;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                this.items.get(intValue4);
                return null;
            case 4:
                int intValue5 = ((Number) obj).intValue();
                this.items.get(intValue5);
                return null;
            case 5:
                int intValue6 = ((Number) obj).intValue();
                this.items.get(intValue6);
                return null;
            case 6:
                int intValue7 = ((Number) obj).intValue();
                this.items.get(intValue7);
                return null;
            case 7:
                int intValue8 = ((Number) obj).intValue();
                this.items.get(intValue8);
                return null;
            case 8:
                int intValue9 = ((Number) obj).intValue();
                this.items.get(intValue9);
                return null;
            case 9:
                int intValue10 = ((Number) obj).intValue();
                this.items.get(intValue10);
                return null;
            case 10:
                int intValue11 = ((Number) obj).intValue();
                this.items.get(intValue11);
                return null;
            case 11:
                int intValue12 = ((Number) obj).intValue();
                this.items.get(intValue12);
                return null;
            case 12:
                int intValue13 = ((Number) obj).intValue();
                this.items.get(intValue13);
                return null;
            case 13:
                int intValue14 = ((Number) obj).intValue();
                this.items.get(intValue14);
                return null;
            case 14:
                int intValue15 = ((Number) obj).intValue();
                this.items.get(intValue15);
                return null;
            case 15:
                int intValue16 = ((Number) obj).intValue();
                this.items.get(intValue16);
                return null;
            default:
                int intValue17 = ((Number) obj).intValue();
                this.items.get(intValue17);
                return null;
        }
    }
}
