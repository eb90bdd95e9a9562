/*
 * Shared string constants: a documentation base address and a preference key name.
 */
package com.prirovex.mahandroidupdater.tools;

public class Constants {
	
	public static final String MAH_UPD_GITHUB_LINK = "https://updater-docs.example/MAHAndroidUpdater/";	
	
	public static final String MAH_UPD_PROGRAM_INFO = "mah_upd_prg_info";

}
