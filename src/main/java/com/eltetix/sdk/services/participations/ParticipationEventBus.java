package com.eltetix.sdk.services.participations;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Carries the feed's visible-row events to the participation tracker: each posted range of fully
 * visible rows reaches the subscriber as one event per row.
 */
public class ParticipationEventBus {

    /**
     * A range of fully visible feed rows, first to last inclusive; one row when both are equal.
     */
    public static class VisibleState {
        private final int firstVisible;
        private final int lastVisible;

        public VisibleState(int firstVisible, int lastVisible) {
            this.firstVisible = firstVisible;
            this.lastVisible = lastVisible;
        }

        public int getVisiblePosition() {
            return firstVisible;
        }
    }

    private final PublishSubject<VisibleState> events = PublishSubject.create();
    private final Disposable subscription;

    public ParticipationEventBus(Consumer<VisibleState> onNext, Consumer<Throwable> onError) {
        subscription = events
                .concatMap(state -> Observable.range(state.firstVisible, Math.max(0, state.lastVisible - state.firstVisible + 1))
                        .map(position -> new VisibleState(position, position)))
                .subscribe(onNext, onError);
    }

    public void postViewEvent(VisibleState state) {
        events.onNext(state);
    }

    public void unsubscribe() {
        subscription.dispose();
    }
}
