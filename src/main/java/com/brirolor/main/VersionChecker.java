/*
 * Fetches a remote version file and a patrons list, and stores the results in static fields that
 * the getters return. run reads the version file first: line one is the latest version, lines two
 * to five are descriptions, and isLatestVersion is true only when line one equals
 * Properties.version. It then reads the patrons list and sets BriroLorMod.myPatron and isPatron
 * when a trimmed line equals the string from
 * Minecraft.func_71410_x().func_110432_I().func_111285_a(). Each failure prints a stack trace and
 * either sets BriroLorMod.unrecognisedSite or clears the patron flags.
 */
package com.brirolor.main;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import net.minecraft.client.Minecraft;

import org.apache.commons.io.IOUtils;

public class VersionChecker implements Runnable {

	/**
	 * Static, so every instance shares one result; the getters below are instance methods over
	 * these fields and return the defaults until run has finished.
	 */
	private static boolean isLatestVersion = false;
	private static String latestVersion = "";
	private static Object[] arrayFile;
	private static String descrVersion1 = "";	
	private static String descrVersion2 = "";	
	private static String descrVersion3 = "";	
	private static String descrVersion4 = "";	
	
	private static boolean isPatron = false;	
	private static Object[] arrayPatrons;

	@Override
	public void run() {

	    InputStream in = null;
	    try {
	        in = new URL("https://downloads.example/version-mc1.8.txt").openStream();
	    } catch (MalformedURLException e) {
			e.printStackTrace();
			BriroLorMod.unrecognisedSite = true;
		} catch (IOException e) {
	        e.printStackTrace();
	        BriroLorMod.unrecognisedSite = true;
	    }

	    // Skipped when the open failed, which leaves latestVersion empty so the comparison below
	    // yields false.
	    if (in != null) try {
	        
	        arrayFile = IOUtils.readLines(in).toArray();  
	        
	        latestVersion = arrayFile[0].toString();
	        descrVersion1 = arrayFile[1].toString();
	        descrVersion2 = arrayFile[2].toString();
	        descrVersion3 = arrayFile[3].toString();
	        descrVersion4 = arrayFile[4].toString();
	    } catch (IOException e) {
	        e.printStackTrace();	
	        BriroLorMod.unrecognisedSite = true;
	    } finally {
	        // Commons IO closeQuietly also accepts a null stream.
	        IOUtils.closeQuietly(in);
	    }
		
	    isLatestVersion = Properties.version.equals(latestVersion);

	    InputStream patronsStream = null;
	    
	    try {
	    	patronsStream = new URL("https://downloads.example/patrons.txt").openStream();
	    } catch (MalformedURLException e) {
			e.printStackTrace();
	        BriroLorMod.myPatron = false;
	        isPatron = false;
		} catch (IOException e) {
	        e.printStackTrace();
	        BriroLorMod.myPatron = false;
	        isPatron = false;
	    }

	    try {
	        System.out.println("User = " +   Minecraft.func_71410_x().func_110432_I().func_111285_a());
	       
	        // When the open failed, arrayPatrons keeps any earlier value (null on the first run),
	        // and with null the loop is skipped.
	        if (patronsStream != null) arrayPatrons = IOUtils.readLines(patronsStream).toArray();

	        if (arrayPatrons != null ) for(int i = 0; i < arrayPatrons.length; i++) {
	        		String patron = new String(arrayPatrons[i].toString()).trim();
	        		System.out.println("patron = " +   patron);
	        		// The first match sets both flags and stops the scan; with no match the flags
	        		// stay as they were.
	        		if (patron.equals(Minecraft.func_71410_x().func_110432_I().func_111285_a())){
	        			System.out.println("myPatron = " +  BriroLorMod.myPatron);
	        			BriroLorMod.myPatron = true;
	        			isPatron = true;
	        			break;
	        		}
	        }
	        
	    } catch (IOException e) {
	        e.printStackTrace();
	        isPatron = false;
	    } finally {
	        IOUtils.closeQuietly(patronsStream);
	    }
	    
	}

	public boolean isLatestVersion() {
		return isLatestVersion;
	}

	public String getLatestVersion() {
		return latestVersion;
	}
	
	public String getDescrVersion1() {
		return descrVersion1;
	}
	
	public String getDescrVersion2() {
		return descrVersion2;
	}
	
	public String getDescrVersion3() {
		return descrVersion3;
	}
	
	public String getDescrVersion4() {
		return descrVersion4;
	}

	public boolean isPatron() {
		return isPatron;
	}
	 
}
