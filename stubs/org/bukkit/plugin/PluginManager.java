// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager{
	
	void registerEvents(Listener listener, Plugin plugin);

}
