/*
 * Base for Android popups: it ties a panel registered in FBReaderApp to a PopupWindow, so that
 * FBReaderApp.showPopup refreshes the panel through update() and then makes its window visible.
 */
package org.geometerplus.android.fbreader;

import android.view.View;
import android.widget.RelativeLayout;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

abstract class PopupPanel extends FBReaderApp.PopupPanel {
	/**
	 * Null until a subclass assigns it; show_, hide_ and initPosition do nothing while it is null.
	 */
	protected PopupWindow myWindow;

	PopupPanel(FBReaderApp fbreader) {
		super(fbreader);
	}

	protected abstract void update();

	public abstract void createControlPanel(FBReader activity, RelativeLayout root);

	@Override
	protected void show_() {
		if (myWindow != null) {
			update();
			myWindow.setVisibility(View.VISIBLE);
		}
	}

	protected void hide_() {
		if (myWindow != null) {
			myWindow.setVisibility(View.GONE);
		}
	}

	protected final void initPosition() {
		if (myWindow != null) {
			myWindow.initPosition();
		}
	}
}
