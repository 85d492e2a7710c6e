/*
 * Groups unrelated helpers behind one class that implements many interfaces. The companion holds
 * conversions (UUIDs, instants, notification types, resource names, navigation routes), app
 * metadata gathering and route matching. The instances mostly answer interface calls with
 * constants, pass-throughs or casts. Shared state lives in static fields: the lazily made
 * singleton, the cached reflection handle for View flags, and a worker and a database stored on
 * other classes, each created under a lock on first use and reused afterwards.
 */
package app.sdk.util

import a4.j0_2
import a4.p0_2
import a4.r0_2
import a4.t0_2

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View

import au.com.melmeren.point.data.RainbowNotificationsDb
import au.com.melmeren.point.model.NotificationType
import au.com.melmeren.point.net.engine.AppInfo
import au.com.melmeren.point.net.engine.u1_2
import au.com.melmeren.point.net.engine.z1_2

import com.google.android.gms.internal.measurement.q6_2
import com.google.android.gms.internal.measurement.s6_2

import ec.s_2
import ec.t_2
import ec.w_2

import ik.l0_2

import java.lang.reflect.Field
import java.util.UUID

import k7.h0_2
import k7.v_2

import app.sdk.util.j_2

import mk.g0_2

import n3.x_2

import org.threeten.bp.Instant
import org.xmlpull.v1.XmlPullParserException

import qd.g2
import qd.j2_2

import w6.f0_2

class SdkHelper() :
    j_2,
    e4.e_2,
    o.a_2,
    o6.b_2,
    x3.b_2,
    jl.m_2,
    qd.d_2,
    g2,
    u7.a_2,
    f0_2 {

    /**
     * The argument is ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    constructor(value: Any?) : this()

    companion object {

        // Set only by getInstance, which is synchronized, so concurrent first calls create a
        // single object.
        @JvmField
        var instance: SdkHelper? = null

        // Cached reflective handle shared by every instance. It stays null if the lookup failed.
        @JvmField
        var viewFlagsField: Field? = null

        // Becomes true after the first lookup attempt, even a failed one, so the lookup is never
        // retried.
        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        // These named constants are separate instances of the same stateless class. None carries
        // configuration of its own.
        @JvmField
        val DEFAULT = SdkHelper()

        @JvmField
        val SHARED = SdkHelper()

        @JvmField
        val EMPTY = SdkHelper()

        @JvmField
        val IDENTITY = SdkHelper()

        @JvmField
        val NO_OP = SdkHelper()

        @JvmField
        val ROUND_PARSER = SdkHelper()

        @JvmField
        val CAST = SdkHelper()

        @JvmField
        val PASS_THROUGH = SdkHelper()

        @JvmField
        val SHARED_HANDLER = v_2(18)

        @JvmStatic
        @Synchronized
        fun getInstance(): SdkHelper {
            if (instance == null) {
                instance = SdkHelper()
            }
            return instance!!
        }

        @JvmStatic
        fun getNavigatorName(
            klass: Class<*>,
        ): String {
            // Results are cached per class in this shared map. A class is only added once its
            // annotation yields a non-empty value, so an empty annotation throws on every call.
            val map = t0_2.b
            return map[klass] ?: klass.getAnnotation(r0_2::class.java)?.value?.takeIf(this::isNonEmpty)
                ?.also { name ->
                    map[klass] = name
                } ?: throw IllegalArgumentException("No @Navigator.Name annotation found for ${klass.simpleName}")
        }

        @JvmStatic
        fun isNonEmpty(str: String?): Boolean {
            return str?.isNotEmpty() == true
        }

        @JvmStatic
        fun toNotificationType(value: String): NotificationType {
            // Throws IllegalArgumentException for a name that is not an exact, case-sensitive
            // constant name.
            return NotificationType.valueOf(value)
        }

        @JvmStatic
        fun buildAppInfo(context: Context): AppInfo {
            // Throws PackageManager.NameNotFoundException if the package lookup fails. A null
            // versionName becomes "unknown".
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val appVersionName = packageInfo.versionName ?: "unknown"
            val serviceManagerWorker = u1_2.a(context)
            // A null map from the worker is replaced by an empty one, so AppInfo never receives
            // null extras.
            val extras = serviceManagerWorker.a ?: emptyMap()

            val info = context.applicationInfo
            var minSdkVersion: String? = null
            var compileSdkVersion: String? = null

            // minSdkVersion is read only on API 24 and later, and compileSdkVersion only on API 31
            // and later. On older devices they stay null, while targetSdkVersion is always filled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                minSdkVersion = info.minSdkVersion.toString()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                compileSdkVersion = info.compileSdkVersion.toString()
            }

            val targetSdkVersion = info.targetSdkVersion.toString()

            return AppInfo(
                context.packageName,
                appVersionName,
                extras,
                minSdkVersion,
                compileSdkVersion,
                targetSdkVersion,
                "15.4.1",
            )
        }

        // A null input gives null, and the same holds for toInstant.
        @JvmStatic
        fun toEpochMillis(instant: Instant?): Long? = instant?.v()

        @JvmStatic
        fun uuidToString(uuid: UUID): String = uuid.toString()

        @JvmStatic
        fun parseUuid(value: String): UUID = UUID.fromString(value)

        @JvmStatic
        fun toInstant(timestampMillis: Long?): Instant? =
            timestampMillis?.let(Instant::q)

        /**
         * Runs the update step that collects clean-up actions, then runs every clean-up action.
         * Failures of later clean-ups are attached as suppressed to the first one, which is rethrown.
         */
        @JvmStatic
        suspend fun invokeAllSuspend(helper: SdkHelper, actions: List<Any?>, api: x_2) {
            val children = mutableListOf<suspend () -> Unit>()
            // The call fills children with the clean-up blocks. They run only after it returns,
            // and in list order.
            api.a(n3.f_2(actions, children, null))

            var cleanUpFailure: Throwable? = null
            // Every block runs even after one fails. If block 2 throws A and block 3 throws B, A
            // is rethrown with B suppressed.
            for (block in children) {
                try {
                    block()
                } catch (e: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun assertTypeMatch(
            value: TypedValue,
            type: p0_2?,
            foundType: j0_2,
            attr: String,
            parser: String,
        ): p0_2 {
            // Uses identity, not equals. A null type accepts foundType; a non-null type must be
            // that exact instance, otherwise parsing fails with the given attr and parser text in
            // the message.
            if (type != null && type !== foundType) {
                throw XmlPullParserException("Type is $attr but found $parser: ${value.data}")
            }

            return type ?: foundType
        }

        @JvmStatic
        fun toNavigationUri(route: String?): String {
            // A null route gives an empty string instead of a URI.
            return route?.let { "android-app://androidx.navigation/$it" } ?: ""
        }

        /**
         * Returns true if [value] equals [target], or if [value] is fully wrapped in one pair of
         * parentheses and its trimmed inner text equals [target].
         */
        @JvmStatic
        fun matchesRoute(value: String, target: String?): Boolean {
            if (value == target) return true
            if (value.isEmpty()) return false

            var depth = 0
            for (i in value.indices) {
                val char = value[i]
                // Only a value that starts with '(' can match through unwrapping.
                if (i == 0 && char != '(') return false

                if (char == '(') {
                    ++depth
                } else if (char == ')') {
                    // A closing parenthesis that brings depth back to 0 before the last character
                    // means more than one group, so "(a)(b)" is rejected at index 2.
                    if (--depth == 0 && i != value.length - 1) {
                        return false
                    }
                }
            }

            // Balanced and fully wrapped. "( abc )" with target "abc" trims to "abc" and matches,
            // while "((a)" ends at depth 1 and fails.
            if (depth == 0) {
                val extracted = value.substring(1, value.length - 1).trim()
                return extracted == target
            }

            return false
        }

        @JvmStatic
        fun resolveResourceName(context: Context, id: Int): String {
            // Ids up to 0xFFFFFF skip the lookup and come back as decimal text. Larger ids fall
            // back to decimal only when the name is not found.
            return if (id > 0xFFFFFF) {
                try {
                    context.resources.getResourceName(id)
                } catch (e: Resources.NotFoundException) {
                    id.toString()
                }
            } else {
                id.toString()
            }
        }
    }

    fun applyVisibilityFlags(view: View, visibility: Int) {
        // Only NoSuchFieldException is caught here. Other reflection errors propagate, and the
        // flag is then left false.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").also { it.isAccessible = true }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }

        val field = viewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // Replace only the visibility bits (mask 0xC) of the view's flags.
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (ignored: IllegalAccessException) {
                // Flags stay unchanged when the field cannot be written.
            }
        }
    }

    /**
     * a and b return null whatever they are given.
     */
    override fun a(value: Any?): Any? {
        return null
    }

    override fun b(first: String?, second: String?): String? {
        return null
    }

    override fun c(value: Any?): Any? {
        // Null passes through; any other type throws ClassCastException.
        return value as g0_2?
    }

    override fun d(): Float = 1.0f

    override fun e(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    @Throws(x6.b_2::class)
    override fun f(reader: x6.d_2, scale: Float): Any {
        // Scales the value read from the reader and rounds to the nearest whole number, so 2.4 at
        // scale 2 gives 5.
        return Math.round(w6.o_2.d(reader) * scale)
    }

    override fun g(map: h0_2, options: i7.l_2): h0_2 {
        return map
    }

    override fun h(): Float = 0.0f

    override fun i(): z6.a_2 {
        throw IllegalStateException("not implemented")
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun j(value: Float): Boolean {
        return false
    }

    fun getDeviceInfoWorker(context: Context): z1_2 {
        // Checks the shared field without locking first. Inside the lock it checks again before
        // creating the worker, and stores it so later calls reuse it.
        return z1_2.b ?: synchronized(this) {
            z1_2.b ?: z1_2(context).also { worker ->
                z1_2.b = worker
            }
        }
    }

    override fun p() {}

    override fun r(event: Int, param: Any?) {}

    fun getRainbowDatabase(context: Context): RainbowNotificationsDb {
        // Same double-checked pattern as getDeviceInfoWorker, with the database stored in its
        // class's shared field.
        return RainbowNotificationsDb.m ?: synchronized(this) {
            RainbowNotificationsDb.m ?: run {
                val builder = of.f_2.o(
                    context,
                    RainbowNotificationsDb::class.java,
                    "rainbow_notifications_db"
                )
                builder.a(RainbowNotificationsDb.n)
                builder.l = false
                builder.m_3 = true
                val db = builder.b() as RainbowNotificationsDb
                // The database is stored before the follow-up call that receives the context and
                // the new database.
                RainbowNotificationsDb.m = db
                bd.a_2.l0(
                    au.com.melmeren.point.net.engine.z_2(0),
                    l0_2.b,
                    null,
                    au.com.melmeren.point.net.engine.v_2(context, db, null),
                    2
                )
                db
            }
        }
    }

    fun configure(config: ag.a_2) {
        val firstEncoder = ec.c_2.a
        // Throws ClassCastException if config is not this builder type.
        val builder = config as bg.d_2
        // Twelve registrations in six pairs. Both classes of each pair share one encoder instance,
        // so changing an encoder affects both.
        builder.a(ec.p_2::class.java, firstEncoder)
        builder.a(ec.j_2::class.java, firstEncoder)
        val secondEncoder = ec.f_2.a
        builder.a(t_2::class.java, secondEncoder)
        builder.a(ec.m_2::class.java, secondEncoder)
        val thirdEncoder = ec.d_2.a
        builder.a(ec.r_2::class.java, thirdEncoder)
        builder.a(ec.k_2::class.java, thirdEncoder)
        val fourthEncoder = ec.b_2.a
        builder.a(ec.a_2::class.java, fourthEncoder)
        builder.a(ec.i_2::class.java, fourthEncoder)
        val fifthEncoder = ec.e_2.a
        builder.a(s_2::class.java, fifthEncoder)
        builder.a(ec.l_2::class.java, fifthEncoder)
        val sixthEncoder = ec.g_2.a
        builder.a(w_2::class.java, sixthEncoder)
        builder.a(ec.o_2::class.java, sixthEncoder)
    }

    override fun zza(): Any {
        j2_2.a
        // The result is cast to the expected type and then discarded. The returned value comes
        // from a separate read that must be a Long, or the cast throws.
        q6_2.c.zza() as s6_2
        return s6_2.H.b() as Long
    }
}
