/*
 * Shows the choice between creating an account and signing in, and wires each button to
 * SignInSelectionClickListener, with code 0 for create and 1 for sign in.
 */
package com.evvemex.aasmartfuel;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class SignInSelectionActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int stable;

    static {
        stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_selection);
        int i = R.id.create_account_btn;
        ((AppCompatButton) findViewById(i)).setOnClickListener(new SignInSelectionClickListener(this, 0));
        int i2 = R.id.sign_in_btn;
        View view = findViewById(i2);
        ((AppCompatButton) view).setOnClickListener(new SignInSelectionClickListener(this, 1));
        // Any OPEN_LOGIN extra, whatever its value, simulates a tap on sign-in; this must come
        // after the listener setup so the click reaches the listener.
        if (getIntent().hasExtra("OPEN_LOGIN")) {
            ((AppCompatButton) findViewById(i2)).performClick();
        }
    }
}
