/*
 * Single-result RxJava observer that reports a group-members request back into a
 * GroupListViewModel. Either outcome clears the loading flag. Success publishes the response to
 * members, and failure publishes the exception's message to error.
 */
package app.groups;

import io.reactivex.observers.DisposableSingleObserver;

import com.evvemex.aasmartfuel.models.GroupMembersResponse;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMembersCallback extends DisposableSingleObserver {
    // Every kind is handled the same way
    public final int kind;
    public final GroupListViewModel viewModel;

    public GroupMembersCallback(GroupListViewModel groupListViewModel, int kind) {
        this.kind = kind;
        this.viewModel = groupListViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        // Error is set before loading is cleared, so observers receive the message before the
        // progress bar hides.
        this.viewModel.error.setValue(th.getMessage());
        this.viewModel.loading.setValue(Boolean.FALSE);
    }

    public final void onSuccess(GroupMembersResponse groupMembersResponse) {
        Intrinsics.checkNotNullParameter(groupMembersResponse, "response");
        // Here loading clears first and members follows, the reverse of onError's order.
        this.viewModel.loading.setValue(Boolean.FALSE);
        this.viewModel.members.setValue(groupMembersResponse);
    }

    @Override
    public final void onSuccess(Object o) {
        // Bridges the untyped observer signature to the typed overload; a value of any other type
        // throws ClassCastException on the cast.
        onSuccess((GroupMembersResponse) o);
    }
}
