package app.groups;

import io.reactivex.observers.DisposableSingleObserver;

import com.evvemex.aasmartfuel.models.GroupMembersResponse;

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
        // The message may be null, since Throwable.getMessage can return null.
        pd.c_2.m(th, "e");
        this.viewModel.error.l(th.getMessage());
        this.viewModel.loading.l(Boolean.FALSE);
    }

    public final void onSuccess(GroupMembersResponse groupMembersResponse) {
        pd.c_2.m(groupMembersResponse, "response");
        // Loading is updated before members, so observers see loading end first.
        this.viewModel.loading.l(Boolean.FALSE);
        this.viewModel.members.l(groupMembersResponse);
    }

    @Override
    public final void onSuccess(Object o) {
        onSuccess((GroupMembersResponse) o);
    }
}
