/*
 * A single holder class whose integer type tag decides what its three untyped slots, fieldC,
 * fieldD and fieldE, hold, and each constructor fills them for one job. The jobs include Room
 * insert and update transactions, ViewModel lookup, an object pool wrapper, image type and
 * orientation reading from a ByteBuffer or a file descriptor, geometry segment tests, widget
 * measuring and required-property builders for report values. Each method casts the slots back to
 * the types its constructor stored, so a holder built one way and used another way fails with
 * ClassCastException at the first cast. decodeBitmap, getOrientation, getImageType, c and
 * updateDistanceCheck branch on the tag to pick which layout to read.
 */
package app.db.dao

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.datastore.preferences.protobuf.h_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import apis.ApiBase
import arrays.BytePool
import async.TaskHelpers
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.model.geo.IPolygonal
import au.com.melmeren.model.geo.Point
import au.com.melmeren.model.geo.Polygon
import au.com.melmeren.model.geo.Polygonal
import au.com.melmeren.point.net.engine.v1_2
import buffers.BufferInputStream
import buffers.BufferUtils
import callbacks.ResultCallback
import checks.DistanceCheck
import checks.SegmentCheck
import checks.ShapeCheck
import clients.ApiClient
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.google.android.gms.internal.clearcut.k1_2
import com.google.android.gms.internal.measurement.j3_2
import constraints.SizeBehaviour
import constraints.Widget
import constraints.WidgetContainer
import crash.CrashTask
import crash.ReportController
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import delivery.DeliveryContext
import events.EventSource
import factories.DefaultFactories
import fonts.ResolveResult
import frames.FrameInfo
import geometry.PointVisitor
import handlers.EventHandler
import headers.DescriptorOrientationReader
import headers.HeaderParser
import imaging.ImageSource
import imaging.PooledInputStream
import keys.ViewModelKeys
import listeners.HolderListener
import location.LocationClient
import location.LocationRequestInternal
import location.LocationUpdate
import measure.MeasureRequest
import measure.WidgetMeasurer
import parsers.HeaderParserUtils
import pools.ObjectPool
import readers.TaggedReader
import recycling.InstanceFactory
import recycling.Recyclable
import refs.ValueRef
import remote.RegistrationHandle
import remote.RemoteInvocation
import reports.FrameList
import reports.NativeLibrary
import reports.ThreadInfo
import scheduling.TimeWindow
import settings.AppSettings
import state.ObservableValue
import androidx.room.SharedSQLiteStatement
import support.LightState
import support.SegmentCallback
import tasks.CompletionListener
import tasks.ResultContinuation
import tasks.ResultSource
import tasks.SettableTask
import tasks.TaskResult
import threads.MainPoster
import timeouts.PendingTimeouts
import transport.SendPriority
import values.StaticValue
import viewmodels.ViewModelDefaults
import work.SerialExecutor
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

/**
 * Implements many callback interfaces at once. Only the overrides that match the constructor's
 * slot layout can run without a cast failure.
 */
open class TaggedHolder : IPolygonal.IVertexHandler, PointVisitor, ImageSource, ObjectPool, CompletionListener,
    RemoteInvocation, ResultContinuation {
    /**
     * Set by every constructor. For example, 16 selects the ByteBuffer path in the image methods,
     * and any other value uses the file-descriptor path.
     */
    var type: Int = 0

    /**
     * Untyped slots whose meaning is fixed by the constructor. Methods cast them back without
     * checking, so the constructor and the method must agree on the layout.
     */
    var fieldC: Any? = null
    var fieldD: Any? = null
    var fieldE: Any? = null

    /**
     * Tag first, with the second argument going to fieldE rather than fieldC. The order is easy to
     * confuse with the next constructor.
     */
    constructor(kind: Int, eValue: Any?, cValue: Any?, dValue: Any?) {
        this.type = kind
        this.fieldE = eValue
        this.fieldC = cValue
        this.fieldD = dValue
    }

    /**
     * Fills the same slots as the previous constructor, but the arguments arrive in slot order C,
     * D, E and the tag comes last.
     */
    constructor(cValue: Any?, dValue: Any?, eValue: Any?, kind: Int) {
        this.type = kind
        this.fieldC = cValue
        this.fieldD = dValue
        this.fieldE = eValue
    }

    /**
     * Tag 4 with three null-filled arrays of 14 entries each: one for string arrays and two for
     * int arrays.
     */
    constructor() {
        this.type = 4
        fieldC = arrayOfNulls<Array<String>>(14)
        fieldD = arrayOfNulls<IntArray>(14)
        fieldE = arrayOfNulls<IntArray>(14)
    }

    /**
     * Goes through the constructor with the Int parameter, which passes CreationExtras.Empty as
     * the base extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    /**
     * Tag 5 is the layout read by getViewModel and getOrCreateViewModel: the store in C, the
     * factory in D and the base creation extras in E.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        this.type = 5
        fieldC = store
        fieldD = factory
        fieldE = defaultCreationExtras
    }

    /**
     * Uses the owner's own default factory when it offers one, and otherwise
     * DefaultFactories.newInstanceFactory(). The base extras come from ViewModelDefaults for that
     * owner.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
        else DefaultFactories.newInstanceFactory(),
        ViewModelDefaults.defaultCreationExtras(owner)
    )

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        ViewModelDefaults.defaultCreationExtras(owner)
    )

    /**
     * Tag 2 is a chain node for hasPendingValue. fieldE snapshots the value at construction so a
     * later change can be detected by identity. fieldD links to the parent node, and null ends the
     * chain.
     */
    constructor(resolveResult: ResolveResult, parent: TaggedHolder?) {
        this.type = 2
        fieldC = resolveResult
        fieldD = parent
        fieldE = resolveResult.value
    }

    constructor(registration: RegistrationHandle, measurement: j3_2, runnable: Runnable) {
        this.type = 23
        fieldC = registration
        fieldD = measurement
        fieldE = runnable
    }

    /**
     * Tag 26 registers the listener on the source while still inside the constructor, so events
     * can reach this holder before construction returns. The listener is kept in fieldE.
     */
    constructor(source: EventSource, handler: EventHandler) {
        this.type = 26
        fieldC = handler
        fieldD = source
        val listener = HolderListener(this, 1)
        fieldE = listener
        source.addListener(listener)
    }

    /**
     * Tag 0 is the DAO layout. upsertAll uses the insert adapter in D, and runInTransaction uses
     * the shared statement in E, both against the database in C.
     */
    constructor(database: RoomDatabase) {
        this.type = 0
        fieldC = database
        fieldD = MultiEntityInsertAdapter(database, 2)
        fieldE = SharedUpdateOrDeleteStatement(database, 3)
    }

    /**
     * Tag 7. execute hands work to the SerialExecutor in C, which wraps the given executor. D and
     * E hold a main-looper Handler and a MainPoster bound to this holder.
     */
    constructor(executor: Executor) {
        this.type = 7
        fieldD = Handler(Looper.getMainLooper())
        fieldE = MainPoster(this, 0)
        fieldC = SerialExecutor(executor)
    }

    /**
     * Tag 15 with a fixed value. computeWithParams fills the FrameInfo in C, and the base
     * getValue2 returns the value in E whatever the frame says.
     */
    constructor(value: StaticValue) {
        this.type = 15
        fieldC = FrameInfo()
        fieldE = value
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, reserved: Int) :
        this(store, factory, CreationExtras.Empty)

    /**
     * Tag 1. findLastKnownLocation reads the LocationManager in D, and E starts with a fresh
     * LightState.
     */
    constructor(context: Context, locationManager: LocationManager) {
        this.type = 1
        fieldE = LightState()
        fieldC = context
        fieldD = locationManager
    }

    /**
     * Tag 3 is the widget layout. collectMatchConstraintWidgets fills the list in C, measureWidget
     * reuses the single request in D, and applyMeasuredBounds lays out the container in E.
     */
    constructor(container: WidgetContainer) {
        this.type = 3
        fieldC = ArrayList<Widget>()
        fieldD = MeasureRequest()
        fieldE = container
    }

    /**
     * Tag 15 leaves E null, so getValue2 returns null. Tag 24 gets three fresh mutable lists. Tags
     * 19, 20, 21, 28 and 29 leave every slot null. Any other tag gets the shared immutable empty
     * list in C and D, so adding to them throws.
     */
    constructor(kind: Int, reserved: Int) {
        this.type = kind
        when (kind) {
            15 -> {
                fieldC = FrameInfo()
                fieldE = null
            }
            24 -> {
                fieldC = ArrayList<Any?>()
                fieldD = ArrayList<Any?>()
                fieldE = ArrayList<Any?>()
            }
            19, 20, 21, 28, 29 -> {
            }
            else -> {
                fieldC = Collections.emptyList<Any?>()
                fieldD = Collections.emptyList<Any?>()
            }
        }
    }

    /**
     * Tag 17 is a descriptor-backed image source with the pool in C, the parsers in D and a
     * rewinder in E. The ByteBuffer layout keeps the pool in E instead, and the image methods read
     * each layout accordingly.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: List<*>, pool: BytePool) {
        this.type = 17
        v1_2.n(pool)
        fieldC = pool
        v1_2.n(parsers)
        fieldD = parsers
        fieldE = ParcelFileDescriptorRewinder(descriptor)
    }

    constructor(kind: Int) : this(19, 0)

    /**
     * Builder setter for buildContext. It rejects null at once, so the missing-property check
     * there only fires when the setter was never called.
     */
    fun setPriority(priority: SendPriority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        fieldE = priority
    }

    /**
     * The minimums are cleared while the new width and height are applied, then restored with
     * negatives clamped, so -1 becomes 0 and 12 stays 12. Finally the root container in E is laid
     * out with the given pass number.
     */
    fun applyMeasuredBounds(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        val root = fieldE as WidgetContainer
        root.pass = pass
        root.layout()
    }

    /**
     * Rebuilds the list in C from scratch with the direct children that match constraints on
     * either axis. For example, a child that is MATCH_CONSTRAINT only vertically is still
     * included. The container's graph is then flagged for rebuild.
     */
    fun collectMatchConstraintWidgets(container: WidgetContainer) {
        @Suppress("UNCHECKED_CAST")
        val widgets = fieldC as ArrayList<Any?>
        widgets.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviours = widget.behaviours
            if (behaviours[0] == SizeBehaviour.MATCH_CONSTRAINT || behaviours[1] == SizeBehaviour.MATCH_CONSTRAINT) {
                widgets.add(widget)
            }
        }
        container.graph.needsRebuild = true
    }

    /**
     * Marks Recyclable instances as recycled before returning them to the wrapped pool in E, and
     * passes that pool's release result back to the caller.
     */
    override fun release(instance: Any?): Boolean {
        if (instance is Recyclable) {
            instance.stateVerifier.recycled = true
        }
        // Reset the instance before it goes back into the pool
        when ((fieldD as h_2).b) {
            19 -> {
            }
            else -> (instance as MutableList<*>).clear()
        }
        return (fieldE as ObjectPool).release(instance)
    }

    /**
     * Tag 16 decodes from the ByteBuffer in C after rewinding it. Other tags rewind the descriptor
     * in E first. Either way, each decode starts from the beginning of the data.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (type) {
            16 -> {
                val buffer = BufferUtils.rewind(fieldC as ByteBuffer)
                return BitmapFactory.decodeStream(BufferInputStream(buffer), null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (fieldE as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor,
                null,
                options
            )
        }
    }

    /**
     * Called once per segment from start to end. Tag 12 intersects it with the stored segment C–D.
     * Tag 13 tests the circle in C against it. Other tags walk the edges of the shape in C. ref
     * reports whether a hit was found.
     */
    override fun c(start: Point, end: Point, ref: ValueRef) {
        when (type) {
            12 -> {
                val check = fieldE as SegmentCheck
                val geometry = check.context.geometry
                check.result.value = geometry.intersection(fieldC as Point, fieldD as Point, start, end)
                // The intersection result is kept on the check, so callers can read the point
                // itself as well as the hit flag.
                ref.value = check.result.value != null
            }
            13 -> {
                val geometry = (fieldE as ShapeCheck).geometry
                val center = (fieldC as Circle).center
                val distance = geometry.distanceToSegment(center, start, end)
                (fieldD as ValueRef).value = distance <= (fieldC as Circle).radius
                ref.value = (fieldD as ValueRef).value as Boolean
            }
            else -> {
                val geometry = (fieldE as ShapeCheck).geometry
                val vertices = (fieldC as Polygonal).vertices
                // The callback gets this holder and the segment ends. After the walk, a non-null
                // value in fieldD means an edge produced a hit.
                val callback = SegmentCallback(7, this, start, end)
                // A Polygon's edges are walked as a closed ring, including the last-to-first edge.
                // Other Polygonal shapes are walked open.
                val closed = fieldC as Polygonal is Polygon
                geometry.forEachEdge(vertices, callback, closed)
                ref.value = (fieldD as ValueRef).value != null
            }
        }
    }

    override fun finishReading() {}

    /**
     * Takes from the wrapped pool in E and falls back to the factory in C when the pool gives
     * null. Recyclable instances are marked live again, mirroring release.
     */
    override fun acquire(): Any? {
        var instance = (fieldE as ObjectPool).acquire()
        if (instance == null) {
            val created: Any = (fieldC as InstanceFactory).create()
            instance = created
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + created.javaClass)
            }
        }
        if (instance is Recyclable) {
            instance.stateVerifier.recycled = false
        }
        return instance
    }

    /**
     * backendName in C and priority in E are required, while the bytes in D may be null. Every
     * missing name is appended, so when both are missing the message is "Missing required
     * properties: backendName priority".
     */
    fun buildContext(): DeliveryContext {
        var s = ""
        if (fieldC as String? == null) s += " backendName"
        if (fieldE as SendPriority? == null) s += " priority"
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return DeliveryContext(fieldC as String, fieldD as ByteArray?, fieldE as SendPriority)
    }

    /**
     * Runs once the settings are available. Null settings give a task already completed with null.
     * Otherwise the result completes when both exception-event logging and report sending finish.
     * The string in D is passed to sendReports only when the crash task is on demand.
     */
    override fun then(value: Any?): TaskResult {
        val settings = value as AppSettings?
        val result: SettableTask
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            result = TaskHelpers.forResult(null)
        } else {
            val tasks = arrayOfNulls<TaskResult>(2)
            tasks[0] = ReportController.logExceptionEvents((fieldE as CrashTask).controller)
            val crashTask = fieldE as CrashTask
            val coordinator = crashTask.controller.coordinator
            val executor = fieldC as Executor
            tasks[1] = coordinator.sendReports(if (crashTask.onDemand) fieldD as String? else null, executor)
            result = TaskHelpers.whenAll(Arrays.asList(*tasks))
        }
        return result
    }

    /**
     * Tag 16 reads the ByteBuffer in C with the pool in E and returns -1 when rewinding yields
     * null. Other tags read through the rewinder in E with the pool in C, because the two layouts
     * store the pool in opposite slots.
     */
    @Throws(IOException::class)
    override fun getOrientation(): Int {
        return when (type) {
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val parsers = fieldD as List<HeaderParser>
                val buffer = BufferUtils.rewind(fieldC as ByteBuffer)
                val pool = fieldE as BytePool
                if (buffer == null) -1 else HeaderParserUtils.getOrientation(parsers, TaggedReader(9, buffer, pool))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val parsers = fieldD as List<HeaderParser>
                val rewinder = fieldE as ParcelFileDescriptorRewinder
                val pool = fieldC as BytePool
                HeaderParserUtils.getOrientation(parsers, DescriptorOrientationReader(rewinder, pool))
            }
        }
    }

    /**
     * All three properties are required. Each missing one is named in the exception, in the order
     * delta, maxAllowedDelay, flags.
     */
    fun buildTimeWindow(): TimeWindow {
        var s = ""
        if (fieldC as Long? == null) s += " delta"
        if (fieldD as Long? == null) s += " maxAllowedDelay"
        if (fieldE as Set<*>? == null) s += " flags"
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return TimeWindow(fieldC as Long, fieldD as Long, fieldE as Set<*>)
    }

    /**
     * Same required-property check as the other builders. arch, libraryName and buildId must all
     * be set before a NativeLibrary is built.
     */
    fun buildNativeLibrary(): NativeLibrary {
        var s = ""
        if (fieldC as String? == null) s += " arch"
        if (fieldD as String? == null) s += " libraryName"
        if (fieldE as String? == null) s += " buildId"
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return NativeLibrary(fieldC as String, fieldD as String, fieldE as String)
    }

    /**
     * name, importance and frames are all required, and importance is stored boxed so that an
     * unset value can be told apart from 0.
     */
    fun buildThread(): ThreadInfo {
        var s = ""
        if (fieldC as String? == null) s += " name"
        if (fieldD as Int? == null) s += " importance"
        if (fieldE as FrameList? == null) s += " frames"
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return ThreadInfo(fieldC as String, fieldD as Int, fieldE as FrameList)
    }

    /**
     * The statement is acquired before the transaction and released in finally after
     * endTransaction, so it goes back even when the update throws. If setTransactionSuccessful is
     * not reached, endTransaction rolls the update back.
     */
    fun runInTransaction() {
        (fieldC as RoomDatabase).assertNotMainThread()
        val statement = (fieldE as SharedSQLiteStatement).acquire()
        (fieldC as RoomDatabase).beginTransaction()
        try {
            statement.executeUpdateDelete()
            (fieldC as RoomDatabase).setTransactionSuccessful()
        } finally {
            (fieldC as RoomDatabase).endTransaction()
            (fieldE as SharedSQLiteStatement).release(statement)
        }
    }

    /**
     * Tag 16 passes the rewound ByteBuffer to the parsers in one call. Descriptor sources try the
     * parsers in list order, each on a fresh pooled stream. The first answer other than UNKNOWN
     * wins, and an empty list or no answer gives UNKNOWN.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        when (type) {
            16 -> {
                @Suppress("UNCHECKED_CAST")
                return HeaderParserUtils.getType(fieldD as List<HeaderParser>, BufferUtils.rewind(fieldC as ByteBuffer))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val parsers = fieldD as List<HeaderParser>
                val rewinder = fieldE as ParcelFileDescriptorRewinder
                val pool = fieldC as BytePool
                val size = parsers.size
                for (i in 0 until size) {
                    val parser = parsers[i]
                    var stream: PooledInputStream? = null
                    val imageType = try {
                        stream = PooledInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        parser.getType(stream)
                    } finally {
                        // Releases the pooled buffer and rewinds after every parser, even when
                        // getType throws, so the next parser starts at offset 0.
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                        return imageType
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    /**
     * Only valid for tag 7, where C holds the SerialExecutor.
     */
    fun execute(runnable: Runnable) {
        (fieldC as SerialExecutor).execute(runnable)
    }

    /**
     * The key is the default prefix plus the canonical name, so every request for the same class
     * in this store gets the same instance. Local and anonymous classes have no canonical name and
     * are rejected.
     */
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getOrCreateViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    /**
     * Reuses the stored model if it is an instance of the class, and tells an OnRequeryFactory
     * that it was requeried. Otherwise it creates a model with a copy of the base extras plus the
     * key. A model of another class stored under the same key is replaced.
     */
    fun <T : ViewModel> getOrCreateViewModel(modelClass: Class<T>, key: String): T {
        val store = fieldC as ViewModelStore
        val existing = store[key]
        if (modelClass.isInstance(existing)) {
            val requeryFactory = fieldD as ViewModelProvider.Factory as? ViewModelProvider.OnRequeryFactory
            if (requeryFactory != null) {
                requeryFactory.onRequery(existing!!)
            }
            @Suppress("UNCHECKED_CAST")
            return existing as T
        }
        val extras = MutableCreationExtras(fieldE as CreationExtras)
        extras[ViewModelKeys.viewModelKey] = key
        // A factory that lacks the extras-taking create throws AbstractMethodError, and the
        // one-argument create is used instead.
        val viewModel: T = try {
            (fieldD as ViewModelProvider.Factory).create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (fieldD as ViewModelProvider.Factory).create(modelClass)
        }
        // A view model replaced under the same key is cleared by the store
        store.put(key, viewModel)
        return viewModel
    }

    /**
     * Returns null when the provider is disabled, and also when any exception occurs, which is
     * logged at debug level.
     */
    fun findLastKnownLocation(provider: String): Location? {
        try {
            if ((fieldD as LocationManager).isProviderEnabled(provider)) {
                return (fieldD as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    /**
     * The base version ignores the frame and returns E. Subclasses can override it to compute a
     * value from the FrameInfo that computeWithParams filled.
     */
    open fun getValue2(frameInfo: FrameInfo): Any? {
        return fieldE
    }

    /**
     * Every call overwrites the same FrameInfo in C before delegating, so the values from a
     * previous call do not survive.
     */
    fun computeWithParams(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        val frameInfo = fieldC as FrameInfo
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return getValue2(frameInfo)
    }

    // Keeps the smallest distance seen; a distance within 1e-13 counts as touching
    override fun updateDistanceCheck(point: Point, ref: ValueRef) {
        // Each branch runs the same update against the segment C–D. Only tag 8 reads its check as
        // a SegmentCheck, and the others read a DistanceCheck. NaN means no distance yet, so the
        // first point always sets it. For example, distances of 3.0 then 1.5 leave 1.5.
        when (type) {
            8 -> {
                val check = fieldE as SegmentCheck
                val distance = check.context.geometry.distanceToSegment(point, fieldC as Point, fieldD as Point)
                if ((check.result.value as Double).isNaN() || distance < check.result.value as Double) {
                    check.result.value = distance
                }
                ref.value = (check.result.value as Double) <= 1e-13
            }
            9 -> {
                val check = fieldE as DistanceCheck
                val distance = check.context.geometry.distanceToSegment(point, fieldC as Point, fieldD as Point)
                if ((check.result.value as Double).isNaN() || distance < check.result.value as Double) {
                    check.result.value = distance
                }
                ref.value = (check.result.value as Double) <= 1e-13
            }
            10 -> {
                val check = fieldE as DistanceCheck
                val distance = check.context.geometry.distanceToSegment(point, fieldC as Point, fieldD as Point)
                if ((check.result.value as Double).isNaN() || distance < check.result.value as Double) {
                    check.result.value = distance
                }
                ref.value = (check.result.value as Double) <= 1e-13
            }
            else -> {
                val check = fieldE as DistanceCheck
                val distance = check.context.geometry.distanceToSegment(point, fieldC as Point, fieldD as Point)
                if ((check.result.value as Double).isNaN() || distance < check.result.value as Double) {
                    check.result.value = distance
                }
                ref.value = (check.result.value as Double) <= 1e-13
            }
        }
    }

    /**
     * Removes the key under the lock on the pending map, then cancels the scheduled timeout.
     * Passing false means the timeout is not interrupted if it has already started running.
     */
    override fun onComplete(task: TaskResult) {
        val timeouts = fieldC as PendingTimeouts
        val key = fieldD as String
        val future: Future<*> = fieldE as ScheduledFuture<*>
        synchronized(timeouts.pending) {
            timeouts.pending.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Inserts the whole list in one transaction. If the insert throws, endTransaction rolls back
     * every row, so the list is stored completely or not at all.
     */
    fun upsertAll(list: List<*>) {
        (fieldC as RoomDatabase).assertNotMainThread()
        (fieldC as RoomDatabase).beginTransaction()
        try {
            (fieldD as EntityInsertionAdapter<Any?>).insert(list)
            (fieldC as RoomDatabase).setTransactionSuccessful()
        } finally {
            (fieldC as RoomDatabase).endTransaction()
        }
    }

    /**
     * Returns true when the observed value differs by identity from the snapshot in E, or when an
     * ancestor reports a change. A node that is unchanged but has a changed parent therefore
     * returns true.
     */
    fun hasPendingValue(): Boolean {
        if ((fieldC as ObservableValue).value === fieldE) {
            val parent = fieldD as TaggedHolder?
            if (parent == null || !parent.hasPendingValue()) {
                return false
            }
        }
        return true
    }

    /**
     * Fills the reused request from the widget's behaviours and current size, runs the measurer,
     * and copies the measured values back onto the widget. The strategy is reset to 0 afterwards.
     * The return value says whether the measurer asked for a solver pass.
     */
    fun measureWidget(strategy: Int, widget: Widget, measurer: WidgetMeasurer): Boolean {
        val request = fieldD as MeasureRequest
        val behaviours = widget.behaviours
        request.horizontalBehaviour = behaviours[0]
        request.verticalBehaviour = behaviours[1]
        request.horizontalDimension = widget.getWidth()
        request.verticalDimension = widget.getHeight()
        request.needsSolverPass = false
        request.strategy = strategy
        val horizontalMatch = request.horizontalBehaviour == SizeBehaviour.MATCH_CONSTRAINT
        val verticalMatch = request.verticalBehaviour == SizeBehaviour.MATCH_CONSTRAINT
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        // A dimension resolved through its ratio is measured as fixed
        if (horizontalRatio && widget.matchConstraintDefaults[0] == 4) {
            request.horizontalBehaviour = SizeBehaviour.FIXED
        }
        if (verticalRatio && widget.matchConstraintDefaults[1] == 4) {
            request.verticalBehaviour = SizeBehaviour.FIXED
        }
        measurer.measure(widget, request)
        widget.setWidth(request.measuredWidth)
        widget.setHeight(request.measuredHeight)
        widget.hasBaseline = request.measuredHasBaseline
        widget.baselineDistance = request.measuredBaseline
        // A baseline distance of 0 or below means no baseline, overriding the flag the measurer
        // reported.
        widget.hasBaseline = widget.baselineDistance > 0
        request.strategy = 0
        return request.needsSolverPass
    }

    /**
     * Copies the attribution tag from the API in C onto the request in D and checks that the
     * client is connected. It then asks the service for updates sent to the PendingIntent in E,
     * with a callback wrapping the given result source.
     */
    override fun accept(client: ApiClient, result: Any?) {
        val api: ApiBase = fieldC as k1_2
        val request = fieldD as LocationRequestInternal
        val pendingIntent = fieldE as PendingIntent
        val locationClient = client as LocationClient
        val source = result as ResultSource
        val callback = ResultCallback(source)
        request.attributionTag = api.attributionTag
        val holder = locationClient.updates.holder
        holder.client.checkConnected()
        holder.getService().requestUpdates(LocationUpdate(1, request, null, pendingIntent, null, callback))
    }

    /**
     * Builder setter for buildContext, which stores the value in C. It rejects null at once, like
     * setPriority.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        fieldC = backendName
    }

    companion object {
        @JvmField
        var instance: TaggedHolder? = null
    }
}
