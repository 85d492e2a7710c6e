/*
 * Wraps a ComponentActivity as a zero-argument Kotlin function that hands back either the
 * activity's default ViewModelProvider.Factory or its ViewModelStore, chosen by caseId when invoke
 * runs. The two helper methods read straight from the owner each time they are called, so the
 * result always reflects the activity's current factory and store.
 */
package app.register;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ActivityOwnerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int caseId;

    public final ComponentActivity owner;

    public    ActivityOwnerLambda(ComponentActivity owner,int caseId) {
        // The arity passed to Lambda is 0, matching the no-argument invoke of Function0.
        super(0);
        this .caseId = caseId;
        this .owner = owner;
    }

    public final ViewModelProvider.Factory defaultViewModelFactory() {
        // Both branches make the same call, so the returned factory does not depend on caseId.
        switch(caseId) {
            case 0:
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.owner.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory2;
        }
    }

    public final ViewModelStore viewModelStoreOf() {
        // As with the factory helper, every caseId reaches the same getViewModelStore call.
        switch(caseId) {
            case 0:
            ViewModelStore viewModelStore = this.owner.getViewModelStore();
            return viewModelStore;
            default:
                ViewModelStore viewModelStore2 = this.owner.getViewModelStore();
                return viewModelStore2;
        }
    }

    // Odd cases supply the owner's default view-model factory, all others its view-model store.
    @Override public final Object invoke() {
        // Only the listed odd values 1 to 19 pick the factory; any other value, including 21 or a
        // negative odd number, falls to the store.
        switch(caseId) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 11:
            case 13:
            case 15:
            case 17:
            case 19:
                return defaultViewModelFactory();
            default:
                return viewModelStoreOf();
        }
    }
}
