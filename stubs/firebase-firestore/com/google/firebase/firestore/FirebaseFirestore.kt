// Stand-in for Cloud Firestore: collections keep the documents added to them in memory; nothing is sent.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Collections
import java.util.UUID

class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, CollectionReference>()

    /**
     * Any path is accepted, unlike Firestore, which throws IllegalArgumentException for a
     * collection path with an even number of segments.
     */
    fun collection(path: String): CollectionReference = synchronized(collections) {
        collections.getOrPut(path) { CollectionReference(path) }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference(val path: String) {
    val documents: MutableMap<String, Map<String, Any?>> = Collections.synchronizedMap(LinkedHashMap())

    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val id = UUID.randomUUID().toString().replace("-", "").take(20)
        documents[id] = LinkedHashMap(data)
        return Tasks.forResult(DocumentReference(id, "$path/$id"))
    }
}

class DocumentReference(val id: String, val path: String)
