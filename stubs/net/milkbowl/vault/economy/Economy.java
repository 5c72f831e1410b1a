// Stand-in for the Vault API.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/**
 * Declares only three of Vault's Economy methods.
 */
public interface Economy{
	
	EconomyResponse depositPlayer(OfflinePlayer player, double amount);
	
	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);
	
	double getBalance(OfflinePlayer player);

}
