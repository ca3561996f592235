/*
 * Launches MainActivity under Robolectric and checks its content view and its options menu. Each
 * test builds a fresh activity. setup() drives it through create, start and resume, so the content
 * frame and action bar exist before any assertion runs.
 */
package com.belnovel.playstoretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchShowsActivityMain() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The content frame holds exactly one view: the activity's own layout.
		assertEquals(1, content.getChildCount());
		// The two views are separate instances, so the test compares the class of a freshly
		// inflated activity_main root with the class of that child.
		assertEquals(LayoutInflater.from(activity).inflate(R.layout.activity_main, null).getClass(),
				content.getChildAt(0).getClass());
	}

	@Test
	public void optionsMenuHoldsItsItemInTheActionBar() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(activity.getActionBar());
		// RoboMenu is Robolectric's in-memory Menu, so the test can read back what
		// onCreateOptionsMenu puts in it.
		RoboMenu menu = new RoboMenu(activity);
		// Returning true is what makes Android display the menu.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals(R.id.menu_settings, menu.getItem(0).getItemId());
		// getTitle returns a CharSequence, so it is turned into a String before it is compared
		// with the resource.
		assertEquals(activity.getString(R.string.menu_settings), menu.getItem(0).getTitle().toString());
	}

}
