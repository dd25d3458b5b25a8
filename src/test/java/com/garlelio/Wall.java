package com.garlelio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import adserver.AdServer;

// Opens the wall against a running stand-in, and waits for work that other threads post
final class Wall {
	// Writes the list into the folder beside copies of the named sample files, and starts the stand-in on it
	static HttpServer serve(File folder, String list, String... samples) throws IOException {
		for (String sample : samples)
			Files.copy(new File("stubs/sample", sample).toPath(), new File(folder, sample).toPath());
		Files.write(new File(folder, "list2.json").toPath(), list.getBytes(StandardCharsets.UTF_8));
		return AdServer.start(folder, 0);
	}

	static DetailActivity open(HttpServer server, boolean alternate) {
		Intent intent = new Intent().putExtra("serverUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/")
				.putExtra("unit", " pts").putExtra("alternate", alternate);
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ListView list(DetailActivity activity) {
		return activity.adapter.listView;
	}

	// Lays the list out so that its rows exist as views
	static void layout(ListView list) {
		list.measure(480, 4000);
		list.layout(0, 0, 480, 4000);
	}
}
