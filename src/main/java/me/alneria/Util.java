package me.alneria;

import java.text.NumberFormat;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Util {
	
	/**
	 * Null gives 0. A "#-#" value gives a uniform random amount from low up to high, e.g. "5-15"
	 * with nextDouble 0.5 gives 10. Anything else must parse as a plain number or a
	 * NumberFormatException is thrown.
	 */
	public static double getMoneyAmount(String path){
		
		if(path != null){
			//If the path specifies a random amount (#-#) then use this
			if(path.matches(".*[^Ee]-.*")){
				//nextDouble gives a value from 0 up to 1 (So 0%-100% pretty much)
				Random rand = new Random();
				//Split the path so we know the numbers before and after the "-"
				String[] split = path.split("(?<=[^Ee])-");
				//Lowest and highest number to generate is set
				double lowest = Double.parseDouble(split[0]);
				double highest =  Double.parseDouble(split[1]);
				//We then generate the random number by doing the following
				return (highest - lowest) * rand.nextDouble() + lowest;
			//Else just return what value the "path" should be
			}else{
				return Double.valueOf(path);
			}
		}else{
			return 0;
		}
		
	}
	
	/**
	 * The money text is parsed again through getMoneyAmount, so callers pass the amount already
	 * paid; a range string here would be rolled again.
	 */
	public static String getMessage(String message, String money, Player killer, Player killed){
		
		double cash = getMoneyAmount(money);
		
		message = message.replace("%killer%", killer.getName());
		message = message.replace("%player%", killed.getName());
		// Uses the currency format of the JVM's default locale.
		message = message.replace("%money%", NumberFormat.getCurrencyInstance().format(cash));
		
		//Replaces & so the messages seem colored	
		message = ChatColor.translateAlternateColorCodes('&', message);
		
		return message;
		
	}
	
	public static String getMessage(String message, String money, EntityType et){
		
		double amount = getMoneyAmount(money);
		
		//Replaces the mob placeholder instead of the player ones
		message = message.replace("%mob%", et.getName());
		message = message.replace("%money%", NumberFormat.getCurrencyInstance().format(amount));
		
		message = ChatColor.translateAlternateColorCodes('&', message);
		
		return message;
		
	}

}
