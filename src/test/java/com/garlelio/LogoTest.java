/*
 * The first test opens the wall on a local server that lists two rows, one with a logo file and
 * one with a missing file. It lays out the list, checks that the loaded bitmap is kept on the item
 * and drawn, and checks that the failed row shows the placeholder. The second test drives
 * ItemLoader alone. Loads queued while paused must not finish, and loadRange then drops position
 * 30. After resume, the callbacks arrive in queue order, with the failed load recorded as a
 * negated position.
 */
package com.garlelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Each row's logo loads off the main thread; loading pauses while the list moves
@RunWith(RobolectricTestRunner.class)
public class LogoTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	HttpServer server;
	String base;

	@Before
	public void startServer() throws Exception {
		server = Wall.serve(folder.getRoot(), "[{\"6C6rxequbF676F\":\"$SERVER/logo1.png\",\"7469746rxequbC65\":\"A\",\"61707rxequb05061636B616765\":\"a.b\"},"
				+ "{\"6C6rxequbF676F\":\"$SERVER/missing.png\",\"7469746rxequbC65\":\"B\",\"61707rxequb05061636B616765\":\"c.d\"}]", "logo1.png");
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	static Bitmap shown(ListView list, int position) {
		// Finds a row's ImageView by its tag, the row position, and returns the bitmap it draws.
		return ((BitmapDrawable) ((ImageView) list.findViewWithTag(position)).getDrawable()).getBitmap();
	}

	@Test
	public void aRowShowsItsLogoAndARowWhoseLogoFailsKeepsThePlaceholder() throws Exception {
		DetailActivity activity = Wall.open(server, false);
		Wall.waitFor(() -> activity.adapter != null);
		ListView list = Wall.list(activity);
		Wall.layout(list);
		Wall.waitFor(() -> activity.items.get(0).image != null);
		assertNotNull(activity.items.get(0).image);
		assertSame(activity.items.get(0).image, shown(list, 0));
		assertSame(activity.placeholder, shown(list, 1));
	}

	@Test
	public void pauseHoldsLoadsResumeLetsThemGoAndRangeDropsTheRest() throws Exception {
		List<Integer> done = new ArrayList<>();
		ImageCallback callback = new ImageCallback() {
			public void showPlaceholder(Integer position) {
				// Negating the position keeps placeholder results apart from images in one list,
				// so -5 means position 5 failed.
				done.add(-position);
			}

			public void showImage(Integer position, Bitmap bitmap) {
				done.add(position);
			}
		};
		ItemLoader loader = new ItemLoader(RuntimeEnvironment.getApplication(), 1000);
		loader.pause();
		loader.load(2, base + "logo1.png", callback);
		loader.load(5, base + "missing.png", callback);
		loader.load(30, base + "logo1.png", callback);
		// Gives the worker time to run, so a load that ignored the pause would have finished by
		// the check.
		Thread.sleep(300);
		Wall.waitFor(() -> true);
		assertEquals(0, done.size());
		loader.loadRange(0, 10);
		loader.resume();
		Wall.waitFor(() -> done.size() == 2);
		Thread.sleep(300);
		Wall.waitFor(() -> true);
		assertEquals(List.of(2, -5), done);
	}
}
