/*
 * Checks the splash screen. The package's launcher entry opens IntroActivity with its image, and
 * MainActivity then starts once, with FLAG_ACTIVITY_CLEAR_TOP, either from the timer or from a
 * tap, while the intro finishes. start builds every activity from the real launcher intent through
 * setup, so each test begins like an actual launch. The back test keeps the controller so it can
 * drive the lifecycle all the way to destroy.
 */
package com.sw.bupwha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

	// The intro's Timer runs on wall-clock time: each test taps or waits past it.
	private static final long PAST_TIMER_MS = 2000;

	private ActivityController<IntroActivity> start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sw.bupwha");
		// Fails early if the manifest's launcher activity is not IntroActivity.
		assertEquals(IntroActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(IntroActivity.class, launch).setup();
	}

	private IntroActivity launch() {
		return start().get();
	}

	private static void assertStartsMain(Intent started) {
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// Masks out the other flags, so extra flags on the intent don't fail the check.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void launcherEntryOpensIntroImage() {
		IntroActivity intro = launch();
		LinearLayout img = intro.findViewById(R.id.intro_main_img);
		assertEquals(intro.getDrawable(R.drawable.bupwha_intro).getConstantState(),
				img.getBackground().getConstantState());
		// No assertion follows; the tap only has to run without throwing.
		img.performClick();
	}

	@Test
	public void timerStartsMainAndFinishes() throws InterruptedException {
		IntroActivity intro = launch();
		// Nothing starts during setup; moving on waits for the timer or a tap.
		assertNull(shadowOf(intro).getNextStartedActivity());
		Thread.sleep(PAST_TIMER_MS);
		assertStartsMain(shadowOf(intro).getNextStartedActivity());
		assertTrue(intro.isFinishing());
	}

	@Test
	public void tapStartsMainOnceAndTimerStartsNothingMore() throws InterruptedException {
		IntroActivity intro = launch();
		intro.findViewById(R.id.intro_main_img).performClick();
		assertStartsMain(shadowOf(intro).getNextStartedActivity());
		assertTrue(intro.isFinishing());
		Thread.sleep(PAST_TIMER_MS);
		// getNextStartedActivity removes each intent it returns, so null here means the timer did
		// not start a second MainActivity after the tap.
		assertNull(shadowOf(intro).getNextStartedActivity());
	}

	@Test
	public void backDuringSplashLeavesAndTimerStartsNothing() throws InterruptedException {
		ActivityController<IntroActivity> controller = start();
		IntroActivity intro = controller.get();
		intro.onBackPressed();
		assertTrue(intro.isFinishing());
		// Takes the intro through destroy before the wait, so the check covers a timer that would
		// fire after the activity is gone.
		controller.pause().stop().destroy();
		Thread.sleep(PAST_TIMER_MS);
		assertNull(shadowOf(intro).getNextStartedActivity());
	}
}
