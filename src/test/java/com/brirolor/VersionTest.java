/*
 * Starts the site from the folder in the site system property, loads the mod and runs three ticks
 * before stopping the site. Chat must then hold exactly the version line and its three description
 * lines, in order.
 */
package com.brirolor;

import static com.brirolor.Play.*;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import standin.DownloadSite;
import standin.Game;

/**
 * The version check against the download site, which serves a newer version.
 */
public class VersionTest
{
	@Test
	public void aNewerVersionIsToldOnceWithItsDescriptionLines() throws Exception {
		HttpsServer site = DownloadSite.start(new File(System.getProperty("site")));
		load();
		Game.tick(3);
		site.stop(0);
		assertEquals(Arrays.asList("[Portal Gates 2] available new version: 2.2.0", "Patrons now get a thank-you note in chat.", "Update notice shows what is new.", "Small fixes."), chat());
	}
}
