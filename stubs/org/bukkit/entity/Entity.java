// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

public interface Entity{
	
	UUID getUniqueId();

}
