/*
 * Finishes player setup and tears it down, working on fields of the YouTubePlayerView it holds;
 * the fragment hands it to ServiceManager as the init callback. onPlayerReady creates the remote
 * player, wraps it in a PointController, swaps the loading view for the player's own view, and
 * reports success to the waiting listener. release puts the loading view back and clears the
 * player references. Both methods leave the view's serviceManager null.
 */
package app.youtube.player;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import playerclient.EmbeddedPlayer;
import playerclient.ObjectWrapper;
import playerclient.PartnerViewModel;
import playerclient.PlayerBinder;
import playerclient.PlayerFactory;
import playerclient.PointController;
import playerclient.ServiceManager;

import com.google.android.youtube.player.internal.q_2;
import com.google.android.youtube.player.internal.w$a;

public final class PlayerViewInitCallback
{
	public final Activity activity;
	public final YouTubePlayerView playerView;

	public PlayerViewInitCallback(YouTubePlayerView playerView, FragmentActivity activity)
	{
		this.playerView = playerView;
		this.activity = activity;
	}

	public final void onPlayerReady()
	{
		PlayerBinder playerBinder;
		ServiceManager serviceManager = playerView.serviceManager;
		// With no serviceManager nothing is built, but the final assignment below still runs.
		if (serviceManager != null)
		{
			Activity activity = this.activity;
			try
			{
				PlayerFactory localPlayerFactory = PlayerFactory.INSTANCE;
				boolean cacheEnabled = playerView.cacheEnabled;
				playerBinder = PlayerFactory.createPlayer(activity, serviceManager, cacheEnabled);
			}
			catch (w$a error)
			{
				Log.e("YouTubeAndroidPlayerAPI", "Error creating YouTubePlayerView", error);
				// A creation failure is reported as INTERNAL_ERROR and the manager is dropped, so
				// a later call finds no serviceManager and does nothing.
				playerView.handleInitializationFailure(InitializationResult.INTERNAL_ERROR);
				playerView.serviceManager = null;
				return;
			}
			playerView.pointController = new PointController(playerView.serviceManager, playerBinder);
			View view;
			try
			{
				// The remote player returns its view wrapped, and unwrapping it gives the View
				// added to this layout.
				view = (View) ObjectWrapper.unwrap(((EmbeddedPlayer) playerBinder).getViewWrapper());
			}
			catch (RemoteException error)
			{
				throw new q_2(error);
			}
			playerView.currentView = view;
			// Adds the player's view and drops the loading view; release reverses this swap.
			playerView.addView(view);
			playerView.removeView(playerView.loadingState);
			// State is restored only when a listener is waiting; with no listener, pendingState is
			// left untouched.
			if (playerView.initListener != null)
			{
				Bundle pendingState = playerView.pendingState;
				boolean restored;
				if (pendingState != null)
				{
					PointController localPointController = playerView.pointController;
					try
					{
						// restoreState reports whether the saved bundle was applied, and that flag
						// reaches the listener as wasRestored.
						restored = ((EmbeddedPlayer) localPointController.player).restoreState(pendingState);
					}
					catch (RemoteException error)
					{
						throw new q_2(error);
					}
					// The bundle is used once, so a later setup does not apply it again.
					playerView.pendingState = null;
				}
				else
				{
					restored = false;
				}
				playerView.initListener.onInitializationSuccess(playerView.provider, playerView.pointController, restored);
				// Clearing the listener makes the success report fire at most once per setup.
				playerView.initListener = null;
			}
		}
		playerView.serviceManager = null;
	}

	public final void release()
	{
		// The remote call with code 38 is skipped once the view is marked released, which
		// onDestroy and onDestroyView do before releasing the controller.
		if (!playerView.released)
		{
			PointController localPointController = playerView.pointController;
			if (localPointController != null)
			{
				try
				{
					EmbeddedPlayer player = (EmbeddedPlayer) localPointController.player;
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try
					{
						data.writeInterfaceToken("com.google.android.youtube.player.internal.IEmbeddedPlayer");
						player.remote.transact(38, data, reply, 0);
						reply.readException();
					}
					finally
					{
						reply.recycle();
						data.recycle();
					}
				}
				catch (RemoteException error)
				{
					throw new q_2(error);
				}
			}
		}
		PartnerViewModel localPartnerViewModel1 = playerView.loadingState;
		localPartnerViewModel1.loadingView.setVisibility(View.GONE);
		localPartnerViewModel1.errorView.setVisibility(View.GONE);
		// The loading view is added back only when it is not already a child, so repeated release
		// calls do not add it twice.
		if (playerView.indexOfChild(playerView.loadingState) < 0)
		{
			playerView.addView(playerView.loadingState);
			playerView.removeView(playerView.currentView);
		}
		// A null pointController is one of the conditions the fragment's initialize checks before
		// it starts a new setup.
		playerView.currentView = null;
		playerView.pointController = null;
		playerView.serviceManager = null;
	}

}
