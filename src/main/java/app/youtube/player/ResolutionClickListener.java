/*
 * Dialog button handler that starts the resolution intent from the activity and expects a result
 * back.
 */
package app.youtube.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import support.AppLocaleSupport;

public final class ResolutionClickListener implements DialogInterface.OnClickListener
{

	public final Intent intent;
	public final Activity activity;
	public final int requestCode;

	public ResolutionClickListener(AppCompatActivity activity, Intent resolutionIntent)
	{
		AppLocaleSupport.checkNotNull(activity);
		this.activity = activity;
		AppLocaleSupport.checkNotNull(resolutionIntent);
		this.intent = resolutionIntent;
		Integer code = 1;
		AppLocaleSupport.checkNotNull(code);
		this.requestCode = code;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		try
		{
			activity.startActivityForResult(intent, requestCode);
			// The dialog is dismissed only after the activity starts; when no app can handle the
			// intent, the error is logged and the dialog stays open.
			dialog.dismiss();
		} catch (ActivityNotFoundException error)
		{
			Log.e("YouTubeAndroidPlayerAPI", "Can't perform resolution for YouTubeInitalizationError", error);
		}
	}
}
