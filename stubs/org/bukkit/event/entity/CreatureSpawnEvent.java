// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent{
	
	private final LivingEntity entity;
	private final SpawnReason reason;
	
	public CreatureSpawnEvent(LivingEntity entity, SpawnReason reason){
		this.entity = entity;
		this.reason = reason;
	}
	
	public LivingEntity getEntity(){
		return entity;
	}
	
	public SpawnReason getSpawnReason(){
		return reason;
	}
	
	/**
	 * Only three of Bukkit's spawn reasons.
	 */
	public enum SpawnReason{
		NATURAL, SPAWNER, SPAWNER_EGG
	}

}
