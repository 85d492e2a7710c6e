package faq;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the rewards FAQ sheet: the topic key (learn_about_rewards,
 * learn_about_qantas, ...), passed under "name" by every screen that opens the sheet.
 */
public final class FaqFragmentArgs implements NavArgs {
    public final String key;

    public FaqFragmentArgs(String key) {
        this.key = key;
    }

    public static FaqFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FaqFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String key = bundle.getString("name");
        if (key == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        return new FaqFragmentArgs(key);
    }
}
