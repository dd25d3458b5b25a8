/*
 * Each test gets a fresh temporary folder whose list2.json holds two rows, and the server is
 * started on it. One of the rows is marked as installed in Robolectric's package manager before
 * any activity opens. The tests open DetailActivity through openAndWait and check what results:
 * the rows shown, the list kept for later openings, the alternate list, and the failure dialog
 * after bad data. Files written into the folder mid-test take effect on the next request, because
 * AdServer reads the file anew for each one.
 */
package com.garlelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// The wall lists the stand-in's apps, leaving out installed ones
@RunWith(RobolectricTestRunner.class)
public class WallTest {
	/**
	 * This is a row template with two %s slots, filled with the title first and then the package.
	 * Its fixed values 3M, 1.0, memo and 40 reappear in the row texts asserted below.
	 */
	static final String ROW = "{\"7469746rxequbC65\":\"%s\",\"73697Arxequb65\":\"3M\",\"617070566rxequb572\":\"1.0\","
			+ "\"7368rxequb6F72744D656D6F\":\"memo\",\"706F696rxequbE74\":40,\"61707rxequb05061636B616765\":\"%s\"}";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	HttpServer server;

	@Before
	public void startServer() throws Exception {
		// No sample files are copied, so the folder holds only this list, with the rows Game and
		// Mine.
		server = Wall.serve(folder.getRoot(), "[" + String.format(ROW, "Game", "com.sample.game") + "," + String.format(ROW, "Mine", "com.sample.mine") + "]");
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.sample.mine";
		// Because com.sample.mine is installed before any opening, the wall must leave the Mine
		// row out.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * This overwrites or adds a file in the served folder. The change is visible to the next
	 * request, since the server reads the file on each request.
	 */
	void list(String name, String json) throws Exception {
		Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes("UTF-8"));
	}

	static DetailActivity openAndWait(HttpServer server, boolean alternate) throws Exception {
		DetailActivity activity = Wall.open(server, alternate);
		// Failing openings never get an adapter, so the wait also ends as soon as any dialog has
		// been shown.
		Wall.waitFor(() -> activity.adapter != null || ShadowDialog.getLatestDialog() != null);
		return activity;
	}

	@Test
	public void listsTheServersAppsButNotInstalledOnes() throws Exception {
		DetailActivity activity = openAndWait(server, false);
		// Only one of the two served rows remains, because Mine is installed.
		assertEquals(1, activity.adapter.getCount());
		AdViewHolder row = (AdViewHolder) activity.adapter.getView(0, null, Wall.list(activity)).getTag();
		assertEquals("Game", row.title.getText().toString());
		assertEquals("E5A4A7rxequbE5B08F3A3M", row.size.getText().toString());
		assertEquals("E7898rxequb8E69CAC3A1.0", row.version.getText().toString());
		assertEquals("memo", row.shortMemo.getText().toString());
		// The value 40 from the row is joined with the " pts" unit that Wall.open puts into the
		// intent.
		assertEquals("40 pts", row.point.getText().toString());
		assertEquals(View.VISIBLE, row.point.getVisibility());
		assertEquals("E4B88rxequbBE8BDBD", row.button.getText().toString());
		// The installed package is also recorded in the file at packagesPath, followed by '#'.
		assertTrue(activity.appUtils.readFile(activity.packagesPath).contains("com.sample.mine#"));
	}

	@Test
	public void nextOpeningShowsTheCachedListWithTheServerStopped() throws Exception {
		// The first opening fills the cache that the second opening has to fall back on.
		openAndWait(server, false);
		server.stop(0);
		DetailActivity activity = openAndWait(server, false);
		assertNotNull(activity.adapter);
		assertEquals("Game", activity.items.get(0).title);
	}

	@Test
	public void alternateAsksForTheOtherListAndHidesPoints() throws Exception {
		// An alternate opening asks for list type 3, so AdServer answers with list3.json instead
		// of list2.json.
		list("list3.json", "[" + String.format(ROW, "Other", "com.sample.other") + "]");
		DetailActivity activity = openAndWait(server, true);
		assertEquals("Other", activity.items.get(0).title);
		AdViewHolder row = (AdViewHolder) activity.adapter.getView(0, null, Wall.list(activity)).getTag();
		// Points are GONE in alternate mode, not merely empty.
		assertEquals(View.GONE, row.point.getVisibility());
	}

	@Test
	public void aListWithoutTitlesDeletesTheCacheAndShowsTheFailureDialog() throws Exception {
		DetailActivity first = openAndWait(server, false);
		File cache = new File(first.baseDir + "2F5F32742E636rxequbE");
		// The cache file exists after the first opening, so the later check shows that a failed
		// load removed it.
		assertTrue(cache.isFile());
		// The new list has one row with a package but no title.
		list("list2.json", "[{\"61707rxequb05061636B616765\":\"com.sample.game\"}]");
		first.appUtils.writeFile(first.baseDir + "2F436C69656E742E6rxequb374", "{\"636C69656E74566rxequb572\":2}");
		DetailActivity activity = openAndWait(server, false);
		// The bad list leaves the activity without an adapter.
		assertNull(activity.adapter);
		assertFalse(cache.isFile());
		AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Pressing the dialog's positive button must start the wireless settings screen and
		// dismiss the dialog.
		dialog.findViewById(ResourceUtil.getIdResourceId(activity, "fqt_dialog_positiveButton")).performClick();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void malformedClientInfoShowsTheFailureDialog() throws Exception {
		// The client file sits in the application's files directory; filling it with text that is
		// not JSON makes the opening fail.
		String clientPath = RuntimeEnvironment.getApplication().getFilesDir().getPath() + "2F436C69656E742E6rxequb374";
		Files.write(new File(clientPath).toPath(), "not json".getBytes("UTF-8"));
		DetailActivity activity = openAndWait(server, false);
		assertNull(activity.adapter);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
