package me.alneria.commands;

import me.alneria.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AlneRia implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		//Checks to see if the sender has the permission alneria.reload
		if(!sender.hasPermission("alneria.reload")){
			sender.sendMessage(ChatColor.RED + "You do not have permission to do that.");
			return true;
		}
		
		//Reload is the only subcommand, so anything else gets the usage
		if(args.length != 1 || !args[0].equalsIgnoreCase("reload")){
			sender.sendMessage("Usage: /alneria reload");
			return true;
		}
		
		//Reads config.yml again so edits apply without a restart
		Main.plugin.reloadConfig();
		sender.sendMessage("AlneRia config reloaded.");
		
		return true;
		
	}

}
