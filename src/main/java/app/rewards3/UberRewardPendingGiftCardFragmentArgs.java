/*
 * Navigation arguments for the pending gift card fragment, carrying one required, non-null error
 * string. fromBundle reads it from a Bundle and rejects a missing or null value, and equality,
 * hash and text form depend only on that string.
 */
package app.rewards3;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class UberRewardPendingGiftCardFragmentArgs implements NavArgs {
    public final String error;

    public UberRewardPendingGiftCardFragmentArgs(String error) {
        super();
        this.error = error;
    }

    public static final UberRewardPendingGiftCardFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the Bundle unparcel its contents with this app's
        // classes.
        bundle.setClassLoader(UberRewardPendingGiftCardFragmentArgs.class.getClassLoader());
        // A key that is present but maps to null passes this check and is caught by the null test
        // below, with a different message.
        if (!bundle.containsKey("error")) {
            throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("error");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
        }
        return new UberRewardPendingGiftCardFragmentArgs(string);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UberRewardPendingGiftCardFragmentArgs)) {
            return false;
        }
        UberRewardPendingGiftCardFragmentArgs otherArgs = (UberRewardPendingGiftCardFragmentArgs) other;
        if (!Intrinsics.areEqual(this.error, otherArgs.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // For an error "timeout" this gives UberRewardPendingGiftCardFragmentArgs(error=timeout).
        builder.append("UberRewardPendingGiftCardFragmentArgs(error=");
        builder.append(this.error);
        builder.append(')');
        return builder.toString();
    }
}
