/*
 * Robolectric tests of the ad popup as the activity drives it: where its window sits, how the ad
 * view and close button look, how run, closing and an ad click change the window's visibility, how
 * the popup survives a recreate, and the order of logged ad callbacks. setup() runs the activity
 * through resume, so run has already been called once in those tests.
 */
package org.geometerplus.android.fbreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.fenvoto.bookreader3.R;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdPopupTest {
	private static AdView adView(FBReader activity) {
		// Relies on the ad view being the window's first child.
		return (AdView)activity.myAdPopup.myWindow.getChildAt(0);
	}

	private static Button closeButton(FBReader activity) {
		final AdView adView = adView(activity);
		// Takes the close button to be the last child the ad view holds.
		return (Button)adView.getChildAt(adView.getChildCount() - 1);
	}

	@Test
	public void startPutsTheAdWindowInTheRootWithAHiddenCloseButton() {
		// Only create() runs here, so onResume has not called run and the close button is still
		// hidden.
		final FBReader activity = Robolectric.buildActivity(FBReader.class).create().get();
		final ViewGroup content = activity.findViewById(android.R.id.content);
		final PopupWindow window = activity.myAdPopup.myWindow;
		assertSame(content.getChildAt(0), window.getParent());
		assertTrue(((RelativeLayout.LayoutParams)window.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
		assertEquals(0.7f, adView(activity).getAlpha(), 0f);
		final Button close = closeButton(activity);
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)close.getLayoutParams();
		assertEquals(40, params.width);
		assertEquals(40, params.height);
		assertTrue(params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0);
		assertTrue(params.getRules()[RelativeLayout.ALIGN_PARENT_TOP] != 0);
		assertEquals(R.drawable.close_black, shadowOf(close.getBackground()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, close.getVisibility());
	}

	@Test
	public void runShowsAGoneWindowAndLeavesAnInvisibleOne() {
		// Running a popup that has no window yet must not throw.
		new AdPopup(new FBReaderApp()).run();
		final FBReader activity = Robolectric.buildActivity(FBReader.class).setup().get();
		final PopupWindow window = activity.myAdPopup.myWindow;
		assertEquals(View.VISIBLE, window.getVisibility());
		// run leaves an INVISIBLE window alone, but shows a GONE one again, as after a close.
		window.setVisibility(View.INVISIBLE);
		activity.myAdPopup.run();
		assertEquals(View.INVISIBLE, window.getVisibility());
		window.setVisibility(View.GONE);
		activity.myAdPopup.run();
		assertEquals(View.VISIBLE, window.getVisibility());
	}

	@Test
	public void adReadyShowsTheCloseButton() {
		final FBReader activity = Robolectric.buildActivity(FBReader.class).setup().get();
		// Attaching the ad view during setup fires onAdReady, after which the close button must be
		// visible.
		assertEquals(View.VISIBLE, closeButton(activity).getVisibility());
	}

	@Test
	public void closeHidesTheWindowUntilTheNextRun() {
		final FBReader activity = Robolectric.buildActivity(FBReader.class).setup().get();
		closeButton(activity).performClick();
		assertEquals(View.GONE, activity.myAdPopup.myWindow.getVisibility());
		activity.myAdPopup.run();
		assertEquals(View.VISIBLE, activity.myAdPopup.myWindow.getVisibility());
	}

	@Test
	public void afterAnAdClickRunNoLongerShowsThePopup() {
		final FBReader activity = Robolectric.buildActivity(FBReader.class).setup().get();
		// An ad click before closing must stop later runs from showing the window.
		adView(activity).performClick();
		closeButton(activity).performClick();
		activity.myAdPopup.run();
		assertEquals(View.GONE, activity.myAdPopup.myWindow.getVisibility());
	}

	@Test
	public void aNewActivityGetsANewWindowAndTheSameOneKeepsIt() {
		final ActivityController<FBReader> controller = Robolectric.buildActivity(FBReader.class).setup();
		final FBReader first = controller.get();
		final AdPopup popup = first.myAdPopup;
		final PopupWindow window = popup.myWindow;
		// Building the panel again for the same activity must keep the existing window.
		popup.createControlPanel(first, (RelativeLayout)window.getParent());
		assertSame(window, popup.myWindow);
		// recreate() hands the retained popup to a new activity, which must get a fresh window
		// bound to it.
		final FBReader second = controller.recreate().get();
		assertNotSame(first, second);
		assertSame(popup, second.myAdPopup);
		assertSame(second, popup.myWindow.getActivity());
		assertNotSame(window, popup.myWindow);
	}

	@Test
	public void adEventsAreLoggedUnderAdView() {
		final FBReader activity = Robolectric.buildActivity(FBReader.class).setup().get();
		adView(activity).performClick();
		final List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) {
			// Keeps each message up to its first space, the callback name; a message without a
			// space would make substring throw.
			messages.add(item.msg.substring(0, item.msg.indexOf(' ')));
		}
		// Ready and show come from attaching during setup, and the click comes after them.
		assertEquals(List.of("onAdReady", "onAdShow", "onAdClick"), messages);
	}
}
