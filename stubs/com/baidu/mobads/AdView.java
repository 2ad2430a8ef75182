// Stand-in for the ad SDK's banner view, which can't be had here, and an ad service is not
// rebuilt: it fetches no ad, but shows a plain placeholder of a banner's height (a light solid
// colour and the word "Ad"), reports onAdReady and onAdShow once attached to a window, and
// onAdClick when it is clicked.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class AdView extends RelativeLayout {
	private AdViewListener myListener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFFE0E0E0);
		setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
		final TextView label = new TextView(context);
		label.setText("Ad");
		label.setTextColor(0xFF202020);
		final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		addView(label, params);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (myListener != null) {
					myListener.onAdClick(new JSONObject());
				}
			}
		});
	}

	public void setListener(AdViewListener listener) {
		myListener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (myListener != null) {
			myListener.onAdReady(this);
			myListener.onAdShow(new JSONObject());
		}
	}
}
