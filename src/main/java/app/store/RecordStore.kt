/*
 * Keeps one untyped list, items, whose element type depends on which constructor filled it and on
 * the kind tag: cookies, flat header name/value pairs, priority-sorted entries, encoder bindings,
 * class mappings, constraint controllers, or matched pairs of polygon curves. Each method casts
 * every element to the one type it expects, so a store should only be used through the methods
 * that match how it was filled. The cookie, lookup and clear methods synchronize on the instance;
 * the header and sorted-entry methods do not. The polygon constructor measures two outlines,
 * matches their corners, rotates the end outline to line up with the start, then walks both
 * outlines cutting curves into equal-progress pairs.
 */
package app.store

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import api.PriorityEntry
import bindings.Binding
import com.bumptech.glide.load.Encoder
import constraints.TrackerConstraintController
import constraints.ConstraintKinds
import constraints.NetworkNotRoamingController
import constraints.ConstraintController
import constraints.NetworkMeteredController
import dc.Cookie
import floats.FloatList
import http.CookieJar
import http.HeaderSet
import http.RequestUrl
import mapping.FeatureMapping
import mapping.LinearMap
import metrics.AngleMeasurer
import network.NetworkRequestConstraintController
import network.WorkConstraintsTrackerLog
import polygons.PolygonMeasurer
import shapes.Corner
import shapes.MeasuredPolygon
import shapes.FloatUtils
import shapes.RoundedPolygon
import shapes.DoubleMapper
import shapes.ProgressFeature
import trackers.BatteryTracker
import trackers.NetworkTracker
import trackers.StateTracker
import trackers.TrackerSet

class RecordStore : CookieJar {
    @JvmField
    val kind: Int
    /**
     * Null only for a STATIC store built by the Int constructor until addSorted or addAll creates
     * it; the other methods dereference it with !! and assume it exists.
     */
    @JvmField
    var items: ArrayList<Any>? = null

    /**
     * STATIC leaves items null so an empty store holds no list, INDEX preallocates room for 20
     * entries, and any other value gets an empty default list.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            STATIC -> items = null
            INDEX -> items = ArrayList(20)
            else -> items = ArrayList()
        }
    }

    /**
     * Leaves items as a list of Pair(start curve segment, end curve segment) where both halves of
     * each pair cover the same stretch of mapped progress.
     */
    constructor(start: RoundedPolygon, end: RoundedPolygon) {
        this.kind = POLYGON
        val measuredStart = PolygonMeasurer.measure(AngleMeasurer(start.centerX, start.centerY), start)
        var measuredEnd = PolygonMeasurer.measure(AngleMeasurer(end.centerX, end.centerY), end)
        val featuresA = measuredStart.features
        val featuresB = measuredEnd.features

        // Only corners take part in the feature matching
        val originFeatures = buildList {
            for (f in featuresA) {
                if (f.feature is Corner) {
                    add(f)
                }
            }
        }

        val destinationFeatures = buildList {
            for (f in featuresB) {
                if (f.feature is Corner) {
                    add(f)
                }
            }
        }

        // The shorter corner list is kept as is and the longer one is replaced by the result of
        // matching it against the shorter one.
        val pairs = if (originFeatures.size > destinationFeatures.size) {
            val resized = FeatureMapping.matchFeatures(destinationFeatures, originFeatures)
            Pair(resized, destinationFeatures)
        } else {
            val resized = FeatureMapping.matchFeatures(originFeatures, destinationFeatures)
            Pair(originFeatures, resized)
        }

        val finalOriginPoints = pairs.first
        val finalDestinationPoints = pairs.second

        // Pairs progress values index by index and stops at the end of the shorter list.
        val progressPairs = buildList {
            for (index in finalOriginPoints.indices) {
                if (index == finalDestinationPoints.size) break
                add(Pair(finalOriginPoints[index].progress, finalDestinationPoints[index].progress))
            }
        }

        val doubleMapper = DoubleMapper(*progressPairs.toTypedArray())
        val startProgresses = doubleMapper.sourceValues
        val endProgresses = doubleMapper.targetValues

        // Progress on the end outline that corresponds to progress 0 on the start outline; values
        // outside 0..1 are rejected below.
        val cuttingPointFraction = LinearMap.interpolate(startProgresses, endProgresses, 0f)

        val originalCubics = measuredEnd.curves

        if (0f <= cuttingPointFraction && cuttingPointFraction <= 1f) {
            if (cuttingPointFraction < 0.0001f) {
                // If we're "almost on the edge", don't duplicate
            } else {
                // Shift the end outline so that it starts at the point matched to the start's origin
                val cutCubicIndex = originalCubics.indexOfFirst {
                    // Picks the first cubic whose progress range contains the cutting point.
                    cuttingPointFraction <= it.endProgress && it.startProgress <= cuttingPointFraction
                }

                val firstSplit = originalCubics[cutCubicIndex].cut(cuttingPointFraction)
                // The end outline is reordered to begin at the cut; with 4 cubics cut inside cubic
                // 2 the order becomes second half of 2, then 3, 0, 1, then first half of 2.
                val cubics = arrayListOf(firstSplit.second.curve)

                repeat(originalCubics.size - 1) { index ->
                    cubics.add(originalCubics[(cutCubicIndex + index + 1) % originalCubics.size].curve)
                }
                cubics.add(firstSplit.first.curve)

                // Holds one boundary per reordered cubic plus one: 0, each original end progress
                // shifted back by the cut modulo 1, then 1; with the cut at 0.6, a cubic ending at
                // 0.75 maps to 0.15 and one ending at 0.5 maps to 0.9.
                val outlineProgress = FloatList(originalCubics.size + 2)
                for (index in 0 until originalCubics.size + 2) {
                    outlineProgress.add(
                        when (index) {
                            0 -> 0f
                            originalCubics.size + 1 -> 1f
                            else -> FloatUtils.positiveModulo(
                                originalCubics[(cutCubicIndex + index - 1) % originalCubics.size].endProgress - cuttingPointFraction,
                                1f
                            )
                        }
                    )
                }

                // Features are shifted by the same offset so they stay aligned with the rotated
                // cubics.
                val shiftedFeatures = buildList {
                    for (index in featuresB.indices) {
                        add(
                            ProgressFeature(
                                FloatUtils.positiveModulo(featuresB[index].progress - cuttingPointFraction, 1f),
                                featuresB[index].feature
                            )
                        )
                    }
                }

                measuredEnd = MeasuredPolygon(measuredEnd.measurer, shiftedFeatures, cubics, outlineProgress)
            }
        } else {
            throw IllegalArgumentException("Cutting point is expected to be between 0 and 1")
        }

        // Walk both outlines together, cutting whichever curve reaches further
        val matchedCurves = ArrayList<Any>()

        var curveA = measuredStart.getOrNull(0)
        var curveB = measuredEnd.getOrNull(0)

        var indexA = 1
        var indexB = 1

        while (curveA != null && curveB != null) {
            // On the last curve the end is taken as 1 so the final segment closes the outline.
            val nextA = if (indexA == measuredStart.curves.size) 1f else curveA.endProgress

            // The end curve's progress is un-shifted by the cut and mapped back into start-outline
            // progress so both ends can be compared on one scale.
            val nextB = if (indexB == measuredEnd.curves.size) 1f else
                LinearMap.interpolate(
                    endProgresses,
                    startProgresses,
                    FloatUtils.positiveModulo(curveB.endProgress + cuttingPointFraction, 1f)
                )

            val minProgress = minOf(nextA, nextB)

            // Whichever curve ends first is used whole and its successor fetched; the other is cut
            // at that progress, and the 1e-6 margin keeps nearly equal ends from producing tiny
            // slivers; with nextA 0.3 and nextB 0.35, A is used whole and B is cut where start
            // progress 0.3 maps to.
            val (segmentA, nextCurveA) = if (nextA > minProgress + 1e-6f) {
                curveA.cut(minProgress)
            } else {
                Pair(curveA, measuredStart.getOrNull(indexA++))
            }

            val (segmentB, nextCurveB) = if (nextB > minProgress + 1e-6f) {
                // The cut point is converted from start progress into the end outline's shifted
                // progress.
                curveB.cut(
                    FloatUtils.positiveModulo(
                        LinearMap.interpolate(startProgresses, endProgresses, minProgress) - cuttingPointFraction,
                        1f
                    )
                )
            } else {
                Pair(curveB, measuredEnd.getOrNull(indexB++))
            }

            matchedCurves.add(Pair(segmentA.curve, segmentB.curve))

            curveA = nextCurveA
            curveB = nextCurveB
        }

        // Both outlines have to run out in the same step, otherwise one has unmatched curves left.
        if (curveA != null || curveB != null) {
            throw IllegalArgumentException("Expected both Polygon's Cubic to be fully matched")
        }

        items = matchedCurves
    }

    @Synchronized
    fun getValue(name: String): String? {
        val now = System.currentTimeMillis()
        for (entry in items!!) {
            val cookie = entry as Cookie
            if (cookie.name == name && cookie.expiresAt > now) return cookie.value
        }
        return null
    }

    /**
     * Builds constraint controllers for charging, battery and storage, then adds network checks
     * that depend on the platform version.
     */
    constructor(trackers: TrackerSet) {
        this.kind = GLOBAL
        val tag = WorkConstraintsTrackerLog.TAG
        val chargingTracker = trackers.chargingTracker as StateTracker
        val networkTracker = trackers.networkTracker as NetworkTracker?
        val chargingCheck = TrackerConstraintController(chargingTracker, 0)
        val batteryTracker = trackers.batteryTracker as BatteryTracker
        val batteryCheck = TrackerConstraintController(batteryTracker)
        val storageTracker = trackers.storageTracker as StateTracker
        val checks = arrayListOf<Any>(chargingCheck, batteryCheck, TrackerConstraintController(storageTracker, 4))

        // From API 28 one controller backed by ConnectivityManager replaces the four tracker-based
        // network controllers used on older versions, which need a non-null network tracker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val connectivityManager = (trackers.context as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            checks.add(NetworkRequestConstraintController(connectivityManager))
        } else {
            checks.addAll(
                listOf<ConstraintController>(
                    TrackerConstraintController(networkTracker!!, 2),
                    TrackerConstraintController(networkTracker, 3),
                    NetworkNotRoamingController(networkTracker),
                    NetworkMeteredController(networkTracker)
                )
            )
        }
        items = checks
    }

    @Synchronized
    override fun saveCookies(url: RequestUrl, list: List<*>) {
        val now = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        for (cookie in list as List<Cookie>) {
            removeMatching(cookie)
            if (cookie.expiresAt > now) {
                items!!.add(cookie)
            }
        }
    }

    @Synchronized
    override fun loadCookies(url: RequestUrl): List<*> {
        val now = System.currentTimeMillis()

        val result = ArrayList<Any>()
        val cookiesInPool = items!!.iterator()
        while (cookiesInPool.hasNext()) {
            val cookie = cookiesInPool.next() as Cookie
            if (cookie.expiresAt <= now) {
                cookiesInPool.remove()
            } else if (cookie.matches(url)) {
                result.add(cookie)
            }
        }
        return result
    }

    /**
     * Inserts before the first entry with a strictly greater priority, so equal priorities keep
     * insertion order; with priorities 1, 3, 3, 5 a new 3 lands at index 3, ahead of the 5.
     */
    fun addSorted(client: PriorityEntry) {
        if (items == null) {
            items = ArrayList()
        }
        for (i in items!!.indices) {
            if ((items!![i] as PriorityEntry).descriptor.priority > client.descriptor.priority) {
                items!!.add(i, client)
                return
            }
        }
        items!!.add(client)
    }

    /**
     * Merges by calling addSorted for each entry of the other store, keeping this list ordered by
     * priority.
     */
    fun addAll(other: RecordStore) {
        if (other.items == null) {
            return
        }
        if (items == null) {
            items = ArrayList(other.items!!.size)
        }
        for (client in other.items!!) {
            addSorted(client as PriorityEntry)
        }
    }

    /**
     * Names and values sit at adjacent positions, names at even indices and values at odd ones;
     * values are trimmed, names are stored as given.
     */
    fun addHeader(name: String, value: String) {
        items!!.add(name)
        items!!.add(value.trim())
    }

    /**
     * Passes the flat alternating name/value list to HeaderSet as an array.
     */
    fun toHeaders(): HeaderSet {
        @Suppress("UNCHECKED_CAST")
        return HeaderSet((items as ArrayList<String>).toTypedArray())
    }

    @Synchronized
    fun clear() {
        items!!.clear()
    }

    @Synchronized
    fun findAdapter(type: Class<*>): Encoder<*>? {
        for (i in items!!.indices) {
            val binding = items!![i] as Binding
            if (binding.type.isAssignableFrom(type)) {
                return binding.encoder
            }
        }
        return null
    }

    @Synchronized
    fun findAssignable(dataClass: Class<*>, resultClass: Class<*>): ArrayList<*> {
        val assignable = ArrayList<Class<*>>()
        // A directly assignable class needs no mapping
        if (resultClass.isAssignableFrom(dataClass)) {
            assignable.add(resultClass)
            return assignable
        }
        for (entry in items!!) {
            val mapping = entry as ClassMapping
            if (mapping.source.isAssignableFrom(dataClass) &&
                resultClass.isAssignableFrom(mapping.target) &&
                !assignable.contains(mapping.target)
            ) {
                assignable.add(mapping.target)
            }
        }
        return assignable
    }

    /**
     * Compares names without regard to case and removes every matching name together with the
     * value after it.
     */
    fun removeHeader(name: String?) {
        var i = 0
        while (i < items!!.size) {
            val entryName = items!![i] as String
            if (name!!.equals(entryName, ignoreCase = true)) {
                items!!.removeAt(i) // Remove name.
                items!!.removeAt(i) // Remove value.
                // Stepping back by two cancels the increment below, so the pair that shifted into
                // this position is checked next.
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Cookies count as the same when name, domain and path all match; every such stored cookie is
     * removed.
     */
    fun removeMatching(cookie: Cookie?) {
        val iterator = items!!.iterator()
        while (iterator.hasNext()) {
            val existing = iterator.next() as Cookie
            if (existing.name == cookie!!.name && existing.domain == cookie.domain && existing.path == cookie.path) {
                iterator.remove()
            }
        }
    }

    /**
     * A STATIC store prints one entry per line, or an empty string when it has no list; every
     * other kind uses the default representation.
     */
    override fun toString(): String {
        return when (kind) {
            STATIC -> if (items == null) "" else {
                val result = StringBuilder()
                for (client in items!!) {
                    result.append((client as PriorityEntry).toString()).append('\n')
                }
                result.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Values for kind; INDEX, STATIC and any value other than the ones the Int constructor checks
     * get the list behavior described there.
     */
    companion object {
        const val INDEX: Int = 1
        internal const val POLYGON: Int = 5
        internal const val STATIC: Int = 6
        private const val GLOBAL: Int = 8
    }
}
