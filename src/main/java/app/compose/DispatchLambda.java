/*
 * A single one-argument function object stands in for many small callbacks: hashFlag chooses which
 * one runs, and the two Object slots carry whatever that callback captured. invoke switches on
 * hashFlag and either handles a case inline or forwards the argument to deliver, cancel, layout,
 * drawContent, applySemantics or dispatchResult. The inline cases are scroll dispatch, delta
 * flushing, effect registration, typeface resolution, navigation options and link clicks. Each
 * helper switches on the same hashFlag again. Branches cast outputSlot and updateSlot to the types
 * they expect, so a flag must be paired with slots of those types or the cast fails at invoke
 * time. Several branches change shared lists, caches or status only while holding the lock owned
 * by the holder in outputSlot.
 */
package app.compose;

import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import checks.Preconditions;
import collect.Objects2;
import gestures.DeltaAccumulator;

public final class DispatchLambda extends internal.Lambda implements functions.UnaryFunction {
    /**
     * Tag read by invoke and again by each helper, so both switches must agree on where a tag
     * goes; for example, 13 reaches removeListener through invoke and then cancel. Any value
     * without its own case in invoke falls to the default link-annotation branch there.
     */
    public final int hashFlag;
    /**
     * Primary captured object whose type depends on hashFlag. Examples: a ResourceHolder for 13, a
     * ShutdownHolder for 14, a TypefaceResolver for 21 and an AnnotatedText for invoke's default
     * branch.
     */
    public final Object outputSlot;
    /**
     * Secondary captured object, usually the thing to act on or the callback to notify. Some
     * branches accept null here, such as the ValueCollector for tag 15.
     */
    public final Object updateSlot;

    /**
     * Stores the three values without checking that they fit each other; a mismatch only shows
     * when a branch casts the slots.
     */
    public DispatchLambda(int hashFlag, Object outputSlot, Object updateSlot) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.hashFlag = hashFlag;
        this.outputSlot = outputSlot;
        this.updateSlot = updateSlot;
    }

    /**
     * Tag 13 path from cancel: the listener captured in updateSlot is dropped from the holder's
     * list, and the cancellation cause is ignored. List.remove(Object) drops only the first equal
     * element and does nothing if the listener is absent, so a listener added twice stays
     * registered once.
     */
    private final void removeListener() {
        app.state.ResourceHolder resourceHolder = (app.state.ResourceHolder) this.outputSlot;
        Object lock = resourceHolder.lock;
        coroutines.Listener listener = (coroutines.Listener) this.updateSlot;
        // Holding resourceHolder.lock serializes this removal with any other code that
        // synchronizes on the same object.
        synchronized (lock) {
            ((List) resourceHolder.listeners).remove(listener);
        }
    }

    /**
     * Tag 14 path from cancel: marks the ShutdownHolder as shut down and records why. The
     * throwable captured in updateSlot, not the incoming cause, becomes closeCause; the incoming
     * cause can only end up attached to it.
     */
    private final void finishShutdown(Throwable cause) {
        Object holder = this.outputSlot;
        Object lock = ((runtime.ShutdownHolder) holder).lock;
        Throwable pending = (Throwable) this.updateSlot;
        runtime.ShutdownHolder state = (runtime.ShutdownHolder) holder;
        synchronized (lock) {
            Throwable closeCause = pending != null ? pending : null;
            // The incoming cause is attached as suppressed only when both throwables exist and it
            // is not a CancellationException. Example: with pending an IOException and cause a
            // CancellationException, closeCause is that IOException with nothing added. With
            // pending null, closeCause is null whatever cause is.
            if (closeCause != null && cause != null && !(cause instanceof CancellationException)) {
                support.AppLocaleSupport.addSuppressed(closeCause, cause);
            }
            // Both writes happen inside the same lock, so a reader synchronizing on it sees
            // closeCause already set whenever it sees the ShutDown status.
            state.closeCause = closeCause;
            state.statusFlow.setValue(runtime.ShutdownStatus.ShutDown);
        }
    }

    /**
     * Tag 22 path: stores a finished font load result in the request holder's cache, keyed by the
     * TypefaceRequest captured in updateSlot, or evicts that key.
     */
    private void dispatchResult(Object result) {
        fontloading.LoadResult state = (fontloading.LoadResult) result;
        Preconditions.requireNonNull(state, "finalResult");
        requests.RequestHolder requestHolder = (requests.RequestHolder) this.outputSlot;
        sync.SyncLock lock = (sync.SyncLock) requestHolder.lock;
        fontloading.TypefaceRequest typefaceRequest = (fontloading.TypefaceRequest) this.updateSlot;
        synchronized (lock) {
            // A result that is not cacheable also removes any entry already held for the same
            // request, so a later lookup cannot return an older result in its place.
            if (state.isCacheable()) {
                ((textcache.Callbacks) requestHolder.cache).put(typefaceRequest, state);
            } else {
                ((textcache.Callbacks) requestHolder.cache).remove(typefaceRequest);
            }
        }
    }

    /**
     * Handles tags 15, 23 and 24 (default) from invoke, pushing an incoming value into the target
     * held in outputSlot.
     */
    public final void deliver(Object value) {
        int kind = this.hashFlag;
        Object argument = this.updateSlot;
        Object target = this.outputSlot;
        switch (kind) {
            // Tag 15 writes the value into the state holder first and then records it in the
            // collector, but only if one was captured. A null collector simply skips that step.
            case 15:
                Preconditions.requireNonNull(value, "value");
                ((runtime.MutableValue) ((runtime.StateHolder) target)).setValue(value);
                observed.ValueCollector collector = (observed.ValueCollector) argument;
                if (collector != null) {
                    collector.add(value);
                    return;
                }
                return;
            case 23:
                androidx.lifecycle.i0_2 cur = (androidx.lifecycle.i0_2) target;
                Object sink = cur.d();
                internal.ChangeFlag flag = (internal.ChangeFlag) argument;
                // Tag 23 passes the value on only when needsUpdate is set or the value differs
                // from the object cur.d() returned. Null against non-null counts as different; two
                // nulls do not. Example: with needsUpdate false and d() giving "a", a value "a" is
                // skipped and a value "b" goes to l().
                if (flag.needsUpdate || sink == null && value != null || sink != null && !Preconditions.areEqual(sink, value)) {
                    // needsUpdate is cleared before l() runs, so the forced pass happens once and
                    // later equal values are filtered again.
                    flag.needsUpdate = false;
                    cur.l(value);
                    return;
                }
                return;
            // Tag 24 maps the value through the function in updateSlot and passes its result to
            // l() with no equality check.
            default:
                ((androidx.lifecycle.i0_2) target).l(((functions.UnaryFunction) argument).invoke(value));
                return;
        }
    }

    /**
     * Handles tags 4, 12, 13, 14 and 28 (default) from invoke. Only tag 14 uses cause; the others
     * detach or cancel regardless of why they were called.
     */
    public final void cancel(Throwable cause) {
        switch (this.hashFlag) {
            // Tag 4 removes the observer from the owner's collection without taking any lock.
            case 4:
                Object owner = this.outputSlot;
                gestures.ObserverOwner observerOwner = (gestures.ObserverOwner) owner;
                observerOwner.observers.remove((gestures.Observer) this.updateSlot);
                return;
            // Tag 12 reads the awaiter out of the holder in updateSlot while holding the waiter
            // list's lock, so the read and the removal happen as one step.
            case 12:
                Object waiters = this.outputSlot;
                runtime.WaiterList waiterList = (runtime.WaiterList) waiters;
                Object lock = waiterList.lock;
                internal.RulesUpdateHolder awaiterRef = (internal.RulesUpdateHolder) this.updateSlot;
                synchronized (lock) {
                    List list = waiterList.waiters;
                    Object awaiter = awaiterRef.value;
                    // An awaiter that was never set ends this path in a throw, never in a silent
                    // return.
                    if (awaiter == null) {
                        Preconditions.throwUninitialized("awaiter");
                        throw null;
                    }
                    list.remove((runtime.Waiter) awaiter);
                }
                return;
            case 13:
                // The listener removal for tag 13 lives in its own method but follows the same
                // lock-then-remove pattern as tag 12.
                removeListener();
                return;
            case 14:
                // Tag 14 is the only cancel branch that forwards cause.
                finishShutdown(cause);
                return;
            default:
                // Tag 28: the CancellationSignal may be null and is then skipped, but the
                // Completion in updateSlot is completed with null either way.
                Object signal = this.outputSlot;
                CancellationSignal cancellationSignal = (CancellationSignal) signal;
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
                ((coroutines.Completion) this.updateSlot).complete(null);
                return;
        }
    }

    /**
     * Handles tags 7, 16 and 17 (default) from invoke, placing children in the given
     * PlacementScope.
     */
    public final void layout(placement.PlacementScope placementScope) {
        int kind = this.hashFlag;
        Object argument = this.updateSlot;
        Object target = this.outputSlot;
        switch (kind) {
            case 7:
                Preconditions.requireNonNull(placementScope, "$this$invoke");
                // Tag 7 places every item in list order except lastItem, then places lastItem at
                // the end. Example: list [A, B, C] with lastItem B places A, C, B. A null lastItem
                // places A, B, C. A lastItem not in the list is still placed once, after all of
                // them.
                List list = (List) target;
                lazylayout.MeasuredItem lastItem = (lazylayout.MeasuredItem) argument;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    lazylayout.MeasuredItem it = (lazylayout.MeasuredItem) list.get(i);
                    if (it != lastItem) {
                        it.place(placementScope);
                    }
                }
                if (lastItem != null) {
                    lastItem.place(placementScope);
                    return;
                }
                return;
            case 16:
                Preconditions.requireNonNull(placementScope, "$this$layout");
                // Tags 16 and 17 place the same child at offset 0,0 with a layer block. They
                // differ only in whether the block comes from a LayerModifier or a
                // GraphicsLayerModifier.
                placement.PlacementScope.placeWithLayer(placementScope, (placement.Placeable) target, 0, 0, ((graphics.LayerModifier) argument).layerBlock, 4);
                return;
            default:
                Preconditions.requireNonNull(placementScope, "$this$layout");
                placement.PlacementScope.placeWithLayer(placementScope, (placement.Placeable) target, 0, 0, ((graphics.GraphicsLayerModifier) argument).layerBlock, 4);
                return;
        }
    }

    /**
     * Handles tags 0 and 1 (default); both draw the node's own content before anything else.
     */
    public final void drawContent(drawing.ContentDrawScope scope) {
        int kind = this.hashFlag;
        Object argument = this.updateSlot;
        Object target = this.outputSlot;
        switch (kind) {
            case 0:
                Preconditions.requireNonNull(scope, "$this$onDrawWithContent");
                scope.drawContent();
                ui.shapes.Helpers.report(target);
                throw null;
            default:
                Preconditions.requireNonNull(scope, "$this$onDrawWithContent");
                scope.drawContent();
                // Tag 1 draws the outline from outputSlot with the brush from updateSlot after the
                // content, so the outline is drawn over it.
                canvas.DrawOps.drawOutline(scope, (graphics.Outline) target, (graphics.Brush) argument, 0.0f, null, 60);
                return;
        }
    }

    /**
     * Handles tags 2, 9 and 11 (default) from invoke, filling a semantics configuration with
     * properties and accessibility actions.
     */
    public final void applySemantics(semantics.SemanticsReceiver receiver) {
        int kind = this.hashFlag;
        Object argument = this.updateSlot;
        Object target = this.outputSlot;
        switch (kind) {
            case 2:
                Preconditions.requireNonNull(receiver, "$this$semantics");
                // Tag 2 exposes whether the thumb is pressed as a toggle state. It also registers
                // a thumb action holding both the interaction handler from updateSlot and the
                // thumb state.
                slider.ThumbState thumbState = (slider.ThumbState) target;
                boolean isThumbPressed = ThumbStates.isPressed(thumbState);
                reflect.PropertyRef[] properties = semantics.SemanticsProperties.PROPERTIES;
                semantics.SemanticsKeys.TOGGLE_STATE.setValue(receiver, semantics.SemanticsProperties.PROPERTIES[4], isThumbPressed);
                ThumbAction block = new ThumbAction((interaction.InteractionHandler) argument, thumbState);
                semantics.SemanticsKey key = semantics.SemanticsActions.THUMB_ACTION;
                semantics.AccessibilityAction action = new semantics.AccessibilityAction(null, block);
                ((semantics.SemanticsConfig) receiver).set(key, action);
                return;
            case 9:
                Preconditions.requireNonNull(receiver, "$this$semantics");
                // Tag 9 publishes the text as a one-element list under the TEXT key, then adds a
                // text action whose ClickHandler wraps the TextController from updateSlot.
                annotated.AnnotatedText text = (annotated.AnnotatedText) target;
                reflect.PropertyRef[] textProperties = semantics.SemanticsProperties.PROPERTIES;
                Preconditions.requireNonNull(text, "value");
                semantics.SemanticsKey textKey = semantics.SemanticsKeys.TEXT;
                List list = Objects2.listOf(text);
                semantics.SemanticsConfig config = (semantics.SemanticsConfig) receiver;
                config.set(textKey, list);
                clicks.ClickHandler onClick = new clicks.ClickHandler((clicks.TextController) argument, 1);
                config.set(semantics.SemanticsActions.TEXT_ACTION, new semantics.AccessibilityAction(null, onClick));
                return;
            default:
                Preconditions.requireNonNull(receiver, "$this$semantics");
                // Tag 11 sets the string from outputSlot as the label and attaches a LabelAction
                // built around the function in updateSlot.
                String label = (String) target;
                semantics.SemanticsProperties.setLabel(receiver, label);
                LabelAction labelAction = new LabelAction((functions.Function0) argument, 2);
                semantics.SemanticsKey labelKey = semantics.SemanticsActions.LABEL_ACTION;
                semantics.AccessibilityAction labelNode = new semantics.AccessibilityAction(null, labelAction);
                ((semantics.SemanticsConfig) receiver).set(labelKey, labelNode);
                return;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.hashFlag;
        Object argument = this.updateSlot;
        // Case 8 passes i unchanged as the first argument to RemoveOnDispose. Case 25 reuses it as
        // the flag that decides whether popUpTo is applied.
        int i = 1;
        switch (kind) {
            case 0:
                drawContent((drawing.ContentDrawScope) arg);
                return core.Unit.INSTANCE;
            case 1:
                drawContent((drawing.ContentDrawScope) arg);
                return core.Unit.INSTANCE;
            case 2:
                applySemantics((semantics.SemanticsReceiver) arg);
                return core.Unit.INSTANCE;
            case 4:
                cancel((Throwable) arg);
                return core.Unit.INSTANCE;
            case 5:
                // Tag 5: when reverseDirection is set, the offset is negated before dispatch and
                // the consumed amount is negated back, so the caller sees values in its own
                // direction. Example: origin (0, 10) reversed dispatches (0, -10); if dispatch
                // returns (0, -4), this returns (0, 4).
                long origin = ((geometry.Offset) arg).packed;
                gestures.ScrollingLogic scrollingLogic = (gestures.ScrollingLogic) this.outputSlot;
                long dispatched = scrollingLogic.dispatch((gestures.ScrollScope) argument, scrollingLogic.reverseDirection ? geometry.Offset.times(-1.0f, origin) : origin, 2);
                long consumed = scrollingLogic.reverseDirection ? geometry.Offset.times(-1.0f, dispatched) : dispatched;
                return new geometry.Offset(consumed);
            case 6:
                ((Number) arg).longValue();
                DeltaAccumulator accumulator = (DeltaAccumulator) this.outputSlot;
                // The pending delta is taken and reset to zero before the callback runs, so
                // anything added during the callback starts a fresh total. Example: pendingDelta
                // 3.5 sends 3.5 to the callback and leaves 0.
                float value = accumulator.pendingDelta;
                accumulator.pendingDelta = 0.0f;
                ((functions.UnaryFunction) argument).invoke(Float.valueOf(value));
                return core.Unit.INSTANCE;
            case 7:
                layout((placement.PlacementScope) arg);
                return core.Unit.INSTANCE;
            case 8:
                // Tag 8 registers the entry in the registry's observed set, then returns a
                // RemoveOnDispose built from the same registry and entry.
                Preconditions.requireNonNull((runtime.EffectScope) arg, "$this$DisposableEffect");
                effects.Registry registry = (effects.Registry) this.outputSlot;
                observed.ObservedSet entries = ((effects.RegistryImpl) registry).entries;
                effects.Entry entry = (effects.Entry) argument;
                entries.register(entry);
                return new disposables.RemoveOnDispose(i, registry, entry);
            case 9:
                applySemantics((semantics.SemanticsReceiver) arg);
                return core.Unit.INSTANCE;
            case 11:
                applySemantics((semantics.SemanticsReceiver) arg);
                return core.Unit.INSTANCE;
            case 12:
                cancel((Throwable) arg);
                return core.Unit.INSTANCE;
            case 13:
                cancel((Throwable) arg);
                return core.Unit.INSTANCE;
            case 14:
                cancel((Throwable) arg);
                return core.Unit.INSTANCE;
            case 15:
                deliver(arg);
                return core.Unit.INSTANCE;
            case 16:
                layout((placement.PlacementScope) arg);
                return core.Unit.INSTANCE;
            case 17:
                layout((placement.PlacementScope) arg);
                return core.Unit.INSTANCE;
            case 21: {
                // Tag 21 resolves the TypefaceRequest in updateSlot using the resolver in
                // outputSlot. Font-list families pick candidate fonts and try to load them here;
                // any other family goes to the platform lookup further down. onAsyncCompletion is
                // used only when some fonts must finish loading in the background.
                functions.UnaryFunction onAsyncCompletion = (functions.UnaryFunction) arg;
                Preconditions.requireNonNull(onAsyncCompletion, "onAsyncCompletion");
                fontloading.TypefaceResolver resolver = (fontloading.TypefaceResolver) this.outputSlot;
                fontloading.FontListLoader loader = resolver.fontListLoader;
                fontloading.TypefaceRequest typefaceRequest = (fontloading.TypefaceRequest) argument;
                fontloading.PlatformFontLoader platformFontLoader = resolver.platformFontLoader;
                DefaultTypefaceFactory defaultTypeface = resolver.createDefaultTypeface;
                // getClass() is called only so that a null loader throws NullPointerException
                // here.
                loader.getClass();
                Preconditions.requireNonNull(typefaceRequest, "typefaceRequest");
                Preconditions.requireNonNull(platformFontLoader, "platformFontLoader");
                Preconditions.requireNonNull(defaultTypeface, "createDefaultTypeface");
                fontloading.FontFamily fontFamily = typefaceRequest.fontFamily;
                int matchFlag;
                Object result;
                // Only FontListFamily requests go through candidate selection and loading. The
                // rest keep result null and fall to the platform path.
                if (fontFamily instanceof fontloading.FontListFamily) {
                    ArrayList fallbackFamily = ((fontloading.FontListFamily) fontFamily).fonts;
                    fontloading.FontWeight fontWeight = typefaceRequest.fontWeight;
                    int fontStyle = typefaceRequest.fontStyle;
                    Preconditions.requireNonNull(fallbackFamily, "fontList");
                    Preconditions.requireNonNull(fontWeight, "fontWeight");
                    // exact weight and style matches first
                    ArrayList arrayList = new ArrayList<>(fallbackFamily.size());
                    int size = fallbackFamily.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        Object it = fallbackFamily.get(i3);
                        fontloading.ResourceFont candidateFont = (fontloading.ResourceFont) it;
                        if (Preconditions.areEqual(candidateFont.weight, fontWeight) && candidateFont.style == fontStyle) {
                            arrayList.add(it);
                        }
                    }
                    // When no font matches both weight and style, the list is narrowed to fonts of
                    // the requested style if any exist; otherwise all fonts stay in play. A single
                    // best weight is then chosen by the rules below.
                    if (arrayList.isEmpty()) {
                        ArrayList arrayList2 = new ArrayList<>(fallbackFamily.size());
                        int size2 = fallbackFamily.size();
                        for (int i4 = 0; i4 < size2; i4++) {
                            Object it2 = fallbackFamily.get(i4);
                            if (((fontloading.ResourceFont) it2).style == fontStyle) {
                                arrayList2.add(it2);
                            }
                        }
                        if (!arrayList2.isEmpty()) {
                            fallbackFamily = arrayList2;
                        }
                        // Which weight rule applies depends on where the requested weight sits
                        // relative to REGULAR_MIN and REGULAR_MAX.
                        if (fontWeight.compareTo(fontloading.FontWeight.REGULAR_MIN) < 0) {
                            // light weights prefer the closest lighter weight
                            int size3 = fallbackFamily.size();
                            fontloading.FontWeight lower = null;
                            fontloading.FontWeight higher = null;
                            for (int i5 = 0; i5 < size3; i5++) {
                                fontloading.FontWeight candidate = ((fontloading.ResourceFont) fallbackFamily.get(i5)).weight;
                                // lower tracks the heaviest weight below the request and higher
                                // the lightest weight above it. An exact match sets both and ends
                                // the scan.
                                if (candidate.compareTo(fontWeight) < 0) {
                                    if (lower == null || candidate.compareTo(lower) > 0) {
                                        lower = candidate;
                                    }
                                } else {
                                    if (candidate.compareTo(fontWeight) <= 0) {
                                        lower = candidate;
                                        higher = lower;
                                        break;
                                    }
                                    if (higher == null || candidate.compareTo(higher) < 0) {
                                        higher = candidate;
                                    }
                                }
                            }
                            // Below REGULAR_MIN the lighter neighbour wins, and the heavier one is
                            // used only when nothing lighter exists. Example, if 200 is below
                            // REGULAR_MIN: with fonts at 100, 300 and 700, lower is 100, so 100 is
                            // chosen. With only 300 and 700 available, 300 is chosen.
                            if (lower == null) {
                                lower = higher;
                            }
                            // Every font with the chosen weight is kept, in its original order, as
                            // the candidate list.
                            arrayList = new ArrayList<>(fallbackFamily.size());
                            int size4 = fallbackFamily.size();
                            for (int i6 = 0; i6 < size4; i6++) {
                                Object it3 = fallbackFamily.get(i6);
                                if (Preconditions.areEqual(((fontloading.ResourceFont) it3).weight, lower)) {
                                    arrayList.add(it3);
                                }
                            }
                        } else {
                            fontloading.FontWeight regularMax = fontloading.FontWeight.REGULAR_MAX;
                            if (fontWeight.compareTo(regularMax) > 0) {
                                // heavy weights prefer the closest heavier weight
                                int size5 = fallbackFamily.size();
                                fontloading.FontWeight lower2 = null;
                                fontloading.FontWeight higher2 = null;
                                for (int i7 = 0; i7 < size5; i7++) {
                                    fontloading.FontWeight candidate2 = ((fontloading.ResourceFont) fallbackFamily.get(i7)).weight;
                                    if (candidate2.compareTo(fontWeight) < 0) {
                                        if (lower2 == null || candidate2.compareTo(lower2) > 0) {
                                            lower2 = candidate2;
                                        }
                                    } else {
                                        if (candidate2.compareTo(fontWeight) <= 0) {
                                            lower2 = candidate2;
                                            higher2 = lower2;
                                            break;
                                        }
                                        if (higher2 == null || candidate2.compareTo(higher2) < 0) {
                                            higher2 = candidate2;
                                        }
                                    }
                                }
                                // Above REGULAR_MAX the rule flips: the lightest heavier weight
                                // wins, and lower2 is used only when nothing heavier exists.
                                // Example, if 800 is above REGULAR_MAX: with fonts at 500 and 900,
                                // 900 is chosen. With 500 and 700 only, 700 is chosen.
                                if (higher2 != null) {
                                    lower2 = higher2;
                                }
                                arrayList = new ArrayList<>(fallbackFamily.size());
                                int size6 = fallbackFamily.size();
                                for (int i8 = 0; i8 < size6; i8++) {
                                    Object it4 = fallbackFamily.get(i8);
                                    if (Preconditions.areEqual(((fontloading.ResourceFont) it4).weight, lower2)) {
                                        arrayList.add(it4);
                                    }
                                }
                            } else {
                                // regular weights look up to the regular maximum first
                                int size7 = fallbackFamily.size();
                                fontloading.FontWeight lower3 = null;
                                fontloading.FontWeight higher3 = null;
                                for (int i9 = 0; i9 < size7; i9++) {
                                    fontloading.FontWeight candidate3 = ((fontloading.ResourceFont) fallbackFamily.get(i9)).weight;
                                    // In the regular range this first pass considers only weights
                                    // up to REGULAR_MAX, and a heavier neighbour beats a lighter
                                    // one.
                                    if (candidate3.compareTo(regularMax) <= 0) {
                                        if (candidate3.compareTo(fontWeight) < 0) {
                                            if (lower3 == null || candidate3.compareTo(lower3) > 0) {
                                                lower3 = candidate3;
                                            }
                                        } else {
                                            if (candidate3.compareTo(fontWeight) <= 0) {
                                                lower3 = candidate3;
                                                higher3 = lower3;
                                                break;
                                            }
                                            if (higher3 == null || candidate3.compareTo(higher3) < 0) {
                                                higher3 = candidate3;
                                            }
                                        }
                                    }
                                }
                                if (higher3 != null) {
                                    lower3 = higher3;
                                }
                                arrayList = new ArrayList<>(fallbackFamily.size());
                                int size8 = fallbackFamily.size();
                                for (int i10 = 0; i10 < size8; i10++) {
                                    Object it5 = fallbackFamily.get(i10);
                                    if (Preconditions.areEqual(((fontloading.ResourceFont) it5).weight, lower3)) {
                                        arrayList.add(it5);
                                    }
                                }
                                // The list can only be empty here when no font weighs REGULAR_MAX
                                // or less. A second pass then looks only at weights of REGULAR_MAX
                                // or more, again preferring the nearest heavier weight.
                                if (arrayList.isEmpty()) {
                                    fontloading.FontWeight regularMax2 = fontloading.FontWeight.REGULAR_MAX;
                                    int size9 = fallbackFamily.size();
                                    fontloading.FontWeight lower4 = null;
                                    fontloading.FontWeight higher4 = null;
                                    for (int i11 = 0; i11 < size9; i11++) {
                                        fontloading.FontWeight candidate4 = ((fontloading.ResourceFont) fallbackFamily.get(i11)).weight;
                                        if (regularMax2 == null || candidate4.compareTo(regularMax2) >= 0) {
                                            if (candidate4.compareTo(fontWeight) < 0) {
                                                if (lower4 == null || candidate4.compareTo(lower4) > 0) {
                                                    lower4 = candidate4;
                                                }
                                            } else {
                                                if (candidate4.compareTo(fontWeight) <= 0) {
                                                    lower4 = candidate4;
                                                    higher4 = lower4;
                                                    break;
                                                }
                                                if (higher4 == null || candidate4.compareTo(higher4) < 0) {
                                                    higher4 = candidate4;
                                                }
                                            }
                                        }
                                    }
                                    if (higher4 != null) {
                                        lower4 = higher4;
                                    }
                                    arrayList = new ArrayList<>(fallbackFamily.size());
                                    int size10 = fallbackFamily.size();
                                    for (int i12 = 0; i12 < size10; i12++) {
                                        Object it6 = fallbackFamily.get(i12);
                                        if (Preconditions.areEqual(((fontloading.ResourceFont) it6).weight, lower4)) {
                                            arrayList.add(it6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The candidates are tried in order against the loader's cache, and the first
                    // one that yields a typeface stops the loop.
                    fontloading.FontCache cache = loader.cache;
                    int count = arrayList.size();
                    int index2 = 0;
                    // Collects strategy-2 fonts that were met before a typeface was found and were
                    // not yet resolved; stays null if there were none.
                    List pending = null;
                    core.Pair loadResult;
                    while (true) {
                        if (index2 >= count) {
                            // When every candidate is used up, or the list was empty, the
                            // factory's default typeface becomes the result, still paired with any
                            // pending fonts.
                            Object fallback = defaultTypeface.invoke(typefaceRequest);
                            loadResult = new core.Pair(pending, fallback);
                            break;
                        }
                        fontloading.Font font = (fontloading.Font) arrayList.get(index2);
                        int loadingStrategy = ((fontloading.ResourceFont) font).loadingStrategy;
                        // Strategy 0 skips this block and goes to the blocking load below.
                        // Strategies 1 and 2 are handled here and move to the next candidate
                        // unless they produce a typeface; any other value throws.
                        if ((loadingStrategy == 0 ? 1 : 0) == 0) {
                            if ((loadingStrategy == 1 ? 1 : 0) != 0) {
                                sync.SyncLock lock = cache.lock;
                                Object loaded;
                                optionalLoad: {
                                    // The cache lock is held only for the two lookups, resultCache
                                    // first and then permanentCache. A hit skips loading entirely,
                                    // even when the cached result is null.
                                    synchronized (lock) {
                                        fontloading.FontKey key = new fontloading.FontKey(font);
                                        fontloading.CachedTypeface cached = (fontloading.CachedTypeface) cache.resultCache.get(key);
                                        if (cached == null) {
                                            cached = (fontloading.CachedTypeface) cache.permanentCache.get(key);
                                        }
                                        if (cached != null) {
                                            loaded = cached.result;
                                            break optionalLoad;
                                        }
                                    }
                                    // Strategy 1 tolerates failure. Whatever b_2.o returns for a
                                    // thrown error takes the place of the load result, and a
                                    // core.Failure counts as no typeface, so the loop moves on
                                    // instead of aborting.
                                    try {
                                        loaded = platformFontLoader.loadBlocking(font);
                                    } catch (Throwable error) {
                                        loaded = com.facebook.imagepipeline.nativecode.b_2.o(error);
                                    }
                                    if (loaded instanceof core.Failure) {
                                        loaded = null;
                                    }
                                    // The outcome, null included, goes to FontCache.put after the
                                    // load and outside the lock.
                                    fontloading.FontCache.put(cache, font, platformFontLoader, loaded);
                                }
                                if (loaded != null) {
                                    // A successful optional font is synthesized with the request's
                                    // synthesis, weight and style before it ends the loop.
                                    Object synthesized = styles.FontStyles.synthesize(typefaceRequest.synthesis, loaded, font, typefaceRequest.fontWeight, typefaceRequest.fontStyle);
                                    loadResult = new core.Pair(pending, synthesized);
                                    break;
                                }
                            } else {
                                if ((loadingStrategy == 2 ? 1 : 0) == 0) {
                                    throw new IllegalStateException("Unknown font type " + font);
                                }
                                // Strategy 2 never loads here. A null from cache.resolve means the
                                // font is not ready, so it is queued for the background loader and
                                // the next candidate is tried.
                                fontloading.CachedTypeface cachedAsync = cache.resolve(font, platformFontLoader);
                                if (cachedAsync == null) {
                                    if (pending == null) {
                                        pending = Objects2.mutableListOf(new fontloading.Font[]{font});
                                    } else {
                                        pending.add(font);
                                    }
                                } else {
                                    Object loadedAsync = cachedAsync.result;
                                    // A resolved entry with a null result is skipped, like a
                                    // failed optional font.
                                    if ((loadedAsync == null ? 1 : 0) == 0 && loadedAsync != null) {
                                        Object synthesized2 = styles.FontStyles.synthesize(typefaceRequest.synthesis, loadedAsync, font, typefaceRequest.fontWeight, typefaceRequest.fontStyle);
                                        loadResult = new core.Pair(pending, synthesized2);
                                        break;
                                    }
                                }
                            }
                            index2++;
                            continue;
                        }
                        // Strategy 0 uses the same cache lookup. Unlike strategy 1, an exception
                        // from the load or a null result aborts the whole resolution with
                        // IllegalStateException instead of moving to the next candidate.
                        sync.SyncLock blockingLock = cache.lock;
                        Object loadedBlocking;
                        blockingLoad: {
                            synchronized (blockingLock) {
                                fontloading.FontKey blockingKey = new fontloading.FontKey(font);
                                fontloading.CachedTypeface cachedBlocking = (fontloading.CachedTypeface) cache.resultCache.get(blockingKey);
                                if (cachedBlocking == null) {
                                    cachedBlocking = (fontloading.CachedTypeface) cache.permanentCache.get(blockingKey);
                                }
                                if (cachedBlocking != null) {
                                    loadedBlocking = cachedBlocking.result;
                                    break blockingLoad;
                                }
                            }
                            // loadBlocking runs without the cache lock, so two threads that miss
                            // at the same time may each load and store the same font.
                            try {
                                loadedBlocking = platformFontLoader.loadBlocking(font);
                            } catch (Exception error) {
                                throw new IllegalStateException("Unable to load font " + font, error);
                            }
                            fontloading.FontCache.put(cache, font, platformFontLoader, loadedBlocking);
                        }
                        if (loadedBlocking == null) {
                            throw new IllegalStateException("Unable to load font " + font);
                        }
                        Object synthesized3 = styles.FontStyles.synthesize(typefaceRequest.synthesis, loadedBlocking, font, typefaceRequest.fontWeight, typefaceRequest.fontStyle);
                        loadResult = new core.Pair(pending, synthesized3);
                        break;
                    }
                    // Holds the pending strategy-2 fonts; null means nothing is still loading.
                    List failedFonts = (List) loadResult.first;
                    Object initialTypeface = loadResult.second;
                    // With nothing pending the result is final: ImmutableResult wraps the chosen
                    // typeface with true.
                    if (failedFonts == null) {
                        result = new fontloading.ImmutableResult(initialTypeface, true);
                    } else {
                        // Pending fonts go to an AsyncFontListLoader together with the typeface
                        // found so far, and an AsyncResult wrapping that loader is returned at
                        // once. Example: with candidates [async A, blocking B] and A unresolved,
                        // B's typeface is returned now and A goes to the background loader.
                        fontloading.AsyncFontListLoader asyncFontLoader = new fontloading.AsyncFontListLoader(failedFonts, initialTypeface, typefaceRequest, loader.cache, onAsyncCompletion, platformFontLoader);
                        // The load block is launched in loader.scope; onAsyncCompletion reaches
                        // only the async loader, not this method's caller.
                        support.AppLocaleSupport.launch(loader.scope, null, coroutines.StartMode.UNDISPATCHED, new fontloading.LoadAsyncBlock(asyncFontLoader, null), 1);
                        result = new fontloading.AsyncResult(asyncFontLoader);
                    }
                    matchFlag = 0;
                } else {
                    result = null;
                    matchFlag = 0;
                }
                // Platform path: reached for any family that is not a FontListFamily. It uses the
                // resolver's platform holder instead of the list loader.
                if (result == null) {
                    fontloading.TypefaceResolver resolver2 = (fontloading.TypefaceResolver) this.outputSlot;
                    fontfallback.PlatformTypefaceHolder holder = resolver2.platformResolver;
                    fontloading.TypefaceRequest request2 = (fontloading.TypefaceRequest) this.updateSlot;
                    fontloading.PlatformFontLoader loader2 = resolver2.platformFontLoader;
                    DefaultTypefaceFactory factory2 = resolver2.createDefaultTypeface;
                    holder.getClass();
                    Preconditions.requireNonNull(request2, "typefaceRequest");
                    Preconditions.requireNonNull(loader2, "platformFontLoader");
                    Preconditions.requireNonNull(factory2, "createDefaultTypeface");
                    fontloading.FontFamily family = request2.fontFamily;
                    // A null family counts as the default family.
                    boolean isDefault = family == null ? true : family instanceof fontloading.DefaultFontFamily;
                    int style = request2.fontStyle;
                    fontloading.FontWeight weight = request2.fontWeight;
                    platformLoad: {
                        Typeface typeface;
                        if (isDefault) {
                            // The holder's variant picks createDefault for 0 and createStyled for
                            // any other value, both with the requested weight and style.
                            switch (((platform.TypefaceFactory) (fontloading.PlatformTypefaces) holder.typefaces).variant) {
                                case 0:
                                    Preconditions.requireNonNull(weight, "fontWeight");
                                    typeface = platform.TypefaceFactory.createDefault(null, weight, style);
                                    break;
                                default:
                                    Preconditions.requireNonNull(weight, "fontWeight");
                                    typeface = platform.TypefaceFactory.createStyled(null, weight, style);
                                    break;
                            }
                        } else {
                            // A family that is neither default nor generic leaves result null,
                            // which leads to the "Could not load font" exception below.
                            if (!(family instanceof fontloading.GenericFontFamily)) {
                                result = null;
                                break platformLoad;
                            }
                            fontloading.PlatformTypefaces typefaces = (fontloading.PlatformTypefaces) holder.typefaces;
                            fontloading.GenericFontFamily generic = (fontloading.GenericFontFamily) family;
                            switch (((platform.TypefaceFactory) typefaces).variant) {
                                // Variant 0 ignores the generic family's name and builds the same
                                // typeface a default family would get.
                                case 0: {
                                    Preconditions.requireNonNull(generic, "name");
                                    Preconditions.requireNonNull(weight, "fontWeight");
                                    generic.getClass();
                                    typeface = platform.TypefaceFactory.createDefault(null, weight, style);
                                    break;
                                }
                                default: {
                                    Preconditions.requireNonNull(generic, "name");
                                    Preconditions.requireNonNull(weight, "fontWeight");
                                    generic.getClass();
                                    Preconditions.requireNonNull(null, "name");
                                    int bucket = weight.value / 100;
                                    if ((bucket >= 0 && bucket < 2 ? 1 : 0) != 0) {
                                        throw null;
                                    }
                                    if ((2 <= bucket && bucket < 4 ? 1 : 0) != 0) {
                                        throw null;
                                    }
                                    if (bucket != 4) {
                                        if (bucket == 5) {
                                            throw null;
                                        }
                                        if ((6 <= bucket && bucket < 8 ? 1 : 0) == 0
                                                && (8 <= bucket && bucket < 11 ? 1 : 0) != 0) {
                                            throw null;
                                        }
                                    }
                                    if ((((String) null).length() == 0 ? 1 : 0) != 0) {
                                        typeface = null;
                                    } else {
                                        typeface = platform.TypefaceFactory.createStyled(null, weight, style);
                                        if ((!Preconditions.areEqual(typeface,
                                                Typeface.create(Typeface.DEFAULT, styles.FontStyles.typefaceStyle(weight, style)))
                                                && !Preconditions.areEqual(typeface, platform.TypefaceFactory.createStyled(null, weight, style)) ? 1 : matchFlag) == 0) {
                                            typeface = null;
                                        }
                                    }
                                    if (typeface == null) {
                                        typeface = platform.TypefaceFactory.createStyled(null, weight, style);
                                    }
                                    break;
                                }
                            }
                        }
                        // Platform typefaces are wrapped the same way as final list results.
                        result = new fontloading.ImmutableResult(typeface, true);
                    }
                    if (result == null) {
                        // Only reached when the family was neither a font list, a default family
                        // nor a generic family.
                        throw new IllegalStateException("Could not load font");
                    }
                }
                return result;
            }
            case 22:
                dispatchResult(arg);
                return core.Unit.INSTANCE;
            case 23:
                deliver(arg);
                return core.Unit.INSTANCE;
            case 24:
                deliver(arg);
                return core.Unit.INSTANCE;
            case 25: {
                // Tag 25 fills navigation options. Enter and exit animations are read from an
                // AnimBuilder after k1_2.q has been invoked on it, and both pop animations are set
                // to -1.
                navigation.NavOptionsBuilder navOptions = (navigation.NavOptionsBuilder) arg;
                Preconditions.requireNonNull(navOptions, "$this$navOptions");
                androidx.lifecycle.k1_2 optionsBuilder = androidx.lifecycle.k1_2.q;
                navigation.AnimBuilder animBuilder = new navigation.AnimBuilder();
                optionsBuilder.invoke(animBuilder);
                int enter = animBuilder.enter;
                navigation.NavOptionsState options = navOptions.options;
                options.enterAnim = enter;
                options.exitAnim = animBuilder.exit;
                options.popEnterAnim = -1;
                options.popExitAnim = -1;
                navigation.NavBackStackEntry destination = (navigation.NavBackStackEntry) this.outputSlot;
                boolean isGraph = destination instanceof navigation.NavGraph;
                Object controllerArg = this.updateSlot;
                // i stays 1 only when no ancestor matches the current destination's parent
                checkHierarchy: {
                    // A destination that is not a NavGraph skips the search and sets i to 0, so
                    // popUpTo is never applied for it.
                    if (isGraph) {
                        int companionId = navigation.NavBackStackEntry.companionId;
                        Preconditions.requireNonNull(destination, "<this>");
                        seq.Sequence hierarchy = seq.Sequences.generate(destination, androidx.lifecycle.k1_2.s);
                        navigation.NavController controller = (navigation.NavController) controllerArg;
                        Iterator iterator = hierarchy.iterator();
                        while (true) {
                            int notFound;
                            if (iterator.hasNext()) {
                                navigation.NavBackStackEntry ancestor = (navigation.NavBackStackEntry) iterator.next();
                                // The current destination is fetched again for each element of the
                                // sequence, and a null current destination is compared as a null
                                // parent.
                                navigation.NavBackStackEntry current = controller.currentDestination();
                                if (!Preconditions.areEqual(ancestor, current != null ? current.parent : null)) {
                                    continue;
                                }
                                notFound = 0;
                            } else {
                                notFound = 1;
                            }
                            if (notFound != 0) {
                                break checkHierarchy;
                            }
                            break;
                        }
                    }
                    i = 0;
                }
                // When popUpTo applies, the target is the start destination of the controller's
                // graph. The inclusive flag is whatever the PopUpToBuilder holds after k1_2.r has
                // run on it.
                if (i != 0) {
                    int graphCompanionId = navigation.NavGraph.graphCompanionId;
                    int startId = navgraphs.NavGraphs.findStartDestination(((navigation.NavController) controllerArg).graph()).id;
                    androidx.lifecycle.k1_2 restoreState = androidx.lifecycle.k1_2.r;
                    navOptions.popUpToId = startId;
                    navigation.PopUpToBuilder popUpToBuilder = new navigation.PopUpToBuilder();
                    restoreState.invoke(popUpToBuilder);
                    navOptions.popUpToInclusive = popUpToBuilder.inclusive;
                }
                return core.Unit.INSTANCE;
            }
            case 28:
                cancel((Throwable) arg);
                return core.Unit.INSTANCE;
            default:
                // Every tag without its own case lands here. The argument is a text offset, and
                // the first "link" annotation covering exactly that point has its item sent to the
                // callback in updateSlot.
                int offset = ((Number) arg).intValue();
                annotated.TextAnnotation annotation = (annotated.TextAnnotation) lists.Lists.firstOrNull(((annotated.AnnotatedText) this.outputSlot).annotationsInRange(offset, offset, "link"));
                // With no link at that offset nothing is called and Unit is still returned.
                if (annotation != null) {
                    ((functions.UnaryFunction) this.updateSlot).invoke(annotation.item);
                }
                return core.Unit.INSTANCE;
        }
    }
}
