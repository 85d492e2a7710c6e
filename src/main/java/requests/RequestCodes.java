package requests;

/**
 * Request codes of the card screens: requestCode is the one that AddReplaceCardsActivity starts
 * the scanner with (TYPE=ADD) and checks when it returns.
 */
public final class RequestCodes {
    public static final int requestCode = 100;

    private RequestCodes() {
    }
}
