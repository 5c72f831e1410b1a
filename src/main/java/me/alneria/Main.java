package me.alneria;

import java.util.HashSet;
import java.util.UUID;

import me.alneria.commands.AlneRia;
import me.alneria.listeners.MobKill;
import me.alneria.listeners.MobSpawn;
import me.alneria.listeners.PlayerKill;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	//Plugin instance
	public static Main plugin;
	//Vault's economy, null if no provider is registered
	public Economy econ;
	
	//Set that is used so we can keep track of whether or not the mobs should give out money
	public HashSet<UUID> spawnerList = new HashSet<UUID>();
	
	public void onEnable(){
		
		// Set first, because listeners and the command reach the plugin only through this static
		// field.
		plugin = this;
		
		setupConfig();
		
		registerListeners();
		
		registerCommands();
		
		setupEconomy();
		
	}
	
	private void registerListeners(){
		PluginManager pm = getServer().getPluginManager();
		
		// MobKill is registered before MobSpawn, both at default priority, so MobKill reads
		// spawnerList before MobSpawn's death handler removes the UUID.
		pm.registerEvents(new PlayerKill(), this);
		pm.registerEvents(new MobKill(), this);
		pm.registerEvents(new MobSpawn(), this);
		
	}
	
	private void registerCommands(){
		
		getCommand("alneria").setExecutor(new AlneRia());
		
	}
	
	private void setupEconomy(){
		// The provider is looked up once here; econ stays null if none is registered at this
		// point.
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	    econ = rsp == null ? null : rsp.getProvider();
	    
	}
	
	private void setupConfig(){
		
		//Header for the config file
		getConfig().options().header("PLEASE READ\n"
				+ "Do NOT delete the singular quotes\n"
				+ "Random numbers range should be in this format: #-#\n"
				+ "You can choose which mobs give random or give constant."  );
		
		//Default configs for the plugin
		getConfig().getDefaults();
		// Copies the default values into the loaded config so saveConfig writes out any keys that
		// are missing.
		getConfig().options().copyDefaults(true);
		
		saveConfig();
		
		
	}
	
	

}
