// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

/**
 * Setters only; Bukkit also has the getters.
 */
public class FileConfigurationOptions{
	
	String header;
	boolean copyDefaults;
	
	public FileConfigurationOptions header(String value){
		header = value;
		return this;
	}
	
	public FileConfigurationOptions copyDefaults(boolean value){
		copyDefaults = value;
		return this;
	}

}
