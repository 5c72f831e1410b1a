// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer{
	
	String getName();
	
	Player getPlayer();
	
	UUID getUniqueId();

}
