package me.alneria.listeners;

import me.alneria.Main;
import me.alneria.Util;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class MobKill implements Listener{
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e){
		
		//Nothing can be paid or taken without an economy
		if(Main.plugin.econ == null){
			return;
		}
		
		//Check to see if we're allowed to give money for spawners
		if(Main.plugin.spawnerList.contains(e.getEntity().getUniqueId())){
			return;
		}
		
		//Check to see if the killer was a player
		if(!(e.getEntity().getKiller() instanceof Player)){
			return;
		}
		
		Player p = e.getEntity().getKiller();
		
		if(!p.hasPermission("alneria.monsterkill")){
			return;
		}
		
		//Looks through every entity type for one with a configured amount
		for(EntityType et : EntityType.values()){
			//Checks to see if the entity is present in the config file
			if(Main.plugin.getConfig().getString("Cash.Mobs." + et.getName()) != null){
				//Checks to see if the entity died was a mob that has valid configs
				if(!e.getEntityType().equals(et)){
					continue;
				}
				//Gets the amount of money to be given/taken from the player
				double cash = Util.getMoneyAmount(Main.plugin.getConfig().getString("Cash.Mobs." + et.getName()));
				//Gives the player amount money
				Main.plugin.econ.depositPlayer(p, cash);
				//Breaks the statement if messages are disabled
				if(!Main.plugin.getConfig().getBoolean("Messages.Enabled")){
					return;
				}
				//Sends the message to the player
				p.sendMessage(Util.getMessage(Main.plugin.getConfig().getString("Messages.Player kill mob"), cash + "", et));
				return;
			}
		}
		
		
	}

}
