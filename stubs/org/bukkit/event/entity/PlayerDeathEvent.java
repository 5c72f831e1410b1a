// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityDeathEvent{
	
	/**
	 * Takes only the player, unlike Bukkit's constructor.
	 */
	public PlayerDeathEvent(Player player){
		super(player, EntityType.PLAYER);
	}
	
	public Player getEntity(){
		return (Player) super.getEntity();
	}

}
