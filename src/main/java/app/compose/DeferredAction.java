/*
 * Packs many small deferred operations into one zero-argument function object. The integer kind
 * picks a branch, and the two untyped slots, target and owner, are cast to whatever that branch
 * needs. invoke is the entry point: it answers kinds 0, 1 and 3 through evaluate, computes kinds
 * 2, 4, 13 and 16 itself, and sends every other kind to run, returning the unit value for those.
 * evaluate and run read only the three final fields. A kind paired with slots of the wrong types
 * fails with ClassCastException at the first cast.
 */
package app.compose;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import a4.NavigatorState;
import a4.StackEntry;
import app.onboarding.ScrollToPageTask;
import app.sizing.PagerState;
import app.focus.FocusNodeLink;
import app.focus.FocusStateHolder2;
import tasks.SizeProvider;
import bd.Coroutines;
import dk.IntSpan;
import dk.IntSpanIterator;
import ui.shapes.CloseDrawerAction;
import ui.shapes.DrawerState;
import ui.shapes.DrawerValue;
import ui.shapes.Helpers;
import ui.shapes.ItemFilter;
import ui.shapes.PendingItems;
import h0.CompositionImpl;
import h0.ControlledComposition;
import h0.MutableState;
import h0.UpdateScope;
import h0.UpdateScopeImpl;
import i0.ObjectList;
import ik.CoroutineScope;
import ik.DispatcherRegistry;
import ik.GlobalCoroutineScope;
import jk.HandlerDispatcher;
import k1.Placeable;
import lj.UnitValue;
import m1.Coordinator;
import m1.DrawParams;
import app.background.LoadTask;
import app.background.LoaderScope;
import p3.PreferencesDelegate;
import checks.Preconditions;
import q0.State;
import q0.StateObserverRegistry;
import rd.Lists;
import s0.ElementNode;
import se.Locks;
import tk.Connection;
import tk.ErrorCode;
import tk.Settings;
import tk.Stream;
import u0.CacheDrawScope;
import u0.DrawCacheNode;
import uk.Platform;
import w0.Offset;
import w0.Rect;
import x0.Canvas;
import x0.Paint;
import xj.NullaryFunction;
import xj.UnaryFunction;
import y.FocusLambdas;
import yj.Geometry;
import yj.Lambda;
import yj.RulesUpdateHolder;

/**
 * Zero-argument action whose behaviour is selected by {@code kind}.
 */
public final class DeferredAction extends Lambda implements NullaryFunction {
    /**
     * Selects the branch and is not checked by the constructor; a value with no case of its own
     * falls to the default branch of evaluate, run or invoke.
     */
    public final int kind;
    /**
     * First operand, cast differently per kind (state, drawer state, list, connection, context and
     * others); for kind 2 it may be null, meaning the bounds must be measured.
     */
    public final Object target;
    /**
     * Second operand, also cast per kind; in the kind-1 constructor it holds the focus link.
     */
    public final Object owner;

    /**
     * super(0) matches the zero-argument invoke.
     */
    public DeferredAction(int kind, Object target, Object owner) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Holds the Boolean-returning branches, reached from invoke for kinds 0, 1 and 3; kind 3 has
     * no case here and lands in the default drawer branch.
     */
    public final Boolean evaluate() {
        int kind = this.kind;
        Object owner = this.owner;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Short-circuit OR: the owner function runs only when the state holds false, so
                // its side effects are skipped when the state is already true.
                return (Boolean) ((MutableState) (State) target).getValue() || (Boolean) ((NullaryFunction) owner).invoke();
            case 1:
                ((FocusNodeLink) owner).request(FocusLambdas.onRequest);
                // The request's own outcome is not used; the result is the focused flag as read
                // after the request.
                return FocusableSupport.isFocused((State) target);
            default:
                DrawerState drawerState = (DrawerState) target;
                // The drawer closes only if its swipe state's confirmChange accepts Closed, and
                // the close is launched in the owner scope without waiting for it, so the drawer
                // may still be open when this returns.
                if ((Boolean) drawerState.swipeState.confirmChange.invoke(DrawerValue.Closed)) {
                    Coroutines.launch((CoroutineScope) owner, null, null, new CloseDrawerAction(drawerState, null), 3);
                }
                // TRUE is returned whether or not the close was accepted.
                return Boolean.TRUE;
        }
    }

    /**
     * Holds the side-effect branches; each returns nothing, and invoke turns them into the unit
     * value.
     */
    public final void run() {
        int kind = this.kind;
        int position = 0;
        switch (kind) {
            case 5: {
                Object target = this.target;
                Helpers.assertNullValue(target);
                PendingItems pendingItems = (PendingItems) this.owner;
                // The whole branch is skipped while pendingItems.current is null.
                if (!Preconditions.areEqual((Object) null, pendingItems.current)) {
                    ArrayList items = pendingItems.items;
                    Helpers.assertNullValue(target);
                    ItemFilter filter = new ItemFilter(1);
                    Preconditions.checkNotNullParameter(items, "<this>");
                    // Compact the list in place, keeping only items the filter rejects.
                    IntSpanIterator iterator = new IntSpan(0, Lists.lastIndex(items)).iterator();
                    // position is the write index: each kept item is copied down to it, so after
                    // the pass the kept items fill indices 0 to position-1 in their old order.
                    // Example: [a, b, c, d] with b and d accepted by the filter becomes [a, c, c,
                    // d] with position 2.
                    while (iterator.hasNext) {
                        int index = iterator.nextInt();
                        Object item = items.get(index);
                        if (!((Boolean) filter.invoke(item)).booleanValue()) {
                            if (position != index) {
                                items.set(position, item);
                            }
                            position++;
                        }
                    }
                    // Trims the tail from the last index down to position, removing from the end
                    // so no remaining element has to shift; in the example indices 3 and then 2
                    // go, leaving [a, c].
                    if (position < items.size()) {
                        int last = Lists.lastIndex(items);
                        if (position <= last) {
                            while (true) {
                                items.remove(last);
                                if (last == position) {
                                    break;
                                }
                                last--;
                            }
                        }
                    }
                    // Once current is non-null, the scope's composition is invalidated even if
                    // nothing was removed; a null scope or composition skips this step.
                    UpdateScope scope = pendingItems.scope;
                    if (scope != null) {
                        UpdateScopeImpl scopeImpl = (UpdateScopeImpl) scope;
                        CompositionImpl composition = scopeImpl.composition;
                        if (composition != null) {
                            composition.invalidate(scopeImpl, null);
                        }
                    }
                }
                return;
            }
            case 6:
                Helpers.assertNullValue(this.owner);
                throw null;
            case 7: {
                ObjectList values = (ObjectList) this.target;
                ControlledComposition composition = (ControlledComposition) this.owner;
                int size = values.size;
                // Records each value as written, in list order, up to the size read once before
                // the loop.
                while (position < size) {
                    Object value = values.get(position);
                    ((CompositionImpl) composition).recordWriteOf(value);
                    position++;
                }
                return;
            }
            case 8:
                // Runs the owner function while holding the registry's lock.
                Locks.withLock(((StateObserverRegistry) this.target).lock, (NullaryFunction) this.owner);
                return;
            // Stores a fresh snapshot of the focus state holder into the holder's element field.
            case 9:
                ((RulesUpdateHolder) this.target).element = ((FocusStateHolder2) this.owner).snapshot();
                return;
            case 10: {
                DrawCacheNode cacheNode = (DrawCacheNode) (ElementNode) this.target;
                DrawParams params = (DrawParams) this.owner;
                cacheNode.getClass();
                Preconditions.checkNotNullParameter(params, "params");
                CacheDrawScope cacheScope = cacheNode.cacheScope;
                cacheScope.getClass();
                // params is set and drawResult is cleared before the builder runs, so a result
                // left over from an earlier build cannot pass the check below.
                cacheScope.params = params;
                cacheScope.drawResult = null;
                cacheNode.onBuildDrawCache.invoke(cacheScope);
                // The builder must set drawResult, normally by calling onDraw, or this branch
                // throws IllegalStateException.
                if (cacheScope.drawResult == null) {
                    String message = "DrawResult not defined, did you forget to call onDraw?".toString();
                    throw new IllegalStateException(message);
                }
                return;
            }
            case 11: {
                Coordinator coordinator = (Coordinator) this.target;
                Canvas canvas = (Canvas) this.owner;
                Paint paint = Coordinator.sharedPaint;
                // Draws the coordinator onto the canvas held in owner.
                coordinator.performDraw(canvas);
                return;
            }
            case 12: {
                MutableState index = (MutableState) (State) this.target;
                // Advances a cyclic index over the owner array: a value of 2 with length 3 becomes
                // 0. An empty array makes the int remainder throw ArithmeticException.
                index.setValue((((Number) index.getValue()).intValue() + 1) % ((Object[]) this.owner).length);
                return;
            }
            case 14: {
                GlobalCoroutineScope globalScope = GlobalCoroutineScope.INSTANCE;
                kotlinx.coroutines.scheduling.f_2 background = DispatcherRegistry.background;
                HandlerDispatcher immediate = ((HandlerDispatcher) kotlinx.coroutines.internal.n_2.a).immediate;
                androidx.lifecycle.g0_2 source = (androidx.lifecycle.g0_2) this.target;
                androidx.lifecycle.k0_2 observer = (androidx.lifecycle.k0_2) this.owner;
                // Launches the task on the global scope with the immediate handler dispatcher,
                // handing it the source and the observer, and does not wait for it.
                Coroutines.launch(globalScope, immediate, null, new androidx.lifecycle.j_2(source, observer, null), 2);
                return;
            }
            case 15: {
                NavigatorState navigatorState = (NavigatorState) this.owner;
                // Finishes every entry in the list that the entries state holds when the loop
                // starts.
                for (StackEntry entry : (Iterable<StackEntry>) navigatorState.entries.getValue()) {
                    navigatorState.finish(entry);
                }
                return;
            }
            case 17: {
                CoroutineScope coroutineScope = (CoroutineScope) this.target;
                PagerState pagerState = (PagerState) this.owner;
                // Starts the page-scroll task in the given scope without waiting for it.
                Coroutines.launch(coroutineScope, null, null, new ScrollToPageTask(pagerState, null), 3);
                return;
            }
            case 18: {
                Connection connection = (Connection) this.target;
                // Passes the listener the connection together with the settings taken from the
                // holder's element field.
                connection.listener.onSettings(connection, (Settings) ((RulesUpdateHolder) this.owner).element);
                return;
            }
            // Every kind without a case here ends up in this branch, which hands a new stream to
            // the connection's listener.
            default:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Connection) this.target).listener.onStream((Stream) this.owner);
                } catch (IOException e) {
                    // If the listener throws IOException, the failure is logged at level 4 with
                    // the connection name and the stream is closed with PROTOCOL_ERROR; an
                    // IOException from that close is dropped, so nothing reaches the caller.
                    Platform instance = Platform.INSTANCE;
                    Platform platform = Platform.INSTANCE;
                    String message = "Http2Connection.Listener failure for " + ((Connection) this.target).connectionName;
                    platform.getClass();
                    Platform.log(4, message, e);
                    Stream stream = (Stream) this.owner;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        int kind = this.kind;
        Rect bounds = null;
        Object owner = this.owner;
        Object target = this.target;
        switch (kind) {
            case 0:
                return evaluate();
            case 1:
                return evaluate();
            case 2: {
                // Uses the known bounds when given. Otherwise it builds a rectangle at the zero
                // offset with the placeable's size, and returns null when the placeable is also
                // null.
                Rect knownBounds = (Rect) target;
                if (knownBounds == null) {
                    Placeable placeable = ((SizeProvider) owner).placeable();
                    if (placeable != null) {
                        bounds = Geometry.rectOf(Offset.ZERO, com.bumptech.glide.c_2.a0(placeable.getSize()));
                    }
                } else {
                    bounds = knownBounds;
                }
                return bounds;
            }
            case 3:
                return evaluate();
            case 4:
                // Builds a new drawer state on every call, from the initial value in target and
                // the owner function.
                return new DrawerState((DrawerValue) target, (UnaryFunction) owner);
            case 5:
                run();
                return unit;
            case 6:
                run();
                return unit;
            case 7:
                run();
                return unit;
            case 8:
                run();
                return unit;
            case 9:
                run();
                return unit;
            case 10:
                run();
                return unit;
            case 11:
                run();
                return unit;
            case 12:
                run();
                return unit;
            case 13: {
                // Resolves a file under the application's files directory; its path joins the
                // delegate's name, the preferences suffix and the datastore folder through
                // Preconditions.join.
                Context context = (Context) target;
                Preconditions.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((PreferencesDelegate) owner).name;
                Preconditions.checkNotNullParameter(name, "name");
                String fileName = Preconditions.join(".preferences_pb", name);
                Preconditions.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), Preconditions.join(fileName, "datastore/"));
            }
            case 14:
                run();
                return unit;
            case 15:
                run();
                return unit;
            case 16:
                // Launches a load task in the loader scope, passing this action itself to the
                // task, and returns without waiting.
                Coroutines.launch((LoaderScope) target, null, null, new LoadTask(this, null), 3);
                return unit;
            case 17:
                run();
                return unit;
            case 18:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }

    /**
     * Kind-1 constructor; it fills the slots to match the casts in evaluate's case 1, with the
     * focus link in owner and the focused state in target.
     */
    public DeferredAction(FocusNodeLink focusLink, State focusedState) {
        super(0);
        this.kind = 1;
        this.owner = focusLink;
        this.target = focusedState;
    }
}
