// Stand-in for a Minecraft server, which is not rebuilt here: it loads the plug-in from plugin.yml
// with a stand-in economy as Vault's, then plays the game's events from console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager{
	
	private final PrintStream out;
	private final Economy economy = new Bank();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Gamer> players = new HashMap<String, Gamer>();
	private final Map<Integer, Mob> mobs = new HashMap<Integer, Mob>();
	private int spawned;
	
	private final ConsoleCommandSender console = new ConsoleCommandSender(){
		public void sendMessage(String message){
			out.println(message);
		}
		public String getName(){
			return "CONSOLE";
		}
		public boolean hasPermission(String name){
			return true;
		}
	};
	
	//Loads and enables the plug-in from the plugin.yml on the class path
	public StandInServer(File pluginsFolder, PrintStream out) throws Exception{
		this.out = out;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()){
			commands.put(name.toString(), new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).newInstance();
		plugin.init(this, new File(pluginsFolder, description.get("name").toString()), commands);
		plugin.onEnable();
	}
	
	public static void main(String[] args) throws Exception{
		StandInServer server = new StandInServer(new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()){
			server.run(line);
		}
	}
	
	//Plays one console line; a wrong one is reported and the console goes on
	public void run(String line){
		String[] words = line.trim().split("\\s+");
		if(words[0].isEmpty()){
			return;
		}
		try{
			if(words[0].startsWith("/")){
				command(console, words, 0);
			}else if(words[0].equals("as")){
				command(player(words[1]), words, 2);
			}else if(words[0].equals("spawn")){
				Mob mob = new Mob(EntityType.valueOf(words[1].toUpperCase()));
				mobs.put(++spawned, mob);
				fire(new CreatureSpawnEvent(mob, words.length > 2 ? CreatureSpawnEvent.SpawnReason.valueOf(words[2].toUpperCase()) : CreatureSpawnEvent.SpawnReason.NATURAL));
				out.println(mob.type.getName() + " spawned with id " + spawned);
			}else if(words[0].equals("kill") && words[2].matches("\\d+")){
				Mob mob = mobs.remove(Integer.valueOf(words[2]));
				if(mob == null){
					throw new IllegalArgumentException("no mob with id " + words[2]);
				}
				mob.killer = player(words[1]);
				fire(new EntityDeathEvent(mob, mob.type));
			}else if(words[0].equals("kill")){
				Gamer killed = player(words[2]);
				killed.killer = player(words[1]);
				fire(new PlayerDeathEvent(killed));
			}else if(words[0].equals("perm")){
				player(words[1]).nodes.add(words[2]);
			}else if(words[0].equals("money")){
				if(words.length > 2){
					economy.depositPlayer(player(words[1]), Double.parseDouble(words[2]));
				}
				out.printf("%s has %.2f%n", words[1], economy.getBalance(player(words[1])));
			}else{
				throw new IllegalArgumentException("unknown line");
			}
		}catch(Exception e){
			out.println("Could not run '" + line + "': " + (e.getCause() == null ? e : e.getCause()));
		}
	}
	
	private void command(CommandSender sender, String[] words, int at){
		String label = words[at].substring(1);
		if(!commands.containsKey(label)){
			throw new IllegalArgumentException("unknown command");
		}
		commands.get(label).execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
	}
	
	private Gamer player(String name){
		return players.computeIfAbsent(name, Gamer::new);
	}
	
	//Hands the event to every handler that takes it, in the order the listeners were registered
	private void fire(Object event) throws Exception{
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				// getMethods finds only public methods, so a non-public handler is never called
				// here, while Bukkit also registers declared non-public ones. Within one listener
				// the order follows getMethods, which Java leaves unspecified, whereas Bukkit
				// orders handlers by priority.
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					// A handler that throws ends the loop, and the whole line is reported with the
					// cause; Bukkit logs the failure and goes on to the other handlers.
					method.invoke(listener, event);
				}
			}
		}
	}
	
	public void registerEvents(Listener listener, Plugin plugin){
		listeners.add(listener);
	}
	
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service){
		return service == Economy.class ? new RegisteredServiceProvider<T>(service.cast(economy)) : null;
	}
	
	public PluginManager getPluginManager(){
		return this;
	}
	
	public ServicesManager getServicesManager(){
		return this;
	}
	
	public ConsoleCommandSender getConsoleSender(){
		return console;
	}
	
	private static class Mob implements LivingEntity{
		
		final UUID id = UUID.randomUUID();
		final EntityType type;
		Player killer;
		
		Mob(EntityType type){
			this.type = type;
		}
		
		public UUID getUniqueId(){
			return id;
		}
		
		public Player getKiller(){
			return killer;
		}
	}
	
	private class Gamer extends Mob implements Player{
		
		final String name;
		final Set<String> nodes = new HashSet<String>();
		
		Gamer(String name){
			super(EntityType.PLAYER);
			this.name = name;
		}
		
		public String getName(){
			return name;
		}
		
		public Player getPlayer(){
			return this;
		}
		
		public void sendMessage(String message){
			out.println("[" + name + "] " + message);
		}
		
		/**
		 * Only nodes added by perm count: plugin.yml permission defaults and operator status are
		 * ignored, where Bukkit would apply them.
		 */
		public boolean hasPermission(String name){
			return nodes.contains(name);
		}
	}
	
	//Stand-in for an economy plug-in behind Vault: a balance per player, 0 at first, may go below 0
	private static class Bank implements Economy{
		
		private final Map<UUID, Double> balances = new HashMap<UUID, Double>();
		
		public EconomyResponse depositPlayer(OfflinePlayer player, double amount){
			balances.merge(player.getUniqueId(), amount, Double::sum);
			return new EconomyResponse();
		}
		
		public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount){
			return depositPlayer(player, -amount);
		}
		
		public double getBalance(OfflinePlayer player){
			return balances.getOrDefault(player.getUniqueId(), 0.0);
		}
	}

}
