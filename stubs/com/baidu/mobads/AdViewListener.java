// Stand-in for the ad SDK's banner listener, which can't be had here: the eleven callbacks that
// AdPopup overrides, as the stand-in AdView beside it reports them.
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
	void onAdSwitch();
	void onAdShow(JSONObject info);
	void onAdReady(AdView adView);
	void onAdFailed(String reason);
	void onAdClick(JSONObject info);
	void onVideoStart();
	void onVideoFinish();
	void onVideoClickAd();
	void onVideoClickClose();
	void onVideoClickReplay();
	void onVideoError();
}
