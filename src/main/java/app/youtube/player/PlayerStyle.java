/*
 * Three player control styles: DEFAULT, MINIMAL and CHROMELESS.
 */
package app.youtube.player;

public enum PlayerStyle {

	DEFAULT,

	MINIMAL,

	CHROMELESS;


	private PlayerStyle() {
	}
}
