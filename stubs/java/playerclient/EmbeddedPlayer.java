package playerclient;

import android.app.Activity;
import android.graphics.Color;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.youtube.player.PlayerEventListener;
import app.youtube.player.PlayerStateListener;
import app.youtube.player.PlayerStyle;

/**
 * Stand-in for the YouTube Android Player API's embedded player, which lives in the YouTube app.
 * This one runs in-process and plays a placeholder: a dark box naming the cued video and the
 * playback position. A tap plays or pauses it; it reports each state change to the listeners
 * (loading, loaded, video started, playing, paused, stopped, ended). The fragment and the views
 * talk to it through {@link #remote} with the player interface's transaction codes.
 */
public final class EmbeddedPlayer implements PlayerBinder {

    public static final String DESCRIPTOR = "com.google.android.youtube.player.internal.IEmbeddedPlayer";

    /** The placeholder has no media of its own; it plays for this long. */
    static final int PLACEHOLDER_DURATION_MILLIS = 10_000;
    static final int TICK_MILLIS = 500;

    static final int TRANSACTION_IS_RELEASABLE = 10;
    static final int TRANSACTION_FOCUS = 31;
    static final int TRANSACTION_START = 33;
    static final int TRANSACTION_RESUME = 34;
    static final int TRANSACTION_PAUSE = 35;
    static final int TRANSACTION_STOP = 36;
    static final int TRANSACTION_DESTROY = 37;
    static final int TRANSACTION_RELEASE = 38;

    private static final String STATE_VIDEO_ID = "videoId";
    private static final String STATE_POSITION = "positionMillis";

    public final IBinder remote = new Remote();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private final TextView label;
    private final Runnable tick = this::advance;

    PlayerStateListener playbackListener;
    PlayerEventListener stateListener;
    PlayerStyle style = PlayerStyle.DEFAULT;
    String videoId;
    int positionMillis;
    boolean playing;
    boolean started;
    boolean released;

    EmbeddedPlayer(Activity activity) {
        view = new FrameLayout(activity);
        view.setBackgroundColor(Color.DKGRAY);
        view.setFocusable(true);
        label = new TextView(activity);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        view.setOnClickListener(v -> {
            if (playing) {
                pause();
            } else {
                play();
            }
        });
        showState();
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public ObjectWrapper getViewWrapper() throws RemoteException {
        return ObjectWrapper.wrap(view);
    }

    public boolean restoreState(Bundle state) throws RemoteException {
        if (state == null || state.getString(STATE_VIDEO_ID) == null) {
            return false;
        }
        videoId = state.getString(STATE_VIDEO_ID);
        positionMillis = state.getInt(STATE_POSITION);
        showState();
        return true;
    }

    public Bundle getState() throws RemoteException {
        Bundle state = new Bundle();
        state.putString(STATE_VIDEO_ID, videoId);
        state.putInt(STATE_POSITION, positionMillis);
        return state;
    }

    void cue(String id) {
        pause();
        videoId = id;
        positionMillis = 0;
        started = false;
        if (stateListener != null) {
            stateListener.onLoading();
        }
        showState();
        handler.post(() -> {
            if (!released && id.equals(videoId) && stateListener != null) {
                stateListener.onLoaded(id);
            }
        });
    }

    void play() {
        if (released || videoId == null || playing) {
            return;
        }
        if (positionMillis >= PLACEHOLDER_DURATION_MILLIS) {
            positionMillis = 0;
        }
        playing = true;
        if (!started) {
            started = true;
            if (stateListener != null) {
                stateListener.onVideoStarted();
            }
        }
        if (playbackListener != null) {
            playbackListener.onPlaying();
        }
        showState();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(tick);
        if (playbackListener != null) {
            playbackListener.onPaused();
        }
        showState();
    }

    private void stop() {
        boolean wasPlaying = playing;
        playing = false;
        handler.removeCallbacks(tick);
        if (wasPlaying && playbackListener != null) {
            playbackListener.onStopped();
        }
    }

    private void advance() {
        if (!playing) {
            return;
        }
        positionMillis = Math.min(positionMillis + TICK_MILLIS, PLACEHOLDER_DURATION_MILLIS);
        if (positionMillis >= PLACEHOLDER_DURATION_MILLIS) {
            stop();
            if (stateListener != null) {
                stateListener.onVideoEnded();
            }
        } else {
            handler.postDelayed(tick, TICK_MILLIS);
        }
        showState();
    }

    void release() {
        stop();
        released = true;
        playbackListener = null;
        stateListener = null;
    }

    private void showState() {
        if (videoId == null) {
            label.setText("");
            return;
        }
        String state = playing ? "\u23F8" : "\u25B6";
        label.setText(String.format("%s %s  %d:%02d / %d:%02d", state, videoId,
                positionMillis / 60000, positionMillis / 1000 % 60,
                PLACEHOLDER_DURATION_MILLIS / 60000, PLACEHOLDER_DURATION_MILLIS / 1000 % 60));
    }

    /** The player's end of the player interface: the transactions the fragment and views send. */
    private final class Remote extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_IS_RELEASABLE:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeInt(released ? 0 : 1);
                    return true;
                case TRANSACTION_FOCUS:
                    data.enforceInterface(DESCRIPTOR);
                    view.requestFocus();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_START:
                case TRANSACTION_RESUME:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_PAUSE:
                case TRANSACTION_STOP:
                    data.enforceInterface(DESCRIPTOR);
                    pause();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_DESTROY:
                    data.enforceInterface(DESCRIPTOR);
                    data.readInt();
                    stop();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_RELEASE:
                    data.enforceInterface(DESCRIPTOR);
                    release();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
