/*
 * Watches focus changes across the whole view tree and tells the remote embedded player when focus
 * enters the player's focusable views from a view outside that set. The message is a Binder
 * transaction with code 31 under the IEmbeddedPlayer interface token. It is sent only while the
 * player view holds a PointController, and a RemoteException is rethrown wrapped in q_2.
 */
package app.youtube.player;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewTreeObserver;

import playerclient.EmbeddedPlayer;
import playerclient.PointController;

import com.google.android.youtube.player.internal.q_2;

public final class FocusChangeListener
		implements ViewTreeObserver.OnGlobalFocusChangeListener
{
	public final YouTubePlayerView playerView;

	public FocusChangeListener(YouTubePlayerView playerView)
	{
		this.playerView = playerView;
	}

	@Override
	public final void onGlobalFocusChanged(View oldFocus, View newFocus)
	{
		// Notify the remote player when focus moves into the player's views from outside.
		if ((playerView.pointController != null) && (playerView.focusableViews.contains(newFocus)) && (!playerView.focusableViews.contains(oldFocus)))
		{
			PointController localPointController = playerView.pointController;
			try
			{
				EmbeddedPlayer player = (EmbeddedPlayer) localPointController.player;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.google.android.youtube.player.internal.IEmbeddedPlayer");
					player.remote.transact(31, data, reply, 0);
					reply.readException();
				}
				finally
				{
					// Both pooled parcels are returned in finally, even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
			}
			catch (RemoteException localRemoteException)
			{
				throw new q_2(localRemoteException);
			}
		}
	}
}
