// Stand-in for the Vault API, which no registry here serves.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy{
	
	EconomyResponse depositPlayer(OfflinePlayer player, double amount);
	
	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);
	
	double getBalance(OfflinePlayer player);

}
