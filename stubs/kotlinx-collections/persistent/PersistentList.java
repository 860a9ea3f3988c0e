// Stand-in for kotlinx.collections.immutable's PersistentList under the package name persistent: an unchanging
// list; getSize is its size.
package persistent;

import java.util.List;

public interface PersistentList extends List {
    int getSize();
}
