// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType{
	
	ZOMBIE, SKELETON, CREEPER, PIG, PLAYER;
	
	//The name config.yml lists the mob under, e.g. Zombie
	public String getName(){
		return name().charAt(0) + name().substring(1).toLowerCase();
	}

}
