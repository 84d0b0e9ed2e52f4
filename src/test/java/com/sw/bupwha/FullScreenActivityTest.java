/*
 * Checks that FullScreenActivity, started with a URL under the extra key EXTRA_KEY_2000, takes the
 * whole screen with no title bar and plays that URL in its VideoView. It also checks that the
 * activity writes exactly one debug line under CLIPKER once the player reports that it is
 * prepared.
 */
package com.sw.bupwha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

	@Test
	public void playsGivenUrlFullScreenAndLogsHeapOnPrepared() {
		String url = "http://vod.example/applications/hutv/streams/vod/lawe01.mp4";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class)
				.putExtra("EXTRA_KEY_2000", url);
		FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();

		Window window = full.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		VideoView video = full.findViewById(R.id.full_screen_vv_player);
		assertEquals(url, shadowOf(video).getVideoPath());
		assertTrue(video.isPlaying());

		// Robolectric never prepares media by itself, so the test calls the listener the activity
		// registered, with null as the MediaPlayer argument.
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CLIPKER");
		assertEquals(1, logs.size());
		assertEquals(Log.DEBUG, logs.get(0).type);
		// Only the end is fixed: ">onPrepared~~~~" followed by one or more digits. Any text may
		// come before it.
		assertTrue(logs.get(0).msg, logs.get(0).msg.matches(".*>onPrepared~~~~\\d+"));
	}
}
