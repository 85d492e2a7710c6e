/*
 * Merges three observable values into one change source. The constructor creates each value from
 * settings, registers all three in the registry and subscribes this chain to each. A change in any
 * of them then reaches onChanged, which calls the added listeners in insertion order.
 */
package app.chain;

import java.util.ArrayList;
import java.util.List;

import model.ChainConfig;
import model.ChainSettings;

import registry.ValueRegistry;

import observable.ChangeListener;
import observable.ConcreteValue;
import observable.ObservableValue;

public final class ListenerChain implements Chainable, ChangeListener {
    public final boolean active;
    public final ChainConfig config;

    public final ConcreteValue primary;
    public final ConcreteValue secondary;
    public final ConcreteValue tertiary;

    public final ArrayList listeners = new ArrayList();

    public ListenerChain(ValueRegistry registry, ChainSettings settings) {
        active = settings.active;
        config = settings.config;
        ObservableValue prim = settings.primary.createValue();
        // The cast requires each setting to create a ConcreteValue; any other ObservableValue
        // makes construction fail with ClassCastException.
        primary = (ConcreteValue) prim;
        ObservableValue sec = settings.secondary.createValue();
        secondary = (ConcreteValue) sec;
        ObservableValue tert = settings.tertiary.createValue();
        tertiary = (ConcreteValue) tert;

        registry.register(prim);
        registry.register(sec);
        registry.register(tert);

        prim.addListener(this);
        sec.addListener(this);
        tert.addListener(this);
    }

    public void addListener(ChangeListener l) {
        listeners.add(l);
    }

    @Override
    public void link(List first, List second) {
        // Nothing to link for this chain.
    }

    @Override
    public void onChanged() {
        // Size is reread each pass, so a listener added during dispatch is called in the same
        // round.
        for(int i = 0; i < listeners.size(); ++i) {
            ((ChangeListener)listeners.get(i)).onChanged();
        }

    }
}
