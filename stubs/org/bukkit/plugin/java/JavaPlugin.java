// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin{
	
	private Server server;
	private File configFile;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;
	
	//The server calls this before onEnable
	public final void init(Server server, File dataFolder, Map<String, PluginCommand> commands){
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		this.commands = commands;
	}
	
	public void onEnable(){
	}
	
	public Server getServer(){
		return server;
	}
	
	public PluginCommand getCommand(String name){
		return commands.get(name);
	}
	
	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}
	
	/**
	 * A write failure throws UncheckedIOException; Bukkit's saveConfig logs it instead.
	 */
	public void saveConfig(){
		try{
			configFile.getParentFile().mkdirs();
			Files.write(configFile.toPath(), getConfig().saveToString().getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	//Reads config.yml from the data folder over the defaults in the plug-in's own config.yml
	public void reloadConfig(){
		FileConfiguration defaults = new FileConfiguration(null){};
		defaults.load(getClass().getResourceAsStream("/config.yml"));
		config = new FileConfiguration(defaults){};
		if(!configFile.exists()){
			return;
		}
		// A read failure throws here; Bukkit logs it and keeps the empty config.
		try(InputStream in = Files.newInputStream(configFile.toPath())){
			config.load(in);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

}
