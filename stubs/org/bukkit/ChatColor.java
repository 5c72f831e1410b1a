// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor{
	
	RED;
	
	public String toString(){
		return "\u00A7c";
	}
	
	//Turns the given character into the colour sign wherever a colour or format code follows it
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		return textToTranslate.replaceAll(Pattern.quote(altColorChar + "") + "(?=[0-9A-Fa-fK-Ok-oRr])", "\u00A7");
	}

}
