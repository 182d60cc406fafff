package com.veltavik.kit.fire

import com.veltavik.kit.repository.Session
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.WriteBatch
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A class for batching Firestore write operations to improve performance.
 *
 * @property firestore The Firestore instance to use for batch operations.
 */
class FireBatchWriter(private val firestore: FirebaseFirestore) : Session {

    private var operationCount = 0
    /**
     * Cap on counted operations per batch. Each write counts 1, plus 1 for each top-level
     * FieldValue in its data.
     */
    private val maxOperationsPerBatch = 150
    private val batches: Stack<WriteBatch> = Stack()
    private val committed = AtomicBoolean(false)

    /**
     * Counts the number of [FieldValue] instances in a data structure.
     *
     * @param data The data structure to search for [FieldValue] instances.
     * @return The count of [FieldValue] instances found.
     */
    private fun countFields(data: Any?): Int {
        var count = 0
        // Only top-level map values are counted. FieldValues inside nested maps or non-Map objects
        // add nothing.
        if (data is Map<*, *>) {
            for (value in data.values) {
                if (value is FieldValue) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Executes a block of code with a [WriteBatch] instance, ensuring that the batch size limit is not exceeded.
     *
     * @param operationCount The number of operations that will be performed in the block.
     * @param block The block of code to be executed with the [WriteBatch] instance.
     */
    @Synchronized
    private fun withBatch(operationCount: Int, block: (WriteBatch) -> Unit) {
        // A new batch starts on the first write, or when the next write would pass the cap. A
        // write bigger than the cap still gets a fresh batch of its own. Example: at 149, a set
        // with two FieldValues counts 3, so it opens a new batch, which then holds 3.
        if (this.operationCount + operationCount > maxOperationsPerBatch || batches.isEmpty()) {
            batches.push(firestore.batch())
            this.operationCount = 0
        }

        block(batches.peek())

        // Counted only after the block returns, so a throwing block does not raise the count.
        this.operationCount += operationCount
    }

    /**
     * Commits all the batched write operations to the Firestore database.
     *
     * @throws IllegalStateException If the batch writer has already been committed.
     */
    fun commit() {
        // getAndSet makes commit one-shot even across threads; a second call throws.
        if (committed.getAndSet(true)) error("Batch writer has been committed already")

        // Each batch commits on its own and the returned Tasks are neither awaited nor returned,
        // so separate batches do not succeed or fail together.
        batches.map { it.commit() }
    }

    /**
     * Schedules a document for deletion in the batch.
     *
     * @param documentReference The [DocumentReference] of the document to be deleted.
     */
    fun delete(documentReference: DocumentReference) = withBatch(1) { op ->
        op.delete(documentReference)
    }

    /**
     * Sets the data for a document in the batch.
     *
     * @param documentReference The [DocumentReference] of the document to be modified.
     * @param data The data to be set for the document.
     * @param options Optional settings for the set operation.
     */
    fun set(documentReference: DocumentReference, data: Any, options: SetOptions? = null) = withBatch(countFields(data) + 1) { op ->
        options?.let {
            op.set(documentReference, data, options)
        } ?: run {
            op.set(documentReference, data)
        }
    }

    /**
     * Updates a document in the batch.
     * Note: fields will be updated on --top-level-- only. It will replace (not merge)
     *
     * @param documentRef The [DocumentReference] of the document to be updated.
     * @param fieldsAndValues The fields and values to be updated.
     * @throws IllegalArgumentException If an invalid number of fields and values are provided.
     */
    fun update(documentRef: DocumentReference, vararg fieldsAndValues: Any?) {
        // Arguments alternate field name and value. An empty or odd-length list throws.
        if (fieldsAndValues.isEmpty() || fieldsAndValues.size % 2 == 1) throw IllegalArgumentException("Invalid number of fields and values")

        val map = mutableMapOf<String, Any?>()

        // Even positions must be Strings or the cast throws. A repeated field keeps its last
        // value.
        for (i in fieldsAndValues.indices step 2) map[fieldsAndValues[i] as String] = fieldsAndValues[i + 1]

        withBatch(countFields(map) + 1) { op -> op.update(documentRef, map) }
    }
}
