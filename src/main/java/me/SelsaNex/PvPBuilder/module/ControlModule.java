/*
 * Sets the plugin up at startup and builds configured structures next to a player. run registers
 * the command and listeners, reloads the Config and Chests files, and starts the update tasks. Its
 * updateTask loads each "blocks" entry into PvPBuilder.blocks (hand item to name) and
 * PvPBuilder.itemArray (name to item list), which setBlock later reads, so that loading must
 * happen before any calculateBlocks call. calculateBlocks rotates each entry's offsets by the
 * player's facing, then places, delays, removes and orients blocks and dispatches configured
 * commands through PvPBuilder.sender. A matching permission group also gets timed commands for
 * players inside a rotated box.
 */
package me.SelsaNex.PvPBuilder.module;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.commands.PvPBuilder_Command;
import me.SelsaNex.PvPBuilder.events.BlockBreak;
import me.SelsaNex.PvPBuilder.events.BlockPlace;
import me.SelsaNex.PvPBuilder.events.EntityDamageByEntity;
import me.SelsaNex.PvPBuilder.events.InventoryClick;
import me.SelsaNex.PvPBuilder.events.InventoryClose;
import me.SelsaNex.PvPBuilder.events.PlayerDeath;
import me.SelsaNex.PvPBuilder.files.Chests;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.gui.CreateChest;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Ladder;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Stairs;

public class ControlModule {

	/**
	 * Single shared instance; the class keeps no other fields, and the loaded data lives in
	 * PvPBuilder's static fields.
	 */
	private static final ControlModule call = new ControlModule();

	public static ControlModule call() {
		return call;
	}

	public void run() {
		// The update-check flag is read before Config.reload runs below, so it comes from whatever
		// Config held at that moment.
		if (Config.call.getBoolean("update-check")) {
			update();
		}
		registerCommands();
		registerEvents();
		Config.reload();
		// Both files are reloaded before updateTask, so the block entries are read from the
		// freshly loaded config.
		Chests.reload();
		updateTask();
		CreateChest.call().updateTask();
		registerWand();
		// The iron golem task is started only when its own flag is set; the other tasks always
		// start.
		if (Config.call.getBoolean("update-task.iron_golem.use")) {
			IronGolemModule.call().updateTask();
		}
		PvPBuilder.call.info("========================================");
    }
	
	private void registerCommands() {
		PvPBuilder.call.getCommand("pvpbuilder").setExecutor(new PvPBuilder_Command());
	}
	
	private void registerEvents() {
		// Six listeners are registered, all owned by the plugin instance PvPBuilder.call.
		PvPBuilder.call.getServer().getPluginManager().registerEvents(new BlockPlace(), PvPBuilder.call);
		PvPBuilder.call.getServer().getPluginManager().registerEvents(new BlockBreak(), PvPBuilder.call);
		PvPBuilder.call.getServer().getPluginManager().registerEvents(new EntityDamageByEntity(), PvPBuilder.call);
		PvPBuilder.call.getServer().getPluginManager().registerEvents(new PlayerDeath(), PvPBuilder.call);
		PvPBuilder.call.getServer().getPluginManager().registerEvents(new InventoryClose(), PvPBuilder.call);
		PvPBuilder.call.getServer().getPluginManager().registerEvents(new InventoryClick(), PvPBuilder.call);
	}
	
	private void update() {
		// The check runs off the main thread, 50 ticks after scheduling (about 2.5 seconds at 20
		// ticks per second). The task only writes log lines.
		PvPBuilder.call.getServer().getScheduler().
		runTaskLaterAsynchronously(PvPBuilder.call, new Runnable() {
		public void run() {
		try {
			PvPBuilder.call.info("Checking for an update...");
		    URL url = new URL("https://plugin-updates.example/public/PvPBuilder/version.txt");
		    URLConnection urlConnection = url.openConnection();
		    // A browser-style User-Agent header is sent with the request.
		    urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11");
		    urlConnection.connect();
		    String input;
		    try (BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
		        // Each response line is compared on its own, case-insensitively, with the version
		        // in the plugin description. A response with several lines logs one message per
		        // line, and an empty response logs nothing.
		        while ((input = reader.readLine()) != null) {
		            if (PvPBuilder.call.getDescription().getVersion().equalsIgnoreCase(input)) {
		        	    PvPBuilder.call.info("You are using the latest version of PvPBuilder (" + PvPBuilder.call.getDescription().getVersion() + ")");
		            }
	        	    else {
	        		    PvPBuilder.call.warning("Version: " + input + " has been released! you are currently using version: " + PvPBuilder.call.getDescription().getVersion());
		            }
		        }
		    }
		  }
		  catch(IOException e)
		  {
				// Any IOException, including a MalformedURLException from the URL constructor,
				// ends in this single log line.
				PvPBuilder.call.severe("Error when checking for a new update!");
		  }
		}
		}, 50);
	}
	
	private void registerWand() {
		// The wand's base item comes from the wand.hand section. Its name and each lore line then
		// have '&' colour codes translated, and the result replaces PvPBuilder.wand.
		ItemStack itemStack = ItemStack.deserialize(Config.call.getConfigurationSection("wand.hand").getValues(false));
		ItemMeta itemMeta = itemStack.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Config.call.getString("wand.name")));
		ArrayList<String> lores = new ArrayList<String>();
		for(String lore : Config.call.getStringList("wand.lores")) {
			lores.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		itemMeta.setLore(lores);
		itemStack.setItemMeta(itemMeta);
		PvPBuilder.wand = itemStack;
	}
	
	private String getOptions(String name, int current) {
		// Builds a path such as blocks.<name>.list.3.options. If that entry has no options, this
		// returns null and the caller's split call fails.
		return Config.call.getString("blocks." + name + ".list." + current + ".options");
	}
	
	@SuppressWarnings("unchecked")
	private void updateTask() {
		// With no "blocks" section, or an empty one, nothing is loaded and only the log line is
		// written.
		if (Config.call.contains("blocks") && !Config.call.getConfigurationSection("blocks").getKeys(false).isEmpty()) {
			for (String name : Config.call.getConfigurationSection("blocks").getKeys(false)) {
				// The map key is the deserialized hand item, so finding a structure later depends
				// on the held item matching it.
				PvPBuilder.blocks.put(ItemStack.deserialize(Config.call.getConfigurationSection("blocks." + name + ".hand").getValues(false)), name);
				addItemStacks(name);
				PvPBuilder.call.info(name + " has ( " + Config.call.getConfigurationSection("blocks." + name + ".list").getKeys(false).size() + " ) blocks");
			}
		} else {
			PvPBuilder.call.info("Blocks is empty, ignoring it");
		}
	}
	
	public void addItemStacks(String name) {
		// Items for a name are loaded only once. A later call for a name already present keeps its
		// old list even if the config changed.
		if (!PvPBuilder.itemArray.containsKey(name)) {
			ArrayList<ItemStack> items = new ArrayList<ItemStack>();
			// The list follows the key order of the "list" section, and setBlock reads index
			// current - 1. Entries are therefore expected to be keyed 1, 2, 3 … in order.
			for (String number : Config.call.getConfigurationSection("blocks." + name + ".list").getKeys(false)) {
				items.add(ItemStack.deserialize(Config.call.getConfigurationSection("blocks." + name + ".list." + number + ".array").getValues(false)));
			}
			PvPBuilder.itemArray.put(name, items);
		}
	}

	@SuppressWarnings("deprecation")
	public void calculateBlocks(Player player, Location location, String name) {
		int blockx = location.getBlockX();
		int blocky = location.getBlockY();
		int blockz = location.getBlockZ();
		World world = location.getWorld();
		
		String direction = getDirection(player);
		String[] splitStart = null;
		String[] splitEnd = null;
		String currentGroup = null;
		
    	if (Config.call.contains("blocks." + name + ".area")) {
	    	// The area will only work if you have permission
	    	for (String group : Config.call.getConfigurationSection("blocks." + name + ".area.groups").getKeys(false)) {
	    		// Groups are tried in config key order and the first permitted one is kept. For a
	    		// player holding several permissions, that order decides which group applies.
	    		if (player.hasPermission(Config.call.getString("blocks." + name + ".area.groups." + group + ".permission"))){
	    			currentGroup = group;
	    			break;
	    		}
	    	}
	    	// Only when a permitted group was found are the start and end points read
    		if (currentGroup != null) {
    			// area.start and area.end are list entry numbers, not coordinates. Their options
    			// strings supply the box corners through the same offset fields as blocks do.
    			splitStart = getOptions(name, Config.call.getInt("blocks." + name + ".area.start")).split(" ");
	    		splitEnd = getOptions(name, Config.call.getInt("blocks." + name + ".area.end")).split(" ");
    		}
    		
		}
		// split[0] - split[3] is the distance forward, split[1] - split[4] is up, and split[2] -
		// split[5] is to the right. For north, forward is -z and right is +x. Example: options "2
		// 1 0 0 0 0" at anchor (10,64,10) give (10,65,8).
		if (direction.equalsIgnoreCase("N")) {
			// Entries 1 through size are visited. The size is recomputed on each pass, and a
			// missing number between them would make getOptions return null.
			for (int i = 1; i <= Config.call.getConfigurationSection("blocks." + name + ".list").getKeys(false).size(); i++) {
				String[] split = getOptions(name, i).split(" ");
				setLocation(
						new Location(world, blockx+Integer.valueOf(split[2])-Integer.valueOf(split[5]), blocky+Integer.valueOf(split[1])-Integer.valueOf(split[4]), blockz-Integer.valueOf(split[0])+Integer.valueOf(split[3])),
						split, "N", name, i, player);
			}
			// The area box is built only when a permitted group was found, and it uses the same
			// rotation as the blocks.
			if (splitStart != null) {
				areaCommands(player, name, currentGroup,
					new Location(world, blockx+Integer.valueOf(splitStart[2])-Integer.valueOf(splitStart[5]), blocky+Integer.valueOf(splitStart[1])-Integer.valueOf(splitStart[4]), blockz-Integer.valueOf(splitStart[0])+Integer.valueOf(splitStart[3])),
					new Location(world, blockx+Integer.valueOf(splitEnd[2])-Integer.valueOf(splitEnd[5]), blocky+Integer.valueOf(splitEnd[1])-Integer.valueOf(splitEnd[4]), blockz-Integer.valueOf(splitEnd[0])+Integer.valueOf(splitEnd[3])));
			}
		}
		else if (direction.equalsIgnoreCase("W")) {
			// West: forward is -x and right is -z. The same example options give (8,65,10).
			for (int i = 1; i <= Config.call.getConfigurationSection("blocks." + name + ".list").getKeys(false).size(); i++) {
				String[] split = getOptions(name, i).split(" ");
				setLocation(new Location(world, blockx-Integer.valueOf(split[0])+Integer.valueOf(split[3]), blocky+Integer.valueOf(split[1])-Integer.valueOf(split[4]), blockz-Integer.valueOf(split[2])+Integer.valueOf(split[5])),
					   		  split, "W", name, i, player);
		  }
		  if (splitStart != null) {
			  areaCommands(player, name, currentGroup,
					new Location(world, blockx-Integer.valueOf(splitStart[0])+Integer.valueOf(splitStart[3]), blocky+Integer.valueOf(splitStart[1])-Integer.valueOf(splitStart[4]), blockz-Integer.valueOf(splitStart[2])+Integer.valueOf(splitStart[5])),
				    new Location(world, blockx-Integer.valueOf(splitEnd[0])+Integer.valueOf(splitEnd[3]), blocky+Integer.valueOf(splitEnd[1])-Integer.valueOf(splitEnd[4]), blockz-Integer.valueOf(splitEnd[2])+Integer.valueOf(splitEnd[5])));
		  }
		}
		else if (direction.equalsIgnoreCase("S")) {
			// South: forward is +z and right is -x. The same example options give (10,65,12).
			for (int i = 1; i <= Config.call.getConfigurationSection("blocks." + name + ".list").getKeys(false).size(); i++) {
				String[] split = getOptions(name, i).split(" ");
				setLocation(new Location(world, blockx-Integer.valueOf(split[2])+Integer.valueOf(split[5]), blocky+Integer.valueOf(split[1])-Integer.valueOf(split[4]), blockz+Integer.valueOf(split[0])-Integer.valueOf(split[3])),
					   		  split, "S", name, i, player);
		  }
		  if (splitStart != null) {
			  areaCommands(player, name, currentGroup,
					new Location(world, blockx-Integer.valueOf(splitStart[2])+Integer.valueOf(splitStart[5]), blocky+Integer.valueOf(splitStart[1])-Integer.valueOf(splitStart[4]), blockz+Integer.valueOf(splitStart[0])-Integer.valueOf(splitStart[3])),
				    new Location(world, blockx-Integer.valueOf(splitEnd[2])+Integer.valueOf(splitEnd[5]), blocky+Integer.valueOf(splitEnd[1])-Integer.valueOf(splitEnd[4]), blockz+Integer.valueOf(splitEnd[0])-Integer.valueOf(splitEnd[3])));
		  }
		}
		else if (direction.equalsIgnoreCase("E")) {
			// East: forward is +x and right is +z. The same example options give (12,65,10).
			for (int i = 1; i <= Config.call.getConfigurationSection("blocks." + name + ".list").getKeys(false).size(); i++) {
				String[] split = getOptions(name, i).split(" ");
				setLocation(new Location(world, blockx+Integer.valueOf(split[0])-Integer.valueOf(split[3]), blocky+Integer.valueOf(split[1])-Integer.valueOf(split[4]), blockz+Integer.valueOf(split[2])-Integer.valueOf(split[5])),
					   		  split, "E", name, i, player);
		  }
		  if (splitStart != null) {
			  areaCommands(player, name, currentGroup,
					new Location(world, blockx+Integer.valueOf(splitStart[0])-Integer.valueOf(splitStart[3]), blocky+Integer.valueOf(splitStart[1])-Integer.valueOf(splitStart[4]), blockz+Integer.valueOf(splitStart[2])-Integer.valueOf(splitStart[5])),
				    new Location(world, blockx+Integer.valueOf(splitEnd[0])-Integer.valueOf(splitEnd[3]), blocky+Integer.valueOf(splitEnd[1])-Integer.valueOf(splitEnd[4]), blockz+Integer.valueOf(splitEnd[2])-Integer.valueOf(splitEnd[5])));
		  }
		}
	}
	
	@SuppressWarnings("deprecation")
	private void setLocation(Location location, String[] split, String direction, String name, int current, Player player) {
		// split[6] equal to "false" means the block is placed only into air; any other value
		// overwrites. split[7] is a delay in ticks, and a value above 0 defers the placement.
		if (split[6].equalsIgnoreCase("false")) {
			if (location.getBlock().getType().equals(Material.AIR)) {
				// The air test happens now, not when the delayed task runs, so a block placed
				// there during the delay is still overwritten.
				if (Integer.valueOf(split[7]) > 0) {
					schedule(location, split, direction, name, current, player);
				} else {
					setBlock(location.getBlock(), name, current, player);
					removeBlocks(split, location, name, current, player);
					setState(location, split, direction);
				}
			}
		} else {
			if (Integer.valueOf(split[7]) > 0) {
				schedule(location, split, direction, name, current, player);
			} else {	
				setBlock(location.getBlock(), name, current, player);
				removeBlocks(split, location, name, current, player);
				setState(location, split, direction);
			}
		}
	}	
	
	@SuppressWarnings("deprecation")
	private void setBlock(Block block, String name, int current, Player player) {
		// List numbers start at 1 while list indexes start at 0, so entry 1 reads index 0.
		ItemStack itemStack = PvPBuilder.itemArray.get(name).get(current - 1);
		block.setType(itemStack.getType());
		// The item's data is copied into the block state only if setType left the block with the
		// item's type. update(true) forces the state onto the block.
		if (block.getType() == itemStack.getType()) {
			BlockState state = block.getState();
			state.setData(itemStack.getData());
			state.update(true);
		}
    	if (Config.call.contains("blocks." + name + ".list." + current + ".commands")) {
    		// With random.commands set, that many commands are picked at random from the list
			if (!Config.call.contains("blocks." + name + ".list." + current + ".random.commands")) {
		    	for (String command : Config.call.getStringList("blocks." + name + ".list." + current + ".commands")) {
		    		dispatchCommands(player, command, block.getLocation());
		    	}
			} else {
				List<String> list = Config.call.getStringList("blocks." + name + ".list." + current + ".commands");
		    	// Each pick is independent, so the same command can run more than once. A count of
		    	// 3 always dispatches exactly three commands.
		    	for (int i = 0; i < Config.call.getInt("blocks." + name + ".list." + current + ".random.commands"); i++) {
		    		dispatchCommands(player, list.get(randomCommand(list)), block.getLocation());
		    	}
			}
		}
	}
	
	private void schedule(Location location, String[] split, String direction, String name, int current, Player player) {
		  // Runs on the main thread after split[7] ticks, doing the same three steps as an
		  // immediate placement but without a new air check.
		  Bukkit.getScheduler().scheduleSyncDelayedTask(PvPBuilder.call, new Runnable() {
			    public void run() {
			    	setBlock(location.getBlock(), name, current, player);
			    	removeBlocks(split, location, name, current, player);
			        setState(location, split, direction);
			    }
		  }, Long.valueOf(split[7]));
	}
	
	private void removeBlocks(String[] split, Location location, String name, int current, Player player) {
		// split[8] is a lifetime in ticks, counted from placement; 0 or less keeps the block. At
		// expiry the spot becomes air, whatever block is there by then.
		if (Integer.valueOf(split[8]) > 0) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(PvPBuilder.call, new Runnable() {
				public void run() {
					location.getBlock().setType(Material.AIR);
					if (Config.call.contains("blocks." + name + ".list." + current + ".remove-commands")) {
						// remove-commands follow the same all-or-random rule as the placement
						// commands.
						if (!Config.call.contains("blocks." + name + ".list." + current + ".random.remove-commands")) {
							for (String command : Config.call.getStringList("blocks." + name + ".list." + current + ".remove-commands")) {
								dispatchCommands(player, command, location);
							}
						} else {
							List<String> list = Config.call.getStringList("blocks." + name + ".list." + current + ".remove-commands");
							for (int i = 0; i < Config.call.getInt("blocks." + name + ".list." + current + ".random.remove-commands"); i++) {
								dispatchCommands(player, list.get(randomCommand(list)), location);
							}
						}
				    }
				}
			}, Long.valueOf(split[8]));
		}
	}
	
	private void dispatchCommands(Player player, String command, Location location) {
		// Placeholders are filled from the player's name and the block's world and coordinates,
		// and the command runs as PvPBuilder.sender.
		PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, command.replace("{pvpbuilder_player}", player.getName()).replace("{pvpbuilder_world}", location.getWorld().getName()).replace("{pvpbuilder_x}", String.valueOf(location.getBlockX())).replace("{pvpbuilder_y}", String.valueOf(location.getBlockY())).replace("{pvpbuilder_z}", String.valueOf(location.getBlockZ())));
	}
	
	private int randomCommand(List<String> list) {
		// nextInt needs a positive bound, so the command list must not be empty when random
		// selection is set.
		return new Random().nextInt(list.size());
	}

    /**
     * Reduces the player's yaw to one of four letters. Yaw is shifted by 90 degrees first. Java's
     * % keeps the sign, so negative results are wrapped into 0-360. For example, yaw 0 gives -90,
     * which becomes 270, which is "W". The eight 45-degree sectors collapse onto four letters, each
     * diagonal onto the letter before it, so N covers 337.5 through 67.5.
     */
    private String getDirection(Player player) {
        double yaw = (player.getLocation().getYaw() - 90) % 360;
        if (yaw < 0) {
            yaw += 360.0;
        }
        if (0 <= yaw && yaw < 22.5) {
            return "N";
        } else if (22.5 <= yaw && yaw < 67.5) {
            return "N";
        } else if (67.5 <= yaw && yaw < 112.5) {
            return "E";
        } else if (112.5 <= yaw && yaw < 157.5) {
            return "E";
        } else if (157.5 <= yaw && yaw < 202.5) {
            return "S";
        } else if (202.5 <= yaw && yaw < 247.5) {
            return "S";
        } else if (247.5 <= yaw && yaw < 292.5) {
            return "W";
        } else if (292.5 <= yaw && yaw < 337.5) {
            return "W";
        } else if (337.5 <= yaw && yaw < 360.0) {
            return "N";
        } else {
            return null;
        }
    }
    
    /**
     * split[9] chooses the facing relative to the player's direction: 1 is left, 2 is the same
     * way, 3 is opposite and 4 is right. For north, 1 gives WEST. Any other value leaves the block
     * as placed.
     */
    private void setState(Location location, String[] split, String direction) {
    
    	if (direction.equalsIgnoreCase("N")) {
    		if (Integer.valueOf(split[9]) == 1) {
        		setFace(location, BlockFace.WEST);
        	}
        	else if (Integer.valueOf(split[9]) == 2) {
        		setFace(location, BlockFace.NORTH);
        	}
        	else if (Integer.valueOf(split[9]) == 3) {
        		setFace(location, BlockFace.SOUTH);
        	}
        	else if (Integer.valueOf(split[9]) == 4) {
        		setFace(location, BlockFace.EAST);
        	}
    	}
    	else if (direction.equalsIgnoreCase("W")) {
    		if (Integer.valueOf(split[9]) == 1) {
        		setFace(location, BlockFace.SOUTH);
        	}
        	else if (Integer.valueOf(split[9]) == 2) {
        		setFace(location, BlockFace.WEST);
        	}
        	else if (Integer.valueOf(split[9]) == 3) {
        		setFace(location, BlockFace.EAST);
        	}
        	else if (Integer.valueOf(split[9]) == 4) {
        		setFace(location, BlockFace.NORTH);
        	}

    	}
    	else if (direction.equalsIgnoreCase("S")) {
    		if (Integer.valueOf(split[9]) == 1) {
        		setFace(location, BlockFace.EAST);
        	}
        	else if (Integer.valueOf(split[9]) == 2) {
        		setFace(location, BlockFace.SOUTH);
        	}
        	else if (Integer.valueOf(split[9]) == 3) {
        		setFace(location, BlockFace.NORTH);
        	}
        	else if (Integer.valueOf(split[9]) == 4) {
        		setFace(location, BlockFace.WEST);
        	}
    	}
    	else if (direction.equalsIgnoreCase("E")){
    		if (Integer.valueOf(split[9]) == 1) {
        		setFace(location, BlockFace.NORTH);
        	}
        	else if (Integer.valueOf(split[9]) == 2) {
        		setFace(location, BlockFace.EAST);
        	}
        	else if (Integer.valueOf(split[9]) == 3) {
        		setFace(location, BlockFace.WEST);
        	}
        	else if (Integer.valueOf(split[9]) == 4) {
        		setFace(location, BlockFace.SOUTH);
        	}
    	}
    }
    
    @SuppressWarnings("deprecation")
	private void setFace(Location location, BlockFace face) {
    	 BlockState state = location.getBlock().getState();
    	 MaterialData data = state.getData();
    	 // Only Stairs and Ladder data are turned, and all other blocks are left alone. Stairs are
    	 // written without force or physics, while ladders are forced and have physics applied.
    	 if (data instanceof Stairs) {
    		 Stairs stair = (Stairs)data;
    		 stair.setFacingDirection(face);
    		 state.setData(stair);
             state.update(false, false); // first argument is force, second is applyPhysics
    	 }
    	 else if (data instanceof Ladder) {
    		 Ladder ladder = (Ladder)data;
    		 ladder.setFacingDirection(face);
    		 state.setData(ladder);
    		 state.update(true, true);
    	 }
    }
    
    /**
     * Inclusive box test on block coordinates, with corners taken in either order. A location in
     * another world than start is outside.
     */
    public boolean isInLocation(Location block, Location start, Location end) {
    	    if (!block.getWorld().equals(start.getWorld())) {
    	        return false;
    	    }
    	    // Example: start (5,60,9) and end (2,64,3) give x 2–5, y 60–64 and z 3–9, so (5,64,3)
    	    // is inside. The world of end is never checked.
    	    int minX = Math.min(start.getBlockX(), end.getBlockX());
    	    int minY = Math.min(start.getBlockY(), end.getBlockY());
    	    int minZ = Math.min(start.getBlockZ(), end.getBlockZ());
    	    int maxX = Math.max(start.getBlockX(), end.getBlockX());
    	    int maxY = Math.max(start.getBlockY(), end.getBlockY());
    	    int maxZ = Math.max(start.getBlockZ(), end.getBlockZ());

    	    if (block.getBlockX() >= minX && block.getBlockX() <= maxX) {
	    	        if (block.getBlockY() >= minY && block.getBlockY() <= maxY) {
	    	            if (block.getBlockZ() >= minZ && block.getBlockZ() <= maxZ) {
	    	                return true;
	    	            }
	    	        } 
    	    } 
    	    return false;
    	    
    }
    
    public ItemStack getItemStack(ItemStack itemStack) {
		// Returns a copy holding one item, and the argument's amount is left unchanged.
		ItemStack newItemStack = new ItemStack(itemStack);
		newItemStack.setAmount(1);
		return newItemStack;
    }
    
    public boolean isInt(String s){
        try {
            // Accepts anything Integer.parseInt does, such as "-12". "1.5", "", null and
            // out-of-range values like "3000000000" all return false.
            Integer.parseInt(s);
            return true;
        } catch(NumberFormatException nfe) {
            return false;
        }
    }
    
    public boolean isFloat(String s) {
    	try {
    	    // Accepts forms such as "1.5", "3", "1e3" and "NaN". A null argument throws
    	    // NullPointerException, which this catch does not handle.
    	    Float.parseFloat(s);
    	    return true;
    	} catch (NumberFormatException e) {
    	    return false;
    	}
    	
    }
    
    private void areaCommands(Player player, String name, String group, Location start, Location end) {
    	// The repeating task first runs after area.delay ticks, then every group "time" ticks.
    	// Example: delay 20, time 40 and delay-disappear 190 run the commands at ticks 20, 60,
    	// 100, 140 and 180. At 190 the task is cancelled and commands-last runs once.
    	int id = PvPBuilder.call.getServer().getScheduler().scheduleSyncRepeatingTask(PvPBuilder.call, new Runnable() {
    		public void run() {
    			runCommandsArea(player, name, group, start, end, "blocks." + name + ".area.groups." + group + ".commands");
    		}
    	}, Config.call.getInt("blocks." + name + ".area.delay"), Config.call.getLong("blocks." + name + ".area.groups." + group + ".time"));
    	PvPBuilder.call.getServer().getScheduler().runTaskLater(PvPBuilder.call, new Runnable() {
    		public void run() {
    			PvPBuilder.call.getServer().getScheduler().cancelTask(id);
    			runCommandsArea(player, name, group, start, end, "blocks." + name + ".area.groups." + group + ".commands-last");
    		}
    	}, Config.call.getInt("blocks." + name + ".area.delay-disappear"));
    }
    
    private void runCommandsArea(Player player, String name, String group, Location start, Location end, String path) {
		// With all-players set, every online player inside the box gets the commands with their
		// own name and coordinates. Only the player and x/y/z placeholders are replaced here.
		if (Config.call.getBoolean("blocks." + name + ".area.groups." + group + ".all-players")) {
			for (Player online : PvPBuilder.call.getServer().getOnlinePlayers()) {
				Location onlineLoc = online.getLocation();
				if (isInLocation(onlineLoc, start, end)) {
				for (String command : Config.call.getStringList(path)) {
				PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, command.replace("{pvpbuilder_player}", online.getName()).replace("{pvpbuilder_x}", String.valueOf(onlineLoc.getBlockX())).replace("{pvpbuilder_y}", String.valueOf(onlineLoc.getBlockY())).replace("{pvpbuilder_z}", String.valueOf(onlineLoc.getBlockZ())));
				}
				}
			}
		} else {
			// The location is read on each run, so commands skip any run in which the player is
			// outside the box.
			Location playerLoc = player.getLocation();
			if (isInLocation(playerLoc, start, end)) {
			for (String command : Config.call.getStringList(path)) {
		    PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, command.replace("{pvpbuilder_player}", player.getName()).replace("{pvpbuilder_x}", String.valueOf(playerLoc.getBlockX())).replace("{pvpbuilder_y}", String.valueOf(playerLoc.getBlockY())).replace("{pvpbuilder_z}", String.valueOf(playerLoc.getBlockZ())));
			}
			}
		}
    }
}
