/*
 * Stores and reads delivery routes in Firestore, turning each RouteId into a document under a
 * team's routes, a user's shared_routes or the current user's own routes collection through
 * resolveCollection and resolveId. Reads go through the tracking manager with a Freshness. Most
 * writes run inside manager.runWrite with an optional Session, but updateRoute writes the document
 * directly. Duplicating, sharing and importing all use copyRouteInternal, which reads a route and
 * its stops, writes a copy owned by the current user to a new document, then reads that copy back.
 * Route lists are ordered newest-edited first and paged by the lastEdited cursor.
 */
package com.veltavik.data.repository

import com.veltavik.core.entity.Delivery
import com.veltavik.core.entity.LastKnownLocation
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteDefaults
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.StopId
import com.veltavik.core.repository.RouteRepository
import com.veltavik.data.DailyTrackingRepositoryManager
import com.veltavik.data.deleteCollection
import com.veltavik.data.mapper.DriverLocationMapper
import com.veltavik.data.mapper.InstantMapper
import com.veltavik.data.mapper.RouteMapper
import com.veltavik.data.mapper.StopMapper
import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.fire.getAsStringOrNull
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Session
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant

/**
 * me is the current user's document: it is stored as driver on every route this class creates or
 * copies, and it is the parent of the default routes collection.
 */
class FireRouteRepository(
    private val firebase: FirebaseFirestore,
    private val me: DocumentReference,
    private val routeMapper: RouteMapper,
    private val instantMapper: InstantMapper,
    private val routeLastKnownLocationMapper: DriverLocationMapper,
    private val manager: DailyTrackingRepositoryManager,
    private val logger: LogDispatcher,
    private val dispatcherProvider: Dispatchers,
    private val stopMapper: StopMapper
) : RouteRepository {

    override suspend fun getRoute(routeId: RouteId, freshness: Freshness): Result<Route, AppError> {
        // Only a successful snapshot is mapped into a Route; an AppError from the manager passes
        // through unchanged.
        return manager.getResult(resolveId(routeId), freshness)
            .map { snapshot ->
                routeMapper.read(routeId, snapshot)
            }
    }

    override suspend fun updateRoute(routeId: RouteId, update: LastKnownLocation) {
        // Firestore update, unlike set, needs the route document to exist already, and this write
        // bypasses the manager and any Session.
        resolveId(routeId).update(
            "lastKnownLocation",
            routeLastKnownLocationMapper.reverse(update)
        )
    }

    override suspend fun deleteRoute(id: RouteId, session: Session?) {
        // Points the current user's activeRouteRef field at the given route's document reference;
        // the route document itself is not touched here.
        manager.runWrite(session) { writer ->
            writer.update(
                me,
                "activeRouteRef",
                id?.let(::resolveId)
            )
        }
    }

    override suspend fun updateStopNotes(
        route: Route,
        ghRequest: String?,
        session: Session?
    ) {
        // lastEdited is stamped before mapping, so every notes save moves the route to the top of
        // the lastEdited-descending lists.
        val map = HashMap<String, Any?>(routeMapper.reverse(route.copy(lastEdited = Instant.now())))
        manager.runWrite(session) { writer ->
            if (ghRequest != null) {
                // When ghRequest is null the key is not added, so whatever the mapped route
                // supplies stays in the map.
                map["ghRequest"] = ghRequest
            }
            // With merge, fields missing from the map keep their stored values instead of being
            // erased.
            writer.set(
                resolveId(route.id),
                map,
                SetOptions.merge()
            )
        }
    }

    override suspend fun updateRouteTitle(
        id: RouteId,
        title: String,
        session: Session?
    ) {
        manager.runWrite(session) { writer ->
            writer.update(resolveId(id), "title", title)
        }
    }

    override suspend fun clearRouteData(id: RouteId, session: Session) {
        manager.runWrite(session) { writer ->
            val route = resolveId(id)
            // Deleting a Firestore document leaves its subcollections in place, so both known
            // subcollections are cleared in the same write.
            writer.delete(route)
            manager.deleteCollection(route.collection("optimizations"), writer)
            manager.deleteCollection(route.collection("reoptimizations"), writer)
        }
    }

    override suspend fun setRouteCompleted(id: RouteId, keepDelivery: Boolean): Route {
        logger.log("Duplicate route=$id")
        // Writes a copy into the same collection and returns the copy, not the original. Its title
        // gets " (2)", so "Morning" becomes "Morning (2)", and its start and optimization state
        // are reset.
        return copyRouteInternal(resolveId(id), id.collection, keepDelivery) { route ->
            route.copy(
                state = route.state.copy(
                    started = false,
                    startedAt = null,
                    optimizedAt = null,
                    optimization = OptimizationState.CREATING
                ),
                title = route.title + " (2)"
            )
        }
    }

    override suspend fun getStopsAfter(
        collection: RouteCollection,
        limit: Int,
        after: Route?,
        freshness: Freshness
    ): Result<List<Route>, AppError> {
        // Runs the collection's filtered query, newest lastEdited first. This throws for
        // SharedUser collections.
        val query = collection.resolveQuery()
            .let {
                if (after != null) {
                    // The cursor value is the previous page's last lastEdited, which matches the
                    // single orderBy field; routes edited at that exact same instant may be
                    // skipped.
                    it.startAfter(instantMapper.convert(after.lastEdited))
                } else {
                    it
                }
            }
            .limit(limit.toLong())
        val snapshot = manager.get(query, freshness)
        // Maps the snapshot on the unconfined dispatcher and always wraps the list in Ok.
        return withContext(dispatcherProvider.unconfined) {
            Ok(collection.mapRoutes(snapshot))
        }
    }

    override fun observeRoute(id: RouteId): Flow<Route> {
        // Emits a Route for each snapshot of the document, and any null read is skipped instead of
        // ending the flow.
        return manager.toFlow(resolveId(id))
            .mapNotNull { routeMapper.read(id, it) }
    }

    override suspend fun addStop(
        collection: RouteCollection,
        title: String,
        defaults: RouteDefaults,
        stopCount: Int?,
        session: Session
    ): Route {
        // document() with no argument only generates a new id locally; nothing is stored until the
        // write below.
        val ref = collection.resolveCollection().document()
        val route = Route(
            id = RouteId(ref.id, collection),
            state = RouteState(
                false,
                null,
                null,
                false,
                null,
                true,
                distributedAt = Instant.now(),
                optimization = OptimizationState.CREATING,
                null,
                null
            ),
            title = title,
            lastEdited = Instant.now(),
            false,
            null,
            notified = true,
            null,
            roundTrip = defaults.roundTrip,
            startTime = defaults.startTime,
            endTime = defaults.endTime,
            null,
            null,
            stopCount = stopCount ?: 0
        )

        manager.runWrite(session) { writer ->
            val map = HashMap<String, Any?>(routeMapper.reverse(route))
            // plan is written explicitly as null, and driver is set to the current user whatever
            // the mapper produced.
            map["plan"] = null
            map["driver"] = me
            // set without merge replaces the whole document at the new reference.
            writer.set(ref, map)
        }

        // Returns the in-memory route; it is not read back from Firestore.
        return route
    }

    override suspend fun getRouteTitle(id: RouteId): String {
        // Returns the document's slash-separated path, such as teams/T/routes/R for a Team route,
        // not a stored title field.
        return resolveId(id)
            .path
    }

    override fun observeRouteStops(collection: RouteCollection, limit: Int): Flow<List<Route>> {
        // Each query snapshot becomes a full new list, capped at limit routes.
        return collection.resolveQuery().limit(limit.toLong())
            .let { manager.toFlow(it) }
            .map { collection.mapRoutes(it) }
    }

    override suspend fun findRouteInCollection(id: RouteId, collection: RouteCollection): Route {
        logger.log("Import shared route id=$id")
        // Copies the route into the target collection, keeping delivery progress on its stops.
        return copyRouteInternal(resolveId(id), collection, true)
    }

    override suspend fun getRouteById(id: RouteId): Route {
        logger.log("Share route=$id")
        // Copies the route into the current user's shared_routes collection with delivery progress
        // kept, and returns that copy.
        return copyRouteInternal(resolveId(id), RouteCollection.SharedUser(me.id), true)
    }

    private suspend fun copyRouteInternal(
        readReference: DocumentReference,
        writeCollection: RouteCollection,
        keepDelivery: Boolean,
        transform: (Route) -> Route = { it }
    ): Route {
        // Both the stops and the route are read before any write, so the copy reflects the source
        // as it was then.
        val stops = manager.get(readReference.collection("stops"))
            .documents
        val snapshot = manager.get(readReference)
        // The copy always gets a fresh generated id, even when the source lives in the same
        // collection.
        val writeReference = writeCollection.resolveCollection().document()

        // The source's id does not matter here, because the returned route is re-read with its new
        // id at the end.
        val route = routeMapper.read(RouteId.empty, snapshot)
        val transformed = transform(route.copy(lastEdited = Instant.now()))

        // Only stop documents whose type field is exactly "stop" are counted: five documents of
        // which three are "stop" give a stopCount of 3.
        val stopCount = stops.count { it.getString("type") == "stop" }
        manager.runWrite(null) { writer ->
            val map = HashMap<String, Any?>(routeMapper.reverse(transformed))
            map["plan"] = null
            // ghRequest is copied straight from the source document, because the mapped Route is
            // not used for it; the copy belongs to the current user, who duplicates, shares or
            // imports it (so an imported route is listed among the driver's own).
            map["ghRequest"] = snapshot.getAsStringOrNull("ghRequest")
            map["driver"] = me
            map["stopCount"] = stopCount
            writer.set(writeReference, map, SetOptions.merge())

            for (oldStop in stops) {
                // Each stop keeps its original document id under the new route, so stop ids stay
                // the same across copies.
                val stopId = StopId(oldStop.id, RouteId.empty)
                var stop = stopMapper.fromDocument(oldStop, stopId)
                // Copies without delivery keep the stops but reset their progress
                if (!keepDelivery) {
                    stop = stop.copy(
                        delivery = Delivery(),
                        tracked = false,
                        optimized = false
                    )
                }

                val newRef = writeReference.collection("stops").document(oldStop.id)
                writer.set(newRef, stopMapper.reverse(stop))
            }
        }

        // Read back the newly written route
        val doc = manager.get(writeReference)
        // The collection comes from writeCollection, because the document id alone does not tell
        // which collection it was written to.
        val newId = RouteId(doc.id, writeCollection)
        return routeMapper.read(newId, doc)
    }

    private fun RouteCollection.resolveCollection(): CollectionReference {
        // Team and SharedUser collections belong to the given team or user. Any other collection
        // resolves under the current user's document.
        return when (this) {
            is RouteCollection.Team -> firebase.collection("teams").document(teamId).collection("routes")
            is RouteCollection.SharedUser -> firebase.collection("users").document(userId).collection("shared_routes")
            else -> me.collection("routes")
        }
    }

    private fun RouteCollection.resolveQuery(): Query {
        return resolveCollection().run {
            // Team lists only routes where driver is the current user and confirmed is true. Any
            // other collection lists the current user's routes unfiltered.
            when (this@resolveQuery) {
                is RouteCollection.Team -> whereEqualTo("driver", me)
                    .whereEqualTo("confirmed", true)
                is RouteCollection.SharedUser -> throw RuntimeException("Cannot query a user's shared routes")
                else -> me.collection("routes")
            }
        }.orderBy("lastEdited", Query.Direction.DESCENDING)
    }

    /**
     * Every route read from this collection gets a RouteId tied to it; documents that read as null
     * are dropped.
     */
    private fun RouteCollection.mapRoutes(snapshot: QuerySnapshot): List<Route> {
        return snapshot.documents
            .mapNotNull { doc ->
                val id = RouteId(doc.id, this)
                routeMapper.read(id, doc)
            }
    }

    fun resolveId(routeId: RouteId): DocumentReference {
        // The RouteId's collection picks the parent path and its id names the document, so the
        // same id in another collection is a different document.
        return routeId.collection
            .resolveCollection()
            .document(routeId.id)
    }
}
