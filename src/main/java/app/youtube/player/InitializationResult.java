package app.youtube.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evvemex.aasmartfuel.R;

/**
 * Outcome of player initialization. initialize() binds the service only on SUCCESS and reports
 * every other value as a failure.
 */
public enum InitializationResult
{
	SUCCESS,
	INTERNAL_ERROR,
	UNKNOWN_ERROR,

	/**
	 * The service needed in order to run the client is not available on this device.
	 */
	SERVICE_MISSING,

	/**
	 * The service needed in order to run the client is available on this device, but needs to be
	 * updated to a later version in order to run on this device.
	 */
	SERVICE_VERSION_UPDATE_REQUIRED,

	/**
	 * The service needed in order to run the client is available on this device, but is currently
	 * disabled for the current user.
	 */
	SERVICE_DISABLED,

	SERVICE_INVALID,

	/**
	 * It was not possible to connect to the service.
	 */
	ERROR_CONNECTING_TO_SERVICE,

	CLIENT_LIBRARY_UPDATE_REQUIRED,

	NETWORK_ERROR,

	DEVELOPER_KEY_INVALID,

	INVALID_APPLICATION_SIGNATURE;

	InitializationResult()
	{

	}

	/**
	 * True for the results the user can resolve: installing, enabling or updating the player
	 * service.
	 */
	public boolean isUserRecoverableError()
	{
		return ResultCodeMap.$SwitchMap$app$youtube$player$InitializationResult[ordinal()] != 0;
	}

	/**
	 * The package that serves the player service, or the YouTube app's when none is installed.
	 */
	private static String servicePackage(Context context)
	{
		ResolveInfo info = context.getPackageManager().resolveService(
				new Intent("com.google.android.youtube.api.service.START"), 0);
		return info != null && info.serviceInfo != null ? info.serviceInfo.packageName : "com.google.android.youtube";
	}

	/**
	 * A dialog that explains the result and offers the resolution: the store page of the service
	 * package when it is missing or too old, its settings page when it is disabled. Its button
	 * starts the resolution with request code 1 (ResolutionClickListener).
	 */
	public Dialog getErrorDialog(AppCompatActivity activity, int requestCode)
	{
		String servicePackage = servicePackage(activity);
		Intent intent;
		int message;
		int button;
		switch (ResultCodeMap.$SwitchMap$app$youtube$player$InitializationResult[ordinal()]) {
			case 1:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + servicePackage));
				message = R.string.youtube_service_missing;
				button = R.string.youtube_install;
				break;
			case 2:
				intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", servicePackage, null));
				message = R.string.youtube_service_disabled;
				button = R.string.youtube_enable;
				break;
			case 3:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + servicePackage));
				message = R.string.youtube_service_update;
				button = R.string.youtube_update;
				break;
			default:
				throw new IllegalArgumentException("Unexpected errorReason: " + name());
		}
		return new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(button, new ResolutionClickListener(activity, intent))
				.create();
	}
}
