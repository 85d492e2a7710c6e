package app.youtube.player;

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
}
