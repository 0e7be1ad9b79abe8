/*
 * When update-check is true in the config, schedules an asynchronous task 50 ticks later. The task
 * fetches a plain-text version file over HTTP and compares each line with the plugin's version,
 * logging info on a match and a warning otherwise. I/O failures log a severe message.
 */
package me.SelsaNex.PvPBuilder.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;

public class Update {

	static Update call = new Update();

	public static Update call() {
		return call;
	}

	public void check() {
		if (Config.call.getBoolean("update-check")) {
			// Runs off the main server thread so the network wait does not stall ticks; 50 ticks
			// is about 2.5 seconds at 20 ticks per second.
			PvPBuilder.call.getServer().getScheduler().runTaskLaterAsynchronously(PvPBuilder.call, new Runnable() {
				public void run() {
					try {
						PvPBuilder.call.info("Checking for an update...");
						URL url = new URL("https://repo.updates.example/minecraft/plugins/spigot/PvPBuilder/1.8/version.txt");
						URLConnection connection = url.openConnection();
						// Sends a fixed User-Agent header with the request.
						connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11");
						connection.connect();
						// Try-with-resources closes the reader and its stream even when reading
						// fails.
						try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
							String newversion;
							// Every line is compared separately, so a file with several lines logs
							// one message per line.
							while ((newversion = in.readLine()) != null) {
								// The comparison ignores case, so "1.0-SNAPSHOT" and
								// "1.0-snapshot" count as the same version.
								if (PvPBuilder.call.getDescription().getVersion().equalsIgnoreCase(newversion)) {
									PvPBuilder.call.info("You are using the latest version of PvPBuilder (" + PvPBuilder.call.getDescription().getVersion() + ")");
								} else {
									PvPBuilder.call.warning("Version: " + newversion + " has been released! you are currently using version: " + PvPBuilder.call.getDescription().getVersion());
								}
							}
						}
					} catch (IOException e) {
						PvPBuilder.call.severe("Error when checking for a new update!");
					}
				}
			}, 50);
		}
	}
}
