// Stand-in for the Bukkit API.
package org.bukkit.command;

public class PluginCommand extends Command{
	
	private CommandExecutor executor;
	
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
	
	//Hands the command to the executor the plug-in set
	public boolean execute(CommandSender sender, String label, String[] args){
		return executor.onCommand(sender, this, label, args);
	}

}
