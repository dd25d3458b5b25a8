/*
 * Uses Wall to serve a two-app list and game.apk from a temporary folder and opens the activity on
 * that server. A row's button is clicked through the holder the adapter set as the row's tag. The
 * first row's file exists, so its bytes must arrive whole, the row must end at 100% and the
 * installer intent must point at the saved file. The second row's link has no file behind it.
 */
package com.garlelio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

// A row's button downloads its app, the row shows the progress, the file goes to the installer
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = Wall.serve(folder.getRoot(), "[{\"7469746rxequbC65\":\"A\",\"61707rxequb05061636B616765\":\"a.game\",\"6C6rxequb96E6B\":\"$SERVER/game.apk\"},"
				+ "{\"7469746rxequbC65\":\"B\",\"61707rxequb05061636B616765\":\"b.gone\",\"6C6rxequb96E6B\":\"$SERVER/gone.apk\"}]", "game.apk");
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Makes a row view with getView and no recycled view, then takes the button to click from the
	 * row's holder.
	 */
	static DetailActivity clickRow(HttpServer server, int position) throws Exception {
		DetailActivity activity = Wall.open(server, false);
		Wall.waitFor(() -> activity.adapter != null);
		ListView list = Wall.list(activity);
		((AdViewHolder) activity.adapter.getView(position, null, list).getTag()).button.performClick();
		return activity;
	}

	@Test
	public void theButtonDownloadsTheAppShowsProgressAndStartsTheInstaller() throws Exception {
		DetailActivity activity = clickRow(server, 0);
		ShadowApplication app = shadowOf(activity.getApplication());
		// Starting the installer is the last step, so once it appears, the file and the row state
		// are final.
		Wall.waitFor(() -> app.peekNextStartedActivity() != null);
		File apk = new File(activity.downloadDir + "a.game.apk");
		assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "game.apk").toPath()), Files.readAllBytes(apk.toPath()));
		assertEquals(100, activity.items.get(0).progress);
		assertEquals("100%", activity.items.get(0).percentText);
		Intent install = app.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
	}

	@Test
	public void aLinkThatFailsStartsNoInstaller() throws Exception {
		DetailActivity activity = clickRow(server, 1);
		// Gives the download thread time to fail before the test checks that nothing was started.
		Thread.sleep(500);
		Wall.waitFor(() -> true);
		assertNull(shadowOf(activity.getApplication()).peekNextStartedActivity());
		assertEquals(0, activity.items.get(1).progress);
	}
}
