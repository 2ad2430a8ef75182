/*
 * Maps ids to popups: each PopupPanel registers itself on construction, and showPopup calls show_
 * on the panel found, ignoring unknown ids.
 */
package org.geometerplus.fbreader.fbreader;

import java.util.HashMap;

public final class FBReaderApp {
	private final HashMap<String,PopupPanel> myPopups = new HashMap<String,PopupPanel>();

	public void showPopup(String id) {
		final PopupPanel popup = myPopups.get(id);
		if (popup != null) {
			popup.show_();
		}
	}

	public static abstract class PopupPanel {
		protected final FBReaderApp Application;

		protected PopupPanel(FBReaderApp application) {
			Application = application;
			// A later panel with the same id replaces the earlier one, and getId runs here before
			// any subclass field is set.
			application.myPopups.put(getId(), this);
		}

		public abstract String getId();
		protected abstract void show_();
	}
}
