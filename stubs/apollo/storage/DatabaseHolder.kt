// Stand-in for Apollo's normalized-cache holder under the made-up name storage.DatabaseHolder: mutationStore() is its
// optimistic-updates layer, which keeps the pending optimistic records by key.
package storage

import mutations.MutationEntry

interface DatabaseHolder {
    fun mutationStore(): MutationStore

    class MutationStore {
        @JvmField val mutations: MutableMap<String, MutationEntry> = LinkedHashMap()
    }
}
