/*
 * Supplies CreationExtras for ViewModel creation. invoke returns getExtras, which asks the Owner's
 * ViewModelStoreOwner for its default creation extras. When that store owner does not implement
 * HasDefaultViewModelProviderFactory, it falls back to EmptyExtras.INSTANCE. Every kind value runs
 * the same steps, so kind never changes the result. As a Function0, it can be passed wherever a
 * no-argument supplier is expected, and the lookup runs again on each invoke.
 */
package app.ui.account;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import extras.CreationExtras;
import extras.EmptyExtras;

import functions.Function0;

import internal.Lambda;

import lazy.Owner;

import viewmodels.FragmentViewModelLazyKt;

public final class CreationExtrasLazy extends Lambda implements Function0 {
    /**
     * Any int is accepted; 0 to 4 and default all take the same path.
     */
    public final int kind;
    public final Owner owner;

    public CreationExtrasLazy(Owner owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Nothing is cached, so each call reflects the store owner's current extras.
     */
    public final CreationExtras getExtras() {
        switch (this.kind) {
            case 0:

                Owner owner = this.owner;
                HasDefaultViewModelProviderFactory provider = null;
                // The store owner comes from the FragmentViewModelLazyKt helper, and its runtime
                // type decides the branch below.
                ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.e(owner);
                // instanceof is false for null, so a null store owner also ends with EmptyExtras.
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    provider = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                // Example: a Fragment store owner yields its own default extras, while a plain
                // ViewModelStoreOwner yields EmptyExtras.INSTANCE.
                return provider != null ? provider.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 1:

                Owner owner1 = this.owner;
                HasDefaultViewModelProviderFactory provider1 = null;
                ViewModelStoreOwner storeOwner1 = FragmentViewModelLazyKt.e(owner1);
                if (storeOwner1 instanceof HasDefaultViewModelProviderFactory) {
                    provider1 = (HasDefaultViewModelProviderFactory) storeOwner1;
                }
                return provider1 != null ? provider1.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 2:

                Owner owner2 = this.owner;
                HasDefaultViewModelProviderFactory provider2 = null;
                ViewModelStoreOwner storeOwner2 = FragmentViewModelLazyKt.e(owner2);
                if (storeOwner2 instanceof HasDefaultViewModelProviderFactory) {
                    provider2 = (HasDefaultViewModelProviderFactory) storeOwner2;
                }
                return provider2 != null ? provider2.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 3:

                Owner owner3 = this.owner;
                HasDefaultViewModelProviderFactory provider3 = null;
                ViewModelStoreOwner storeOwner3 = FragmentViewModelLazyKt.e(owner3);
                if (storeOwner3 instanceof HasDefaultViewModelProviderFactory) {
                    provider3 = (HasDefaultViewModelProviderFactory) storeOwner3;
                }
                return provider3 != null ? provider3.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 4:

                Owner owner4 = this.owner;
                HasDefaultViewModelProviderFactory provider4 = null;
                ViewModelStoreOwner storeOwner4 = FragmentViewModelLazyKt.e(owner4);
                if (storeOwner4 instanceof HasDefaultViewModelProviderFactory) {
                    provider4 = (HasDefaultViewModelProviderFactory) storeOwner4;
                }
                return provider4 != null ? provider4.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            default:
                Owner owner5 = this.owner;
                HasDefaultViewModelProviderFactory provider5 = null;
                ViewModelStoreOwner storeOwner5 = FragmentViewModelLazyKt.e(owner5);
                if (storeOwner5 instanceof HasDefaultViewModelProviderFactory) {
                    provider5 = (HasDefaultViewModelProviderFactory) storeOwner5;
                }
                return provider5 != null ? provider5.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
        }
    }

    @Override
    public final Object invoke() {
        // Each branch delegates to getExtras, so the switch does not affect the returned value.
        switch (this.kind) {
            case 0:
                return getExtras();
            case 1:
                return getExtras();
            case 2:
                return getExtras();
            case 3:
                return getExtras();
            case 4:
                return getExtras();
            default:
                return getExtras();
        }
    }
}
