/*
 * Shows the ad popup in a bare RelativeLayout root; each activity instance asks the popup, new or
 * carried over from the previous instance, to build its window in that root, and runs the popup on
 * every resume.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public final class FBReader extends Activity {
	// kept across activities through onRetainNonConfigurationInstance, with the FBReaderApp it
	// is registered with
	AdPopup myAdPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is null on a first start, so a new popup and app are made; after a recreate it is
		// the popup the previous instance returned below.
		myAdPopup = (AdPopup)getLastNonConfigurationInstance();
		if (myAdPopup == null) {
			myAdPopup = new AdPopup(new FBReaderApp());
		}
		final RelativeLayout root = new RelativeLayout(this);
		setContentView(root);
		myAdPopup.createControlPanel(this, root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		myAdPopup.run();
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		return myAdPopup;
	}
}
