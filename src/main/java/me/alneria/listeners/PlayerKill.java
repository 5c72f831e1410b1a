package me.alneria.listeners;

import java.text.NumberFormat;

import me.alneria.Main;
import me.alneria.Util;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerKill implements Listener{
	
	/**
	 * Needs a player killer with alneria.playerkill. The modes are checked in the order Kill,
	 * Steal, Fine, Percentage, and only the first enabled one runs, so setting several true
	 * applies just the first.
	 */
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		
		//Nothing can be paid or taken without an economy
		if(Main.plugin.econ == null){
			return;
		}
		
		//Checks to see if the killer is a player
		if(!(e.getEntity().getKiller() instanceof Player)){
			return;
		}
		
		Player killer = e.getEntity().getKiller();
		Player killed = e.getEntity().getPlayer();
		
		//Checks to see if the killer has the permission alneria.playerkill
		if(!killer.hasPermission("alneria.playerkill")){
			return;
		}
		
		if(Main.plugin.getConfig().getBoolean("Cash.Players.Kill.Give money to players when they kill other players")){
			playerKill(killer, killed);
		//Checks to see if we should allow players to steal money from other players
		}else if(Main.plugin.getConfig().getBoolean("Cash.Players.Steal.Let players steal money from others by killing them")){
			playerSteal(killer, killed);
		//Checks to see if the killer should pay a fee for killing other players
		}else if(Main.plugin.getConfig().getBoolean("Cash.Players.Fine.Give a fine to players who kill other players")){
			playerFine(killer, killed);
		//Checks to see if the killer should take a cut of the victims money instead of a static amount
		}else if(Main.plugin.getConfig().getBoolean("Cash.Players.Percentage.Kill players for a percentage of their money")){
			playerPercentage(killer, killed);
		//Informs the console as to why the plugin isn't working as it should be
		}else{
			// Reached only when all four mode switches are false.
			Main.plugin.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Only select one way players can get money by killing other players.");
		}
		
		
	}
	
	/**
	 * Only the killer gains money; the victim's balance is untouched.
	 */
	private void playerKill(Player killer, Player killed){
		
		//Amount of money to be given
		double amount = Util.getMoneyAmount(Main.plugin.getConfig().getString("Cash.Players.Kill.Amount"));
		//Deposit money into the account of the player using vault
		Main.plugin.econ.depositPlayer(killer, amount);
		
		if(!Main.plugin.getConfig().getBoolean("Messages.Enabled")){
			return;
		}
		
		//Check to see if the message exists
		if(Main.plugin.getConfig().getString("Messages.Player kill player") != null){
			// Both players are shown the same amount text, so each sees the value that was
			// deposited.
			killer.sendMessage(Util.getMessage(Main.plugin.getConfig().getString("Messages.Player kill player"), amount + "", killer, killed));
		}
		if(Main.plugin.getConfig().getString("Messages.Player killed by player") != null){
			killed.sendMessage(Util.getMessage(Main.plugin.getConfig().getString("Messages.Player killed by player"), amount + "", killer, killed));
		}
		
	}
	
	/**
	 * A range is rolled once into amount, so the killer gains exactly what the victim loses.
	 */
	private void playerSteal(Player killer, Player killed){
		
		//Amount of money to be taken, no more than the victim has
		double amount = Math.min(Util.getMoneyAmount(Main.plugin.getConfig().getString("Cash.Players.Steal.How much can they take")), Math.max(0, Main.plugin.econ.getBalance(killed)));
		//Deposit amount money into the killers account through vault
		Main.plugin.econ.depositPlayer(killer, amount);
		//Take/withdraw amount money from the victims account
		Main.plugin.econ.withdrawPlayer(killed, amount);
		
		if(!Main.plugin.getConfig().getBoolean("Messages.Enabled")){
			return;
		}
		
		//Check to see if the message exists
		if(Main.plugin.getConfig().getString("Messages.Player kill player") != null){
			killer.sendMessage(Util.getMessage(Main.plugin.getConfig().getString("Messages.Player kill player"), amount + "", killer, killed));
		}
		if(Main.plugin.getConfig().getString("Messages.Player killed by player") != null){
			killed.sendMessage(Util.getMessage(Main.plugin.getConfig().getString("Messages.Player killed by player"), amount + "", killer, killed));
		}
		
	}
	
	/**
	 * Only the killer is charged and messaged; the victim gets no message.
	 */
	private void playerFine(Player killer, Player killed){
		
		//Amount of money to taken
		double amount = Util.getMoneyAmount(Main.plugin.getConfig().getString("Cash.Players.Fine.Fine amount"));
		//Take the fine from the killers account
		Main.plugin.econ.withdrawPlayer(killer, amount);
		
		if(!Main.plugin.getConfig().getBoolean("Messages.Enabled")){
			return;
		}
		
		//Check to see if the message exists
		if(Main.plugin.getConfig().getString("Messages.Player fined") != null){
			killer.sendMessage(Util.getMessage(Main.plugin.getConfig().getString("Messages.Player fined"), amount + "", killer, killed));
		}
		
	}
	
	private void playerPercentage(Player killer, Player killed){
		
		//Convert the percentage into something usable
		double percentage = Double.parseDouble(Main.plugin.getConfig().getString("Cash.Players.Percentage.What percentage of the victims money should the killer take")) / 100;
		
		//Get how much money the player currently has
		double money = Main.plugin.econ.getBalance(killed);
		
		//Multiply the balance of the player by the percentage amount
		money *= percentage;
		
		NumberFormat.getCurrencyInstance().format(money);
		
		// E.g. a victim balance of 200 at 0.25 gives 50, which is deposited to the killer and
		// withdrawn from the victim.
		Main.plugin.econ.depositPlayer(killer, money);
		Main.plugin.econ.withdrawPlayer(killed, money);
		
		if(!Main.plugin.getConfig().getBoolean("Messages.Enabled")){
			return;
		}
		
		if(Main.plugin.getConfig().getString("Messages.Player kill player") != null){
			killer.sendMessage(Util.getMessage(Main.plugin.getConfig().getString("Messages.Player kill player"), money + "", killer, killed));
		}
		if(Main.plugin.getConfig().getString("Messages.Player killed by player") != null){
			killed.sendMessage(Util.getMessage(Main.plugin.getConfig().getString("Messages.Player killed by player"), money + "", killer, killed));
		}
		
	}

}
