package me.alneria.listeners;

import me.alneria.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class MobSpawn implements Listener{
	
	/**
	 * Tags spawner or egg creatures by UUID when the matching config switch is on, so MobKill
	 * skips them. The contains check keeps each UUID in the list once.
	 */
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent e){
		
		//Check to see if the mob was spawned by a spawner
		if(e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER &&
				//Checks to see if we should disable spawner money
				Main.plugin.getConfig().getBoolean("Monster Spawners Disabled")){
			//Checks to see if the entity is contained within our list
			if(!Main.plugin.spawnerList.contains(e.getEntity().getUniqueId())){
				//If they're not, then add them
				Main.plugin.spawnerList.add(e.getEntity().getUniqueId());
			}
		//Check to see if the mob was spawned by an egg
		}else if(e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER_EGG &&
				//Checks to see if we should disable eggs money
				Main.plugin.getConfig().getBoolean("Monster Eggs Disabled")){
			//Checks to see if the entity is contained within our list
			if(!Main.plugin.spawnerList.contains(e.getEntity().getUniqueId())){
				//If they're not, then add them
				Main.plugin.spawnerList.add(e.getEntity().getUniqueId());
			}
		}
		
	}
	
	/**
	 * Untags on death so the list does not keep the UUIDs of dead mobs. Players are never tagged,
	 * so they are skipped.
	 */
	@EventHandler
	public void onCreatureDeath(EntityDeathEvent e){
		
		//Removes the entity from our list if they are no longer alive
		if(e.getEntity() instanceof Player){
			return;
		}
		if(Main.plugin.spawnerList.contains(e.getEntity().getUniqueId())){
			Main.plugin.spawnerList.remove(e.getEntity().getUniqueId());
		}
		
		
	}

}
