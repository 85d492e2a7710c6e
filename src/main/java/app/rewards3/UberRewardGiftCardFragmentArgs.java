package app.rewards3;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Navigation arguments of the Uber gift-card sheet: the card's code and amount (both required). */
public final class UberRewardGiftCardFragmentArgs implements NavArgs {
    public final String code;
    public final String amount;

    public UberRewardGiftCardFragmentArgs(String code, String amount) {
        this.code = code;
        this.amount = amount;
    }

    public static UberRewardGiftCardFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(UberRewardGiftCardFragmentArgs.class.getClassLoader());
        return new UberRewardGiftCardFragmentArgs(required(bundle, "code"), required(bundle, "amount"));
    }

    private static String required(Bundle bundle, String key) {
        if (!bundle.containsKey(key)) {
            throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
        }
        String value = bundle.getString(key);
        if (value == null) {
            throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
        }
        return value;
    }
}
