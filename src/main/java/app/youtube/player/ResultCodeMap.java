/*
 * Fills the table InitializationResult consults; for example, SERVICE_DISABLED maps to 2, which
 * selects the settings-page dialog.
 */
package app.youtube.player;

public abstract class ResultCodeMap {
	// Maps InitializationResult ordinals to the case indices of a switch over that enum.
	public static final int[] $SwitchMap$app$youtube$player$InitializationResult = new int[InitializationResult.values().length];

	static {
		// Each entry sits in its own try, so a missing enum constant skips only its own slot;
		// unset slots stay 0, which isUserRecoverableError reads as false.
		try {
			$SwitchMap$app$youtube$player$InitializationResult[InitializationResult.SERVICE_MISSING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$youtube$player$InitializationResult[InitializationResult.SERVICE_DISABLED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$youtube$player$InitializationResult[InitializationResult.SERVICE_VERSION_UPDATE_REQUIRED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
