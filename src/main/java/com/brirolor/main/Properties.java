/*
 * Mod id, version and display name, shared by registration and the version check.
 */
package com.brirolor.main;

public class Properties {
	
	public static final String modid = "brirolor";
	public static final String version = "2.1.4";
	public static final String name = "Portal Gates 2";
}
