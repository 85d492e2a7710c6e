/*
 * Supplies the ViewModelStore for ViewModel creation. getStore takes the ViewModelStoreOwner
 * obtained for the Owner through FragmentViewModelLazyKt and returns its store, and invoke
 * forwards to getStore. Unlike the extras and factory suppliers, there is no fallback, because the
 * store owner is dereferenced directly. Every kind value takes the same path.
 */
package app.ui.account;

import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import internal.Lambda;

import lazy.Owner;

import viewmodels.FragmentViewModelLazyKt;

public final class ViewModelStoreLazy extends Lambda implements Function0 {
    public final int kind;
    public final Owner owner;

    public ViewModelStoreLazy(Owner owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Reads the store on each call, so callers get whichever store the owner currently exposes.
     */
    public final ViewModelStore getStore() {
        switch (this.kind) {
            case 0:

                Owner owner = this.owner;
                return FragmentViewModelLazyKt.e(owner).getViewModelStore();
            case 1:

                Owner owner1 = this.owner;
                return FragmentViewModelLazyKt.e(owner1).getViewModelStore();
            case 2:

                Owner owner2 = this.owner;
                return FragmentViewModelLazyKt.e(owner2).getViewModelStore();
            case 3:

                Owner owner3 = this.owner;
                return FragmentViewModelLazyKt.e(owner3).getViewModelStore();
            case 4:

                Owner owner4 = this.owner;
                return FragmentViewModelLazyKt.e(owner4).getViewModelStore();
            default:

                Owner owner5 = this.owner;
                return FragmentViewModelLazyKt.e(owner5).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // Each branch delegates to getStore, with no difference between kinds.
        switch (this.kind) {
            case 0:
                return getStore();
            case 1:
                return getStore();
            case 2:
                return getStore();
            case 3:
                return getStore();
            case 4:
                return getStore();
            default:
                return getStore();
        }
    }
}
