/*
 * A frame that adds itself, hidden, to a RelativeLayout root and keeps its activity and location;
 * for the AD location it spans the root's width, wraps its content's height and is pinned to the
 * bottom edge.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

final class PopupWindow extends FrameLayout {
	enum Location {
		AD
	}

	private final Activity myActivity;
	private final Location myLocation;

	PopupWindow(Activity activity, RelativeLayout root, Location location) {
		super(activity);
		myActivity = activity;
		myLocation = location;
		// It starts GONE, taking no space until something makes it visible.
		setVisibility(View.GONE);
		root.addView(this, positionParams());
	}

	Activity getActivity() {
		return myActivity;
	}

	void initPosition() {
		// This builds new params rather than editing the current ones, so the same rules apply as
		// when the window was added.
		setLayoutParams(positionParams());
	}

	private RelativeLayout.LayoutParams positionParams() {
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (myLocation == Location.AD) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		return params;
	}
}
