/*
 * Starts the ad server on stubs/sample at a free port and opens the wall against it. It then waits
 * until the activity has an adapter and prints each row's text fields to standard output. The
 * server is stopped at the end whether or not the run fails.
 */
package com.garlelio;

import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adserver.AdServer;

// The README's start: the stand-in on stubs/sample, the wall opened against it, each row printed
@RunWith(RobolectricTestRunner.class)
public class WallStart {
	@Test
	public void start() throws Exception {
		// Port 0 lets the system choose a free port, which Wall.open later reads back from the
		// server's address.
		HttpServer server = AdServer.start(new File("stubs/sample").getAbsoluteFile(), 0);
		try {
			// Boolean.getBoolean reads the JVM system property "alternate" and gives false when it
			// is unset.
			DetailActivity activity = Wall.open(server, Boolean.getBoolean("alternate"));
			// waitFor gives up after 200 polls of about 25 ms each, roughly five seconds, and then
			// carries on anyway.
			Wall.waitFor(() -> activity.adapter != null);
			ListView list = Wall.list(activity);
			for (int i = 0; i < activity.adapter.getCount(); i++) {
				// A null convertView makes the adapter build a fresh row, whose tag holds its
				// AdViewHolder.
				AdViewHolder row = (AdViewHolder) activity.adapter.getView(i, null, list).getTag();
				// Visibility 0 is View.VISIBLE; in any other state the points text is replaced by
				// a placeholder.
				System.out.println("row " + i + ": " + row.title.getText() + " | " + row.size.getText() + " | " + row.version.getText()
						+ " | " + row.shortMemo.getText() + " | " + (row.point.getVisibility() == 0 ? row.point.getText() : "(points hidden)")
						+ " | [" + row.button.getText() + "]");
			}
		} finally {
			server.stop(0);
		}
	}
}
