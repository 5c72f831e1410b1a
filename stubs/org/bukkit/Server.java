// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * Only three of Bukkit's Server methods.
 */
public interface Server{
	
	PluginManager getPluginManager();
	
	ServicesManager getServicesManager();
	
	ConsoleCommandSender getConsoleSender();

}
