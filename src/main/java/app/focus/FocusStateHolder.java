/*
 * Default FocusProperties: enabled, with every neighbour link set to FocusNodeLink.DEFAULT and the
 * enter and exit properties set to the shared onEnter and onExit lambdas.
 */
package app.focus;

import y.FocusLambdas;

public final class FocusStateHolder implements FocusProperties {
    /**
     * The only mutable setting; it is read and written through isEnabled and setEnabled.
     */
    public boolean enabled;
    public final FocusLambdas enterProperties;
    public final FocusNodeLink activeNode;
    public final FocusLambdas exitProperties;
    public final FocusNodeLink fallbackNode;
    public final FocusNodeLink focusedNode;
    public final FocusNodeLink lastNode;
    public final FocusNodeLink nextNode;
    public final FocusNodeLink parentNode;
    public final FocusNodeLink previousNode;
    public final FocusNodeLink rootNode;

    public FocusStateHolder() {
        // All eight links share the single DEFAULT link object and, being final, keep it for the
        // holder's lifetime.
        FocusNodeLink defaultLink = FocusNodeLink.DEFAULT;
        this.enabled = true;
        this.rootNode = defaultLink;
        this.activeNode = defaultLink;
        this.parentNode = defaultLink;
        this.focusedNode = defaultLink;
        this.previousNode = defaultLink;
        this.nextNode = defaultLink;
        this.lastNode = defaultLink;
        this.fallbackNode = defaultLink;
        this.enterProperties = FocusLambdas.onEnter;
        this.exitProperties = FocusLambdas.onExit;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
