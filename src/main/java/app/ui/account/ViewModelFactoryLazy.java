/*
 * Supplies the ViewModelProvider.Factory for ViewModel creation. getFactory prefers the default
 * factory of the Owner's store owner when that store owner implements
 * HasDefaultViewModelProviderFactory and returns a non-null factory. Otherwise it falls back to
 * this fragment's own default factory. invoke forwards to getFactory, and every kind value takes
 * the same path, so two sources are tried in a fixed order.
 */
package app.ui.account;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.Preconditions;

import functions.Function0;

import internal.Lambda;

import lazy.Owner;

import viewmodels.FragmentViewModelLazyKt;

public final class ViewModelFactoryLazy extends Lambda implements Function0 {
    /**
     * Every value, 0 to 2 and default, selects identical logic.
     */
    public final int kind;
    /**
     * The fallback source of the factory when the store owner offers none.
     */
    public final Fragment fragment;
    public final Owner owner;

    public ViewModelFactoryLazy(Fragment fragment, Owner owner, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    /**
     * Resolves again on each call; nothing is cached between calls.
     */
    public final ViewModelProvider.Factory getFactory() {
        switch (this.kind) {
            case 0:
                Fragment fragment = this.fragment;
                Owner owner = this.owner;
                HasDefaultViewModelProviderFactory provider = null;
                ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.e(owner);
                // A null store owner also fails instanceof, which leaves provider null and forces
                // the fragment fallback.
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    provider = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                ViewModelProvider.Factory factory = null;
                // Example: if the store owner is a parent Fragment, that fragment's factory is
                // used; if it is only a ViewModelStoreOwner, this.fragment's factory is used.
                if (provider != null) {
                    factory = provider.getDefaultViewModelProviderFactory();
                }
                // Covers both a store owner without the interface and one whose
                // getDefaultViewModelProviderFactory returned null.
                if (factory == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                    // The fallback is checked under the label defaultViewModelProviderFactory
                    // before it is returned.
                    Preconditions.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                }
                return factory;
            case 1:
                Fragment fragment1 = this.fragment;
                Owner owner1 = this.owner;
                HasDefaultViewModelProviderFactory provider1 = null;
                ViewModelStoreOwner storeOwner1 = FragmentViewModelLazyKt.e(owner1);
                if (storeOwner1 instanceof HasDefaultViewModelProviderFactory) {
                    provider1 = (HasDefaultViewModelProviderFactory) storeOwner1;
                }
                ViewModelProvider.Factory factory1 = null;
                if (provider1 != null) {
                    factory1 = provider1.getDefaultViewModelProviderFactory();
                }
                if (factory1 == null) {
                    factory1 = fragment1.getDefaultViewModelProviderFactory();
                    Preconditions.checkNotNullExpressionValue(factory1, "defaultViewModelProviderFactory");
                }
                return factory1;
            case 2:
                Fragment fragment2 = this.fragment;
                Owner owner2 = this.owner;
                HasDefaultViewModelProviderFactory provider2 = null;
                ViewModelStoreOwner storeOwner2 = FragmentViewModelLazyKt.e(owner2);
                if (storeOwner2 instanceof HasDefaultViewModelProviderFactory) {
                    provider2 = (HasDefaultViewModelProviderFactory) storeOwner2;
                }
                ViewModelProvider.Factory factory2 = null;
                if (provider2 != null) {
                    factory2 = provider2.getDefaultViewModelProviderFactory();
                }
                if (factory2 == null) {
                    factory2 = fragment2.getDefaultViewModelProviderFactory();
                    Preconditions.checkNotNullExpressionValue(factory2, "defaultViewModelProviderFactory");
                }
                return factory2;
            default:
                Fragment fragment3 = this.fragment;
                Owner owner3 = this.owner;
                HasDefaultViewModelProviderFactory provider3 = null;
                ViewModelStoreOwner storeOwner3 = FragmentViewModelLazyKt.e(owner3);
                if (storeOwner3 instanceof HasDefaultViewModelProviderFactory) {
                    provider3 = (HasDefaultViewModelProviderFactory) storeOwner3;
                }
                ViewModelProvider.Factory factory3 = null;
                if (provider3 != null) {
                    factory3 = provider3.getDefaultViewModelProviderFactory();
                }
                if (factory3 == null) {
                    factory3 = fragment3.getDefaultViewModelProviderFactory();
                    Preconditions.checkNotNullExpressionValue(factory3, "defaultViewModelProviderFactory");
                }
                return factory3;
        }
    }

    @Override
    public final Object invoke() {
        // All branches forward to getFactory, so kind does not alter the result.
        switch (this.kind) {
            case 0:
                return getFactory();
            case 1:
                return getFactory();
            case 2:
                return getFactory();
            default:
                return getFactory();
        }
    }
}
