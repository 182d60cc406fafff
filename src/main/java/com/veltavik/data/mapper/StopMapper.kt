/*
 * Reads a stop from a Firestore document and writes a stop back to a plain map for storage.
 * fromDocument first asks a bounded cache with the stop id and the document, returning the cached
 * stop on a hit. On a miss it decodes each field with the injected mappers and fixed lookup
 * tables, then caches the result. reverse writes the same field names, using -1 and other fixed
 * placeholders for absent values. It merges the address keys from AddressMapper into the top
 * level.
 */
package com.veltavik.data.mapper

import com.veltavik.core.Config
import com.veltavik.core.entity.Priority
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.format.DurationMapper
import com.veltavik.data.WeakLruCache
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.ReverseConverter
import com.veltavik.kit.utils.PolylineCodec
import com.google.firebase.firestore.DocumentSnapshot

class StopMapper(
	private val instantMapper: InstantMapper,
	private val deliveryInfoMapper: DeliveryMapper,
	private val recipientMapper: RecipientMapper,
	private val durationMapper: DurationMapper,
	private val localTimeMapper: LocalTimeMapper,
	private val addressMapper: AddressMapper,
	private val placeInVehicleMapper: PlaceInVehicleMapper
) : ReverseConverter<Map<String, Any?>, Stop> {
	/**
	 * Holds up to 1000 decoded stops; the lambda matches a cached stop to the requested id, while
	 * find also receives the document.
	 */
	private val stopCache = WeakLruCache<StopId, Stop>(size = 1000) { cache, id -> cache.id == id }

	/**
	 * Treats -1 as absent, matching what reverse writes: a stored distance of -1 reads as null,
	 * 250 stays 250.
	 */
	private fun <T : Number> T?.nullIfMinusOne() = takeUnless { it?.toInt() == -1 }

	/**
	 * A waypoint is stored as "stop"; unknown or missing type strings read back as WAYPOINT.
	 */
	private val stopTypes = ImmutableBiMap(
		"start" to StopType.START,
		"end" to StopType.END,
		"stop" to StopType.WAYPOINT
	)

	/**
	 * reverse writes -1 when there is no reason; -1 has no entry, so it reads back as null.
	 */
	private val skippedReasons = ImmutableBiMap(
		1 to SkippedReason.IMPOSSIBLE_TIME_WINDOW,
		2 to SkippedReason.IMPOSSIBLE_NAVIGATION
	)

	/**
	 * Codes start at 2, and an unknown code reads as NORMAL; reverse needs every written Priority
	 * to have a code here, or the !! throws.
	 */
	private val priorities = ImmutableBiMap(
		2 to Priority.NORMAL,
		3 to Priority.HIGH,
		4 to Priority.ASAP
	)

	fun fromDocument(
		input: DocumentSnapshot,
		other: StopId
	): Stop {
		// A hit returns the cached Stop without decoding any field.
		stopCache.find(other, input)?.let {
			return it
		}

		// Address fields sit at the document's top level because reverse merges them flat into the
		// stop map.
		val address = addressMapper.convert(input.data.orEmpty())
		val done = input.getBoolean("done") ?: false
		val doneTime = instantMapper.parse(input.getLong("doneTime"))
		val type = stopTypes[input.getString("type")] ?: StopType.WAYPOINT
		// The done flag and time go to the delivery mapper rather than onto Stop; a missing
		// deliveryInfo becomes an empty map.
		val delivery = deliveryInfoMapper.toDelivery(done, doneTime, (input["deliveryInfo"] as? Map<String, Any?>) ?: emptyMap())
		val estimatedTimeAtStop = durationMapper.fromSecondsOrNull(input.getLong("estimatedTimeAtStop"))
		val distanceFromPreviousStop = (input.getLong("distanceMeters"))?.nullIfMinusOne()
		val travelTimeFromPreviousStop = durationMapper.fromSecondsOrNull(input.getLong("durationSeconds"))
		val timeWindowEarliest = localTimeMapper.convert(input.getLong("timeWindowEarliestTime"))
		val timeWindowLatest = localTimeMapper.convert(input.getLong("timeWindowLatestTime"))
		val arrivalTime = instantMapper.parse(input.getLong("arrivalTime"))
		val departureTime = instantMapper.parse(input.getLong("departureTime"))
		val isTracked = input.getBoolean("tracked") ?: false
		val optimized = input.getBoolean("optimized") ?: false
		// A missing polyline is decoded from an empty string.
		val polyline = PolylineCodec.decode(input.getString("polyLineString") ?: "")
		val notes = input.getString("notes") ?: ""
		val nextStopArrivalTime = instantMapper.parse(input.getLong("nextStopTime"))
		val nextStopChosenTime = instantMapper.parse(input.getLong("nextStopClickedTime"))
		// Missing addedTime and lastEdited fall back to 0 before conversion, so they are never
		// built from null.
		val addedTime = instantMapper.reverse(input.getLong("addedTime") ?: 0)
		val skippedReason = skippedReasons[input.getLong("skippedReason")?.toInt()]
		val priority = priorities[input.getLong("priority")?.toInt()] ?: Priority.NORMAL
		val isOptimizedAfterDone = input.getBoolean("previouslyDone") ?: false
		// A missing orderCount means one package.
		val orderCount = input.getLong("orderCount")?.toInt() ?: 1
		val recipient = recipientMapper.convert((input["recipient"] as? Map<String, Any?>) ?: emptyMap())
		val placeInVehicle = (input["placeInVehicle"] as? Map<String, Any?>)?.let { placeInVehicleMapper.convert(it) }
		val lastEdited = instantMapper.reverse(input.getLong("lastEdited") ?: 0)

		// The new stop is cached together with its document before it is returned.
		return Stop(
			id = other,
			address = address,
			type = type,
			delivery = delivery,
			recipient = recipient,
			estimatedTimeAtStop = estimatedTimeAtStop,
			distanceFromPreviousStop = distanceFromPreviousStop,
			travelTimeFromPreviousStop = travelTimeFromPreviousStop,
			timeWindowEarliest = timeWindowEarliest,
			timeWindowLatest = timeWindowLatest,
			arrivalTime = arrivalTime,
			departureTime = departureTime,
			tracked = isTracked,
			optimized = optimized,
			polyline = polyline,
			notes = notes,
			nextStopArrivalTime = nextStopArrivalTime,
			nextStopChosenTime = nextStopChosenTime,
			addedTime = addedTime,
			skippedReason = skippedReason,
			priority = priority,
			isOptimizedAfterDone = isOptimizedAfterDone,
			numberOfPackages = orderCount,
			placeInVehicle = placeInVehicle,
			lastEdited = lastEdited
		).also { value -> stopCache.put(input, value) }
	}

	override fun reverse(output: Stop): Map<String, Any?> {
		val map = mutableMapOf<String, Any?>()

		// Address keys are merged flat, not nested under one key.
		map.putAll(addressMapper.reverse(output.address))
		map["type"] = stopTypes.keyOf(output.type)
		map["done"] = output.isAttempted
		// -1 stands for absent durations, distance and instants below.
		map["estimatedTimeAtStop"] = output.estimatedTimeAtStop?.seconds ?: -1L
		map["distanceMeters"] = output.distanceFromPreviousStop ?: -1L
		map["durationSeconds"] = output.travelTimeFromPreviousStop?.seconds ?: -1L
		// Stored as seconds of day: 09:30 gives 34200, and an absent window gives -1.
		map["timeWindowEarliestTime"] = output.timeWindowEarliest?.toSecondOfDay() ?: -1
		map["timeWindowLatestTime"] = output.timeWindowLatest?.toSecondOfDay() ?: -1
		map["arrivalTime"] = instantMapper.toEpochMillisOrNull(output.arrivalTime) ?: -1L
		map["departureTime"] = instantMapper.toEpochMillisOrNull(output.departureTime) ?: -1L
		map["tracked"] = output.tracked
		map["optimized"] = output.optimized
		map["polyLineString"] = PolylineCodec.encode(output.polyline)
		map["notes"] = output.notes
		map["doneTime"] = instantMapper.toEpochMillisOrNull(output.attemptTime) ?: -1L
		// Unlike other instants, addedTime has no placeholder and may be written as null.
		map["addedTime"] = instantMapper.toEpochMillisOrNull(output.addedTime)
		// An absent next arrival becomes Config.maxSafeInteger, and an absent chosen time becomes
		// 0.
		map["nextStopTime"] = instantMapper.toEpochMillisOrNull(output.nextStopArrivalTime) ?: Config.maxSafeInteger
		map["nextStopClickedTime"] = instantMapper.toEpochMillisOrNull(output.nextStopChosenTime) ?: 0L
		map["skippedReason"] = output.skippedReason?.let(skippedReasons::keyOf) ?: -1
		map["priority"] = priorities.keyOf(output.priority)!!
		map["previouslyDone"] = output.isOptimizedAfterDone
		map["orderCount"] = output.numberOfPackages
		// Delivery details are nested, holding the attempt state alongside the top-level done and
		// doneTime fields.
		map["deliveryInfo"] = deliveryInfoMapper.reverse(output.delivery)
		map["placeInVehicle"] = output.placeInVehicle?.let { placeInVehicleMapper.reverse(it) }
		map["lastEdited"] = instantMapper.convert(output.lastEdited)
		return map
	}
}
