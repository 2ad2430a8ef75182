/*
 * Shows a Baidu banner ad inside one of the reader's popup panels. createControlPanel builds the
 * popup window and its ad view for the current activity, and run shows the panel only when that
 * window has not been built yet or is GONE. show_ stays silent once the ad has been clicked, and
 * the close button appears only after the ad SDK reports the ad ready.
 */
package org.geometerplus.android.fbreader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.fenvoto.bookreader3.R;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.json.JSONObject;

@SuppressLint("NewApi")
final class AdPopup extends PopupPanel {
	final static String ID = "AdPopup";

	AdPopup(FBReaderApp fbreader) {
		super(fbreader);
	}

	public void run() {
		// A null window means createControlPanel has not run yet, and a panel that is already
		// visible is not shown a second time.
		if (myWindow == null
				|| myWindow.getVisibility() == View.GONE) {
			initPosition();
			Application.showPopup(AdPopup.ID);
		}
	}

	@Override
	public String getId() {
		return ID;
	}

	@Override
	protected void update() {
	}
	// set once the user clicks the ad; the popup is not shown again afterwards
	private boolean isAdClick = false;
	@Override
	protected void show_() {
		// After an ad click, skipping super.show_() keeps later run calls from showing the panel
		// again.
		if(!isAdClick)
			super.show_();

	}
	@Override
	public void createControlPanel(final FBReader activity,
			RelativeLayout root) {
		// The window is rebuilt only when there is none or it belongs to another activity, so an
		// existing ad view is reused within the same activity.
		if (myWindow == null || activity != myWindow.getActivity()) {
			myWindow = new PopupWindow(activity, root,
					PopupWindow.Location.AD);
			myWindow.addView(createAdView(activity));
		}
	}

	public View createAdView(Activity context) {
		AdView adView = new AdView(context);
		adView.setAlpha(0.7f);
		final Button btnClose = new Button(context);
		btnClose.setBackgroundResource(R.drawable.close_black);
		// These sizes are pixels, and the two rules below pin the button to the ad's top-right
		// corner.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				40, 40);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adView.addView(btnClose, params);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing does not set isAdClick, so a later run can show the panel again.
				hide_();
			}
		});
		// Kept hidden until onAdReady so the button does not float over an empty ad area.
		btnClose.setVisibility(View.INVISIBLE);
		adView.setListener(new AdViewListener() {

			@Override
			public void onAdSwitch() {
				Log.w("AdView", "onAdSwitch");
			}

			@Override
			public void onAdShow(JSONObject info) {
				Log.w("AdView", "onAdShow " + info.toString());
			}

			@Override
			public void onAdReady(AdView adView) {
				Log.w("AdView", "onAdReady " + adView);
				btnClose.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailed(String reason) {
				Log.w("AdView", "onAdFailed " + reason);
			}

			@Override
			public void onAdClick(JSONObject info) {
				Log.w("AdView", "onAdClick " + info.toString());
				isAdClick = true;
			}

			@Override
			public void onVideoStart() {
				Log.w("AdView", "onVideoStart");
			}

			@Override
			public void onVideoFinish() {
				Log.w("AdView", "onVideoFinish");
			}

			@Override
			public void onVideoClickAd() {
				Log.w("AdView", "onVideoClickAd");
			}

			@Override
			public void onVideoClickClose() {
				Log.w("AdView", "onVideoClickClose");
			}

			@Override
			public void onVideoClickReplay() {
				Log.w("AdView", "onVideoClickReplay");
			}

			@Override
			public void onVideoError() {
				Log.w("AdView", "onVideoError");
			}
		});
		return adView;
	}

}
