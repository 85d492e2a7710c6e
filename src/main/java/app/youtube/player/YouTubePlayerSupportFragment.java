/*
 * Hosts an embedded player inside a support Fragment and ties it to the fragment lifecycle. Setup
 * needs both a developer key with a listener, given through initialize(String,
 * OnInitializedListener), and a created YouTubePlayerView, made in onCreateView; whichever comes
 * last runs initialize(). That method checks the service package, builds a ServiceManager and
 * binds to the service, or posts the failure to the manager's handler. Start, resume, pause, stop
 * and destroy are each forwarded to the remote player as Binder transactions while a
 * PointController exists. Saved player state travels through savedState into the view's
 * pendingState.
 */
package app.youtube.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import support.AppLocaleSupport;

import playerclient.EmbeddedPlayer;
import playerclient.PackageHelper;
import playerclient.PartnerViewModel;
import playerclient.PlayerFactory;
import playerclient.PointController;
import playerclient.ServiceManager;

import com.google.android.youtube.player.internal.q_2;

import service.BleServiceConnection;

import state.SessionState;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubeInitializationProvider {
	/**
	 * Passed to each YouTubePlayerView this fragment creates.
	 */
	public final SessionState lock;
	private static final String KEY_PLAYER_VIEW_STATE = "YouTubePlayerSupportFragment.KEY_PLAYER_VIEW_STATE";
	public String developerKey;
	/**
	 * Player state from the last saved instance; it is handed to the view as pendingState during
	 * setup and then cleared.
	 */
	public Bundle savedState;
	public OnInitializedListener listener;
	public YouTubePlayerView playerView;

	public YouTubePlayerSupportFragment()
	{
		lock = new SessionState();
	}

	/**
	 * Keeps the key and the listener, then sets up at once when the view exists already, or in
	 * onCreateView otherwise.
	 */
	public void initialize(String developerKey, OnInitializedListener listener)
	{
		AppLocaleSupport.checkNotNull(developerKey, "Developer key cannot be null or empty");
		this.developerKey = developerKey;
		this.listener = listener;
		initialize();
	}

	public final void initialize()
	{
		YouTubePlayerView view = playerView;
		// Nothing happens until both the view and a listener exist; onCreateView and
		// initialize(key, listener) each call this method, so either may come first.
		if ((view != null) && (listener != null)) {
			// onPlayerReady passes this flag to PlayerFactory.createPlayer.
			view.cacheEnabled = false;
			FragmentActivity activity = getActivity();
			String key = developerKey;
			OnInitializedListener initListener = listener;
			Bundle state = savedState;
			// A player that already exists, or a setup still waiting for its callback, is left
			// alone, but the listener and saved state are still cleared below.
			if (view.pointController == null && view.initListener == null) {
				AppLocaleSupport.checkNotNull(activity, "activity cannot be null");
				view.provider = this;
				AppLocaleSupport.checkNotNull(initListener, "listener cannot be null");
				view.initListener = initListener;
				// onPlayerReady restores this bundle into the remote player and then clears it.
				view.pendingState = state;
				PartnerViewModel loadingState = view.loadingState;
				// Shows the loading indicator, with the error view hidden, until onPlayerReady
				// swaps in the player's view.
				loadingState.loadingView.setVisibility(View.VISIBLE);
				loadingState.errorView.setVisibility(View.GONE);
				PlayerFactory factory = PlayerFactory.INSTANCE;
				Context context = view.getContext();
				PlayerViewInitCallback initCallback = new PlayerViewInitCallback(view, activity);
				FailureCallback failureCallback = new FailureCallback(view);
				String packageName = context.getPackageName();
				Uri serviceUri = PackageHelper.SERVICE_URI;
				String versionName;
				try {
					// The host app's versionName is passed to ServiceManager together with its
					// package name and the developer key.
					versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException error) {
					throw new IllegalStateException("Cannot retrieve calling Context's PackageInfo", error);
				}
				ServiceManager serviceManager = new ServiceManager(context, key, packageName, versionName, initCallback, failureCallback);
				view.serviceManager = serviceManager;
				// Starts out as needing an update, and only a passing version check below clears
				// it, so a missing resource also yields SERVICE_VERSION_UPDATE_REQUIRED.
				int updateRequired = 1;
				serviceManager.connectRequested = true;
				Context serviceContext = serviceManager.context;
				byte[][] signatures = SignatureVerifier.SIGNATURES;
				InitializationResult result;
				// Check that the YouTube service is installed, trusted, recent enough and enabled.
				try {
					PackageManager packageManager = serviceContext.getPackageManager();
					String servicePackage = PackageHelper.getServicePackage(serviceContext);
					// A package whose signatures fail SignatureVerifier gets SERVICE_INVALID
					// without the version and enabled checks.
					if (!SignatureVerifier.isValid(packageManager.getPackageInfo(servicePackage, 64))) {
						result = InitializationResult.SERVICE_INVALID;
					} else {
						checkVersion: {
							Resources resources;
							try {
								resources = serviceContext.getPackageManager().getResourcesForApplication(servicePackage);
							} catch (PackageManager.NameNotFoundException error) {
								// An unreadable resource table leaves updateRequired at 1.
								break checkVersion;
							}
							// The googletvdev package reads the resource under the googletv
							// package name, and an identifier of 0 means the resource is absent.
							int identifier = resources.getIdentifier("youtube_api_version_code",
									"integer",
									servicePackage.equals("com.google.android.youtube.googletvdev")
									? "com.google.android.youtube.googletv" : servicePackage);
							// Integer division drops the last two digits: a stored 1201 gives 12
							// and passes, while 1199 gives 11 and needs an update.
							if (identifier != 0 && 12 <= resources.getInteger(identifier) / 100) {
								updateRequired = 0;
							}
						}
						// An update requirement is checked before the enabled flag;
						// getApplicationInfo can itself throw NameNotFoundException and so end in
						// SERVICE_MISSING.
						if (updateRequired != 0) {
							result = InitializationResult.SERVICE_VERSION_UPDATE_REQUIRED;
						} else if (!packageManager.getApplicationInfo(servicePackage, 0).enabled) {
							result = InitializationResult.SERVICE_DISABLED;
						} else {
							result = InitializationResult.SUCCESS;
						}
					}
				} catch (PackageManager.NameNotFoundException error) {
					// Any lookup that finds no such service package reports SERVICE_MISSING.
					result = InitializationResult.SERVICE_MISSING;
				}
				Handler handler;
				if (result == InitializationResult.SUCCESS) {
					// The START action is pinned to the checked service package, so that package
					// is the one bound.
					Intent intent = new Intent("com.google.android.youtube.api.service.START").setPackage(PackageHelper.getServicePackage(serviceContext));
					if (serviceManager.connection != null) {
						Log.e("YouTubeClient", "Calling connect() while still connected, missing disconnect().");
						// A leftover connection is logged and disconnected before the new binding
						// is made.
						serviceManager.disconnect();
					}
					// The connection is stored on the manager inside the call, so it is set even
					// when binding fails; a refused bind reports ERROR_CONNECTING_TO_SERVICE.
					if (!serviceContext.bindService(intent, serviceManager.connection = new BleServiceConnection(serviceManager, 2), 129)) {
						result = InitializationResult.ERROR_CONNECTING_TO_SERVICE;
						handler = serviceManager.handler;
						handler.sendMessage(handler.obtainMessage(3, result));
					}
				} else {
					// Failures are not reported in place but posted to the manager's handler as
					// message 3, with the result as the message object.
					handler = serviceManager.handler;
					handler.sendMessage(handler.obtainMessage(3, result));
				}
			}
			// Both are cleared on every run, so the listener and saved state serve one setup at
			// most.
			savedState = null;
			listener = null;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Reads back the player state that onSaveInstanceState wrote under the same key;
			// getBundle gives null when none was saved.
			savedState = savedInstanceState.getBundle(KEY_PLAYER_VIEW_STATE);
			return;
		}
		savedState = null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// A new player view is made on every view creation, and initialize() then starts setup if
		// a listener is waiting.
		playerView = new YouTubePlayerView(getActivity(), lock);
		initialize();
		return playerView;
	}

	@Override
	public final void onDestroy()
	{
		if (playerView != null) {
			Activity activity = getActivity();
			YouTubePlayerView view = playerView;
			// A missing activity counts as finishing; the flag goes to the remote player as 1 or 0
			// and to PointController.release.
			boolean finishing = activity == null || activity.isFinishing();
			PointController controller = view.pointController;
			if (controller != null) {
				try {
					EmbeddedPlayer player = (EmbeddedPlayer) controller.player;
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try {
						data.writeInterfaceToken("com.google.android.youtube.player.internal.IEmbeddedPlayer");
						data.writeInt(finishing ? 1 : 0);
						player.remote.transact(37, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				} catch (RemoteException error) {
					// RemoteException is rethrown wrapped in q_2, which must be unchecked because
					// lifecycle overrides declare no checked exceptions.
					throw new q_2(error);
				}
				// Marking the view released makes PlayerViewInitCallback.release skip its own
				// remote call.
				view.released = true;
				PointController current = view.pointController;
				if (current != null) {
					current.release(finishing);
				}
			}
		}
		super.onDestroy();
	}

	@Override
	public final void onDestroyView()
	{
		YouTubePlayerView view = playerView;
		boolean finishing = getActivity().isFinishing();
		// The view is marked released even without a controller and is then dropped, so a later
		// onSaveInstanceState falls back to savedState.
		view.released = true;
		PointController controller = view.pointController;
		if (controller != null) {
			controller.release(finishing);
		}
		playerView = null;
		super.onDestroyView();
	}

	@Override
	public final void onPause()
	{
		// Code 35 is sent before super.onPause and code 36 before super.onStop, while onStart and
		// onResume send 33 and 34 after their super calls.
		PointController controller = playerView.pointController;
		if (controller != null) {
			// Forward the pause to the remote player.
			try {
				EmbeddedPlayer player = (EmbeddedPlayer) controller.player;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.youtube.player.internal.IEmbeddedPlayer");
					player.remote.transact(35, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			} catch (RemoteException error) {
				throw new q_2(error);
			}
		}
		super.onPause();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		PointController controller = playerView.pointController;
		if (controller != null) {
			// Forward the resume to the remote player.
			try {
				EmbeddedPlayer player = (EmbeddedPlayer) controller.player;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.youtube.player.internal.IEmbeddedPlayer");
					player.remote.transact(34, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			} catch (RemoteException error) {
				throw new q_2(error);
			}
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		YouTubePlayerView view = playerView;
		Bundle state;
		if (view != null) {
			PointController controller = view.pointController;
			// Without a live player the still-pending state is saved again; with one, the remote
			// player's current state is fetched.
			if (controller == null) {
				state = view.pendingState;
			} else {
				try {
					state = ((EmbeddedPlayer) controller.player).getState();
				} catch (RemoteException error) {
					throw new q_2(error);
				}
			}
		} else {
			// With no view, savedState is written out as it stands.
			state = savedState;
		}
		outState.putBundle(KEY_PLAYER_VIEW_STATE, state);
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		PointController controller = playerView.pointController;
		if (controller != null) {
			// Forward the start to the remote player.
			try {
				EmbeddedPlayer player = (EmbeddedPlayer) controller.player;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.youtube.player.internal.IEmbeddedPlayer");
					player.remote.transact(33, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			} catch (RemoteException error) {
				throw new q_2(error);
			}
		}
	}

	@Override
	public final void onStop()
	{
		PointController controller = playerView.pointController;
		if (controller != null) {
			// Forward the stop to the remote player.
			try {
				EmbeddedPlayer player = (EmbeddedPlayer) controller.player;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.youtube.player.internal.IEmbeddedPlayer");
					player.remote.transact(36, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			} catch (RemoteException error) {
				throw new q_2(error);
			}
		}
		super.onStop();
	}
}
