/*
 * Wraps a fixed partner layout in a FrameLayout and shows three settings on its child views: a
 * logo, the terms text and the header background. The constructor inflates the layout and looks up
 * the child views once. Each setter stores its value and then calls refresh, which applies all
 * three settings together. Setting one property therefore also re-applies the other two.
 */
package com.evvemex.aasmartfuel.ui.rewards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.aasmartfuel.R;

public final class PartnerAutoConversionMeter extends FrameLayout {

	public final TextView headerView;
	public final TextView termsView;
	public final ImageView logoView;

	public int logoRes;
	public CharSequence terms = "";
	/**
	 * Default header background, applied only once refresh runs through one of the setters.
	 */
	public int headerBackgroundRes = R.drawable.carbonclick_automagic_conserversion_device_background;

	public PartnerAutoConversionMeter(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(R.layout.reward_partner_automatic_enabled_device, this, true);
		headerView = findViewById(R.id.header);
		termsView = findViewById(R.id.terms);
		logoView = findViewById(R.id.logo);
	}

	public final int getLogoRes() {
		return logoRes;
	}

	public final void setLogoRes(int logo) {
		this.logoRes = logo;
		refresh();
	}

	public final int getHeaderBackgroundRes() {
		return headerBackgroundRes;
	}

	public final void setHeaderBackgroundRes(int res) {
		this.headerBackgroundRes = res;
		refresh();
	}

	public final void setTerms(CharSequence terms) {
		this.terms = terms;
		refresh();
	}

	public final CharSequence getTerms() {
		return terms;
	}

	public final void refresh() {
		// A logo resource of 0 means no logo is set, so the ImageView keeps whatever image it
		// already shows.
		if (logoRes != 0) {
			logoView.setImageResource(logoRes);
		}
		termsView.setText(terms);
		headerView.setBackgroundResource(headerBackgroundRes);
	}
}
