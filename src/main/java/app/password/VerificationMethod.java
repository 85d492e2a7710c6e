/*
 * Lists the verification channels: email, SMS and card.
 */
package app.password;

public enum VerificationMethod {
    EMAIL,
    SMS,
    CARD
}
