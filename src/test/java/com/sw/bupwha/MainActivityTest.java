/*
 * Checks the main screen. Its VideoView plays the live stream, the list shows four titles in
 * order, and both a row tap and the button that follows the video pause playback and open
 * FullScreenActivity with the chosen URL under EXTRA_KEY_2000. setUp builds a fresh activity for
 * each test and idles the main looper, so work posted during setup has run before any test reads
 * the views.
 */
package com.sw.bupwha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String LIVE_URL = "http://live.example:1935/live/mp4:stream/playlist.m3u8";

	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private VideoView video;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		video = main.findViewById(R.id.main_vv_player);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertFullScreenStartedWith(String url) {
		// Takes the latest started intent off the queue, so each test checks only the start it
		// caused.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(FullScreenActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(url, started.getStringExtra("EXTRA_KEY_2000"));
	}

	private void clickAllScreenButton() {
		// The button has no id: it follows the video in their parent.
		ViewGroup parent = (ViewGroup) video.getParent();
		// Relies on the layout order: the child right after the video in the same parent.
		parent.getChildAt(parent.indexOfChild(video) + 1).performClick();
	}

	@Test
	public void liveStreamPlaysPausesResumesAndStops() {
		assertEquals(LIVE_URL, shadowOf(video).getVideoPath());
		assertTrue(video.isPlaying());
		clickAllScreenButton();
		assertFalse(video.isPlaying());
		// After the button paused the video, a full trip through stop, restart and resume must
		// start the stream again.
		controller.pause().stop().restart().start().resume();
		assertTrue(video.isPlaying());
		controller.pause().stop().destroy();
		// After destroy the shadow reports the video stopped, not merely paused.
		assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
	}

	@Test
	public void listShowsTheFourTitlesInOrder() {
		String[] titles = {"한빛정사의 소개", "개원법회 마하무니 부처님 세안식",
				"지안스님 인도 성지 순례 - 부처님오신날 특집", "법화경 10만권 인도 성지순례"};
		ListView list = main.findViewById(R.id.main_list_listview);
		// getChildCount counts only the rows laid out, so this also needs all four rows to fit on
		// the screen.
		assertEquals(titles.length, list.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			TextView title = list.getChildAt(i).findViewById(R.id.li_video_tv_title);
			assertEquals(titles[i], title.getText().toString());
		}
	}

	@Test
	public void rowTapPausesAndOpensThatRowsUrl() {
		ListView list = main.findViewById(R.id.main_list_listview);
		// Row 2 is the third item, so its URL ends in lawe03. The id is 2 as well, which matches
		// the adapter's use of positions as ids.
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertFalse(video.isPlaying());
		assertFullScreenStartedWith("http://vod.example/applications/hutv/streams/vod/lawe03.mp4");
	}

	@Test
	public void fullScreenButtonPausesAndOpensLiveUrl() {
		clickAllScreenButton();
		assertFalse(video.isPlaying());
		assertFullScreenStartedWith(LIVE_URL);
	}
}
