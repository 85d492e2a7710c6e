/*
 * A no-argument Kotlin function that returns, by kind, either the activity's ViewModelStore or its
 * default ViewModelProvider.Factory. These are the two pieces a ViewModelProvider needs to create
 * or reuse an activity-scoped view model. Both are read from the activity on every call, not
 * cached.
 */
package app.cards;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelDelegate extends Lambda implements Function0 {
    public final int kind;

    public final ComponentActivity owner;

    public ViewModelDelegate(ComponentActivity owner, int i) {
        // Passes arity 0 to Lambda, matching Function0's argument-free invoke.
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    public final ViewModelProvider.Factory defaultFactory() {
        ComponentActivity owner = this.owner;
        ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public final ViewModelStore viewModelStore() {
        ComponentActivity owner = this.owner;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return viewModelStore;
    }

    @Override
    public Object invoke() {
        // The kind decides whether this delegate supplies the store or the factory.
        switch (kind) {
            // Only these kinds yield the store; any other value, such as 0, 2, 9 or a negative
            // number, falls to the factory, so kind 8 gives the store but kind 9 the factory.
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            case 20:
            case 22:
            case 24:
            case 26:
            case 28:
                return viewModelStore();
            default:
                return defaultFactory();
        }
    }
}
