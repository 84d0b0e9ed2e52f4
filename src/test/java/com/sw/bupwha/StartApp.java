/*
 * Walks the app from its launcher intent. show builds whichever activity an intent names and then
 * runs the main looper, start prints what the intro and main screens hold, and save draws each
 * window to a PNG. The main screen is built from the intent the intro itself started on its timer,
 * so the run follows the app's own navigation. Native graphics mode makes the drawn bitmap hold
 * real pixels.
 */
package com.sw.bupwha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, with Robolectric as the host: `mvn -B test -Dtest=StartApp`.
 * Prints what each screen shows and saves it as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sw.bupwha");
		Activity intro = show(launch);
		View img = intro.findViewById(R.id.intro_main_img);
		// Compares constant states, because getDrawable returns a new Drawable on each call, while
		// drawables from the same resource share one state.
		System.out.println("intro: " + img.getResources().getResourceEntryName(img.getId()) + " shows bupwha_intro: "
				+ (intro.getDrawable(R.drawable.bupwha_intro).getConstantState() == img.getBackground().getConstantState()));
		save(intro, "intro");

		// The intro moves on by itself, on its timer.
		Thread.sleep(2000);
		// If the timer has not fired yet, this intent is null and show fails on getComponent.
		Activity main = show(shadowOf(intro).getNextStartedActivity());
		VideoView video = main.findViewById(R.id.main_vv_player);
		System.out.println("main: live stream " + shadowOf(video).getVideoPath() + ", playing: " + video.isPlaying());
		ListView list = main.findViewById(R.id.main_list_listview);
		// Prints only the rows the ListView has laid out.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView title = list.getChildAt(i).findViewById(R.id.li_video_tv_title);
			System.out.println("main: row " + i + ": " + title.getText());
		}
		save(main, "main");
	}

	private static Activity show(Intent intent) throws ClassNotFoundException {
		// Loads the class named in the intent so that any screen can be shown; asSubclass throws
		// if that class is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void save(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// Uses the decor view's laid-out size. A width or height of zero would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File("target/screens", name + ".png");
		// target/screens is resolved against the working directory; mkdirs leaves an existing
		// directory as it is.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(name + ": saved " + file);
	}
}
