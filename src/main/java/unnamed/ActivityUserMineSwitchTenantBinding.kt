/*
 * Packs several unrelated roles into one class, with layoutKind choosing the role and the four
 * untyped slots root, sizesOrParams, cache and extras holding different objects for each kind.
 * Each secondary constructor fills those slots for one kind: a dialog view binding (9), a frame
 * binding (10), a text flipper (11), a key store with two state flows (12), a set of registry
 * services (20), a service-bound fetch (21), a capability factory (6) or a weakly referenced
 * resource map with a cleanup executor. The instance methods cast the slots back to the types
 * their kind stored, so calling a method on an instance of another kind fails with
 * ClassCastException. The companion holds helpers for the text flipper, request paging maps,
 * dialog inflation and capability class checks.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.wh.yuyabo.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow

class ActivityUserMineSwitchTenantBinding(
    @JvmField var root: Any?,
    @JvmField var sizesOrParams: Any?,
    @JvmField var cache: Any?,
    @JvmField var extras: Any?,
    @JvmField val layoutKind: Int
) : ViewBinding {

    /**
     * The cast follows layoutKind. Any kind whose root is not a view, such as 12, 20 or 21,
     * throws ClassCastException here.
     */
    override fun getRoot(): View = when (layoutKind) {
        // Kinds built with a root that is not a view, such as 0 or 5, also fail here, because the
        // else branch casts to LinearLayout.
        2 -> root as LinearLayout
        3 -> root as LinearLayout
        4 -> root as LinearLayout
        7 -> root as ConstraintLayout
        8 -> root as FrameLayout
        9 -> root as LinearLayout
        10 -> root as FrameLayout
        11 -> root as ViewFlipper
        13 -> root as FrameLayout
        14 -> root as LinearLayout
        15 -> root as ConstraintLayout
        16 -> root as LinearLayout
        else -> root as LinearLayout
    }

    companion object {
        @JvmStatic
        suspend fun scrollTextLoop(az: ActivityUserMineSwitchTenantBinding) {
            // root must be a ViewFlipper. The loop runs until cancelled, until the current
            // child is not a TextView, or until a single child fits its width.
            val viewFlipper = az.root as ViewFlipper
            try {
                // Wait until the flipper has been laid out
                while (true) {
                    if (viewFlipper.width > 0) break else delay(16L)
                }
                // Returns at once if the shown child is not a TextView, and the finally block
                // still resets every child.
                var view = viewFlipper.currentView as? TextView ?: return
                while (true) {
                    while (true) {
                        if (view.width > 0) break else delay(16L)
                    }
                    view.scrollTo(0, 0)
                    val text = view.text.toString()
                    // Uses the laid-out width of the first line, or measures the whole text when
                    // no layout exists yet.
                    val lineWidth = view.layout?.getLineWidth(0) ?: view.paint.measureText(text)
                    var advance = true
                    if (lineWidth > view.width) {
                        // Text overflows: scroll until the last character is reached
                        val end = text.offsetByCodePoints(text.length, -1)
                        val endWidth = view.layout?.getPrimaryHorizontal(end) ?: view.paint.measureText(text, 0, end)
                        delay(1000L)
                        az.animateScrollX(view, endWidth)
                        delay(500L)
                        if (viewFlipper.childCount == 1) {
                            // A single child keeps scrolling in place instead of flipping
                            view.scrollTo(0, 0)
                            advance = false
                        }
                    } else if (viewFlipper.childCount == 1) {
                        // A single child whose text fits has nothing to scroll or flip, so the
                        // loop ends and the finally block resets it.
                        break
                    } else {
                        // Text that fits is held for three seconds before the flip.
                        delay(3000L)
                    }
                    if (advance) {
                        viewFlipper.showNext()
                        // view still points at the outgoing child; its scroll is reset only after
                        // this pause, so it does not jump back while leaving.
                        delay(300L)
                        view.scrollTo(0, 0)
                    }
                    view = viewFlipper.currentView as? TextView ?: return
                }
            } finally {
                // Runs on cancellation, on early return and on normal exit, so no child is left
                // scrolled or animating.
                viewFlipper.clearAnimation()
                val childCount = viewFlipper.childCount
                for (i in 0 until childCount) {
                    val child = viewFlipper.getChildAt(i)
                    child.clearAnimation()
                    child.scrollTo(0, 0)
                }
            }
        }

        @JvmStatic
        fun buildPageParams(type: ContentType2): Map<String, String> {
            val pair = Pair("pageNo", "1")
            val pair2 = Pair("pageSize", "20")
            val i = when (type.ordinal) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
            return mapOf(pair, pair2, Pair("contentType", i.toString()))
        }

        @JvmStatic
        fun pageParams(pageIndex: Int, pageSize: Int): Map<String, String> {
            val pair = Pair("pageNo", pageIndex.toString())
            val pair2 = Pair("pageSize", pageSize.toString())
            return mapOf(pair, pair2)
        }

        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ActivityUserMineSwitchTenantBinding? {
            val view = inflater.inflate(R.layout.dialog_user_mine_scan_switch_tenant, parent, false)
            // viewId always holds the ID being checked, so the report names the first required
            // view that is missing.
            var viewId = R.id.user_scan_switch_cancel
            val button = ViewBindings.findChildViewById<Button>(view, R.id.user_scan_switch_cancel)
            if (button != null) {
                viewId = R.id.user_scan_switch_confirm
                val button2 = ViewBindings.findChildViewById<Button>(view, R.id.user_scan_switch_confirm)
                if (button2 != null) {
                    viewId = R.id.user_scan_switch_content
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.user_scan_switch_content)
                    if (textView != null) {
                        viewId = R.id.user_scan_switch_title
                        val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.user_scan_switch_title)
                        if (textView2 != null) {
                            // The root goes to root, the cancel and confirm buttons to
                            // sizesOrParams and cache, and the content text to extras, as kind 9.
                            return ActivityUserMineSwitchTenantBinding(view as LinearLayout, button, button2, textView, 9)
                        }
                    }
                }
            }
            // null is returned only if report returns normally.
            ErrorThrower.report("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
            return null
        }

        @JvmStatic
        fun resolveCapabilityClass(descriptor: CapabilityDescriptor): Class<out AppInitializer> {
            val implClass = descriptor.implClass
            if (AppInitializer::class.java.isAssignableFrom(implClass)) {
                return implClass.asSubclass(AppInitializer::class.java)
            }
            error(
                "Invalid capability target for name '" + descriptor.name + "': '" + implClass.name +
                    "' must implement com.brivelix.aster.runtime.Capability."
            )
        }
    }

    /**
     * Bit 4 of mask picks the built-in first table, so mask 5 uses it and mask 3 uses the table
     * argument, which may be null. Each table has six rows, one per entry of the int array, and
     * ten columns, one per entry of the double array. The result is kind 5.
     */
    constructor(table: Array<DoubleArray>?, mask: Int) : this(
        doubleArrayOf(16.0, 18.0, 20.0, 22.0, 24.0, 26.0, 28.0, 30.0, 32.0, 35.0),
        intArrayOf(40, 50, 60, 70, 80, 90),
        if ((mask and 4) != 0) arrayOf(
            doubleArrayOf(750.0, 683.0, 589.0, 532.0, 492.0, 462.0, 439.0, 422.0, 407.0, 393.0),
            doubleArrayOf(750.0, 670.0, 581.0, 527.0, 487.0, 458.0, 436.0, 420.0, 405.0, 391.0),
            doubleArrayOf(750.0, 657.0, 573.0, 520.0, 482.0, 455.0, 433.0, 416.0, 404.0, 389.0),
            doubleArrayOf(750.0, 644.0, 565.0, 514.0, 477.0, 451.0, 430.0, 414.0, 402.0, 390.0),
            doubleArrayOf(717.0, 595.0, 531.0, 486.0, 454.0, 428.0, 410.0, 395.0, 383.0, 381.0),
            doubleArrayOf(645.0, 553.0, 498.0, 459.0, 430.0, 407.0, 389.0, 377.0, 370.0, 370.0)
        ) else table,
        arrayOf(
            doubleArrayOf(750.0, 750.0, 669.0, 591.0, 538.0, 502.0, 475.0, 454.0, 440.0, 434.0),
            doubleArrayOf(750.0, 750.0, 671.0, 593.0, 542.0, 507.0, 478.0, 460.0, 452.0, 447.0),
            doubleArrayOf(750.0, 750.0, 675.0, 598.0, 545.0, 509.0, 486.0, 473.0, 466.0, 462.0),
            doubleArrayOf(750.0, 750.0, 679.0, 600.0, 548.0, 516.0, 499.0, 486.0, 480.0, 479.0),
            doubleArrayOf(750.0, 750.0, 653.0, 581.0, 538.0, 512.0, 496.0, 487.0, 480.0, 484.0),
            doubleArrayOf(750.0, 735.0, 626.0, 565.0, 531.0, 509.0, 494.0, 487.0, 481.0, 487.0)
        ),
        5
    )

    /**
     * Kind 0: owner goes to root, sizes to sizesOrParams, the resolver to cache and the list to
     * extras.
     */
    constructor(extras: ArrayList<*>, owner: ContentQuery, sizes: ArrayPool, fetchedData: ContentResolver) :
        this(owner, sizes, fetchedData, extras, 0)

    /**
     * Kind 21, laid out as blockingFetch expects: a latch with count 1, the bind intent, the
     * provider and the context used to bind.
     */
    constructor(extras: Context, owner: Intent, sizes: OaidProvider) :
        this(CountDownLatch(1), owner, sizes, extras, 21)

    /**
     * Kind 6. toMap stores a copy, so later changes to bundle are not seen, and the two concurrent
     * maps start empty.
     */
    constructor(itemData: Application, bundle: Map<*, *>) : this(
        itemData,
        bundle.toMap(),
        ConcurrentHashMap<Any, Any>(),
        ConcurrentHashMap<Any, Any>(),
        6
    )

    /**
     * Kind 11, with the flipper in root as scrollTextLoop requires.
     */
    constructor(itemData: ViewFlipper, bundle: LifecycleOwner) : this(itemData, bundle, emptyList<Any>(), null, 11)

    /**
     * Kind 10 keeps root, title, container and overlay, in that slot order.
     */
    constructor(
        root: FrameLayout,
        closeButton: ImageButton,
        title: TextView,
        container: LinearLayout,
        overlay: FrameLayout,
        subtitle: TextView,
        message: TextView
    ) : this(root, title, container, overlay, 10)

    /**
     * The primary constructor first stores null in all four slots, and the branches below fill
     * them.
     */
    constructor(kind: Int) : this(null, null, null, null, kind) {
        when (kind) {
            12 -> {
                val store = AsterManager.getInstance()
                root = store
                val entry = store.current()
                sizesOrParams = StoreEntries.payloadOf(entry)
                cache = MutableStateFlow(StoreEntries.keyOf(entry))
                extras = MutableStateFlow(KeyChange(StoreEntries.keyOf(entry)))
            }
            // Kind 18 leaves all four slots null.
            18 -> {
            }
            20 -> {
                val primary = ServiceRegistry.get(PrimaryService::class) as PrimaryService
                val secondary = ServiceRegistry.get(SecondaryService::class) as SecondaryService
                val auxiliary = ServiceRegistry.get(AuxiliaryService::class) as AuxiliaryService
                val support = ServiceRegistry.get(SupportService::class) as SupportService
                root = primary
                sizesOrParams = secondary
                cache = auxiliary
                extras = support
            }
            else -> {
                // Any kind other than 12, 18 or 20 becomes the weak reference cache; the map and
                // queue are stored before the cleanup task is submitted, so the task sees them.
                val executor = Executors.newSingleThreadExecutor(WorkerThreadFactory(0))
                sizesOrParams = HashMap<Key, TargetWeakReference>()
                cache = ReferenceQueue<ResourceHolder>()
                root = executor
                executor.execute(CleanupRunnable(this, 1))
            }
        }
    }

    fun blockingFetch(): Any? {
        // Only valid for kind 21.
        val provider = cache as OaidProvider
        val latch = root as CountDownLatch
        // latch.await would block the UI thread, so a call from the main looper returns null at
        // once.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            (Logger3.getInstance() as Logger3).logTaggedLevel(1, null, "Oaid#can't run in ui thread")
            return null
        }
        val connection = try {
            val created = OaidConnection(latch, provider)
            // When binding is refused, the connection is still released and the result is null.
            if (!(extras as Context).bindService(sizesOrParams as Intent, created, 1)) {
                releaseConnection(created)
                return null
            }
            // Released by the connection once the service is bound
            latch.await()
            created
        } catch (th: Throwable) {
            Logger3.getInstance().logThrowable(1, th, "Oaid#blockFetchResult failed")
            return null
        }
        return try {
            provider.fetchOaid(provider.asInterface(connection.binder))
        } catch (th: Throwable) {
            Logger3.getInstance().logThrowable(1, th, "Oaid#blockFetchResult failed")
            null
        } finally {
            // Unbinds after the fetch, whether it succeeded or threw.
            releaseConnection(connection)
        }
    }

    /**
     * null is ignored, and unbind failures are logged instead of thrown.
     */
    fun releaseConnection(connection: OaidConnection?) {
        if (connection != null) {
            try {
                (extras as Context).unbindService(connection)
            } catch (t: Throwable) {
                Logger3.getInstance().logThrowable(1, t, "Oaid#Release connection failed")
            }
        }
    }

    /**
     * Guarded by this instance's lock, like the map work in onEntryCleared.
     */
    @Synchronized fun put2(key: Key, resource: ResourceHolder) {
        val reference = TargetWeakReference(key, resource, cache as ReferenceQueue<in ResourceHolder>)
        val old = (sizesOrParams as HashMap<Key, TargetWeakReference>).put(key, reference)
        if (old != null) {
            // Clearing the replaced reference and dropping its callback keeps it from being
            // reported as released later.
            old.callback = null
            old.clear()
        }
    }

    /**
     * Called for a reference taken from the queue: it removes the entry by key under the lock and
     * stops if the reference is disabled or has no callback. The listener is called outside the
     * lock.
     */
    fun onEntryCleared(reference: TargetWeakReference) {
        val resource = synchronized(this) {
            (sizesOrParams as HashMap<*, *>).remove(reference.owner)
            if (!reference.enabled) return
            reference.callback ?: return
        }
        val released = ResourceHolder(resource, true, false, reference.owner, extras as ResourceListener)
        (extras as ResourceListener).onResourceReleased(reference.owner, released)
    }

    /**
     * Requires a public, concrete class with a public no-argument constructor. A failed public or
     * concrete check throws, while a missing constructor is reported and gives null.
     */
    fun createCapability(descriptor: CapabilityDescriptor): AppInitializer? {
        val target = resolveCapabilityClass(descriptor)
        val name = descriptor.name
        return when {
            !Modifier.isPublic(target.modifiers) -> error(
                "Invalid capability target for name '" + name + "': '" + target.name + "' must be public."
            )
            Modifier.isAbstract(target.modifiers) -> error(
                "Invalid capability target for name '" + name + "': '" + target.name + "' must be a concrete class."
            )
            else -> {
                val ctor = try { target.getConstructor() } catch (e: NoSuchMethodException) {
                    ErrorThrower.report(
                        "Invalid capability target for name '" + name + "': '" + target.name +
                            "' must provide a public no-argument constructor.",
                        e
                    )
                    return null
                }
                // Unwraps the constructor's own exception so callers see it instead of the
                // reflection wrapper.
                val cap: AppInitializer = try { ctor.newInstance() } catch (e: InvocationTargetException) { throw e.targetException }
                // root holds the Application only for kind 6.
                cap.initialize(root as Application)
                cap
            }
        }
    }

    /**
     * Valid only where cache holds a String flow, as kind 12 sets it.
     */
    fun currentKey(): String = (cache as MutableStateFlow<*>).value as String

    /**
     * Suspends until the scroll animation ends and resumes once. On cancellation it stops the
     * animator and scrolls back to the start.
     */
    suspend fun animateScrollX(view: TextView, distance: Float) {
        // Scroll speed is 40dp per second
        val duration = (distance / (40.0f * view.resources.displayMetrics.density) * 1000.0f).toLong()
        // A zero or tiny distance gives 0 ms, which is raised to 1 ms.
        val clamped = if (duration < 1L) 1L else duration
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofInt(view, "scrollX", 0, ceil(distance).toInt())
            animator.duration = clamped
            animator.interpolator = LinearInterpolator()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Cancelling the animator also ends it; the isActive check stops a resume
                    // after the coroutine is already cancelled.
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
            continuation.invokeOnCancellation {
                animator.cancel()
                view.scrollTo(0, 0)
            }
            animator.start()
        }
    }

    /**
     * Updates the payload, the key flow and the change flow in the same order as kind 12's setup,
     * and returns the new key.
     */
    fun applyEntry(entry: StoreEntry): String {
        val key = StoreEntries.keyOf(entry)
        sizesOrParams = StoreEntries.payloadOf(entry)
        (cache as MutableStateFlow<String>).value = key
        (extras as MutableStateFlow<KeyChange>).value = KeyChange(key)
        return key
    }
}
