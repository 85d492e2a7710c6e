/*
 * Holds the two String navigation arguments, amount and spent, for the one-off success screen, and
 * rebuilds them from a Bundle. fromBundle checks amount first and then spent, so when both are
 * missing the error names amount. Equality, hash and text form all use both fields.
 */
package app.rewards3;

import android.os.Bundle;

import checks.Preconditions;

public final class RewardOneOffSuccessFragmentArgs implements androidx.navigation.NavArgs {
    public final String amount;
    public final String spent;

    public RewardOneOffSuccessFragmentArgs(String str, String str2) {
        this.amount = str;
        this.spent = str2;
    }

    /**
     * Each key must be present and hold a non-null String; a missing key and a null value each
     * throw IllegalArgumentException, with different messages.
     */
    public static final RewardOneOffSuccessFragmentArgs fromBundle(Bundle bundle) {
        Preconditions.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read, so the bundle unparcels with this app's classes.
        bundle.setClassLoader(RewardOneOffSuccessFragmentArgs.class.getClassLoader());
        String str = "amount";
        if (bundle.containsKey(str)) {
            String string = bundle.getString(str);
            if (string != null) {
                String str2 = "spent";
                if (bundle.containsKey(str2)) {
                    String string2 = bundle.getString(str2);
                    if (string2 != null) {
                        return new RewardOneOffSuccessFragmentArgs(string, string2);
                    }
                    throw new IllegalArgumentException("Argument \"spent\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"spent\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardOneOffSuccessFragmentArgs)) {
            return false;
        }
        RewardOneOffSuccessFragmentArgs rewardOneOffSuccessFragmentArgs = (RewardOneOffSuccessFragmentArgs) obj;
        if (!Preconditions.areEqual(this.amount, rewardOneOffSuccessFragmentArgs.amount)) {
            return false;
        }
        if (!Preconditions.areEqual(this.spent, rewardOneOffSuccessFragmentArgs.spent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 × hash(amount) + hash(spent). Both fields must be non-null,
        // which fromBundle ensures.
        return (this.amount.hashCode() * 31) + this.spent.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces text such as RewardOneOffSuccessFragmentArgs(amount=5, spent=20) for amount "5"
        // and spent "20".
        stringBuilder.append("RewardOneOffSuccessFragmentArgs(amount=");
        stringBuilder.append(this.amount);
        stringBuilder.append(", spent=");
        stringBuilder.append(this.spent);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
