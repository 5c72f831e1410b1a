// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration implements Configuration{
	
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private final FileConfiguration defaults;
	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	
	public FileConfiguration(FileConfiguration defaults){
		this.defaults = defaults;
	}
	
	public FileConfigurationOptions options(){
		return options;
	}
	
	public Configuration getDefaults(){
		return defaults;
	}
	
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	/**
	 * Gives true only for a stored Boolean true; a missing path uses the defaults, but a stored
	 * non-boolean gives false, where Bukkit falls back to the default.
	 */
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
	
	//Walks the dot-separated path, falling back to the defaults when it is missing
	private Object get(String path){
		Object value = values;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}
	
	public void load(InputStream in){
		Map<String, Object> loaded = new Yaml().load(in);
		if(loaded != null){
			values = loaded;
		}
	}
	
	public String saveToString(){
		if(options.copyDefaults && defaults != null){
			copy(defaults.values, values);
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n\n";
		return header + new Yaml(dumper).dump(values);
	}
	
	//Copies in the keys that into lacks; the values it already has stay
	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> into){
		for(Map.Entry<String, Object> entry : from.entrySet()){
			Object had = into.putIfAbsent(entry.getKey(), entry.getValue());
			if(had instanceof Map && entry.getValue() instanceof Map){
				copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) had);
			}
		}
	}

}
