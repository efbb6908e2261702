/*
 * The patron list names the player, so twenty unanimated teleports must bring no patron request.
 * The site serves version 2.1.4, and chat must stay empty through load and three ticks.
 */
package com.brirolor;

import static com.brirolor.Play.*;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpsServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import standin.DownloadSite;
import standin.Game;

/**
 * A download site that serves the mod's own version and a patron list naming the player.
 */
public class PatronTest
{
	@Test
	public void noVersionNoticeAndNoPatronMessage() throws Exception {
		Path folder = Files.createTempDirectory("site");
		// The version is followed by one description line and three blanks.
		Files.write(folder.resolve("version-mc1.8.txt"), Arrays.asList("2.1.4", "Nothing new.", "", "", ""));
		Files.write(folder.resolve("patrons.txt"), Arrays.asList("Someone", "Player"));
		HttpsServer site = DownloadSite.start(folder.toFile());
		// Turning the animation off makes each teleport finish within the one tick that the loop
		// gives it.
		load("B:\"Teleport Animation\"=false");
		site.stop(0);
		Game.tick(3);
		assertEquals(Collections.emptyList(), chat());
		activate(HOME, "Home");
		Game.giveXp(1000);
		// PortalTest runs the same twenty teleports for a player who is not on the list and
		// expects the request, so its absence here comes from the list.
		for (int i = 0; i < 20; i++) teleport("Home", 1);
		assertEquals(20, Collections.frequency(chat(), "TELEPORT [Home] COMPLETED"));
		assertFalse(chat().contains("and to enjoy further 'Patreon' features. THANK YOU ;-)"));
	}
}
