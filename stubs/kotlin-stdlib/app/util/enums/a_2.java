// Stand-in for Kotlin's EnumEntries under the short name a_2: the list of an enum's constants.
package app.util.enums;

import java.util.List;

public interface a_2<E> extends List<E> {
}
