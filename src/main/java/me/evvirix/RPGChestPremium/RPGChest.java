/*
 * Boots a Bukkit plugin: on enable it stores itself in static fields, writes the default config,
 * looks up optional companion plugins (MythicMobs, MMOItems, SkillAPI, RPGRegen, Vault) and
 * reports to the console whether each is present. It then registers event listeners and runs a
 * series of static setup calls. Afterwards it picks a version-specific helper from the server
 * version string and checks for an update. Other code reads the shared state through the public
 * static fields and the static instance and handler accessors, which are only filled once onEnable
 * has run; onDisable clears just the instance.
 */
package me.evvirix.RPGChestPremium;

import com.sucy.skill.SkillAPI;

import io.lumine.xikage.mythicmobs.MythicMobs;

import me.evvirix.RPGChestPremium.goto_.__.AUx;
import me.evvirix.RPGChestPremium.goto_.__.COM3;
import me.evvirix.RPGChestPremium.goto_.__.COM4;
import me.evvirix.RPGChestPremium.goto_.__.COm3;
import me.evvirix.RPGChestPremium.goto_.__.COm4;
import me.evvirix.RPGChestPremium.goto_.__.COm5;
import me.evvirix.RPGChestPremium.goto_.__.COm6;
import me.evvirix.RPGChestPremium.goto_.__.COm7;
import me.evvirix.RPGChestPremium.goto_.__.COn;
import me.evvirix.RPGChestPremium.goto_.__.CoM3;
import me.evvirix.RPGChestPremium.goto_.__.CoM4;
import me.evvirix.RPGChestPremium.goto_.__.CoM6;
import me.evvirix.RPGChestPremium.goto_.__.Com4;
import me.evvirix.RPGChestPremium.goto_.__.Com5;
import me.evvirix.RPGChestPremium.goto_.__.Com7;
import me.evvirix.RPGChestPremium.goto_.__.Con;
import me.evvirix.RPGChestPremium.goto_.__.aUX;
import me.evvirix.RPGChestPremium.goto_.__.cOM3;
import me.evvirix.RPGChestPremium.goto_.__.cOM4;
import me.evvirix.RPGChestPremium.goto_.__.cOM5;
import me.evvirix.RPGChestPremium.goto_.__.cOm4;
import me.evvirix.RPGChestPremium.goto_.__.cOm5;
import me.evvirix.RPGChestPremium.goto_.__.cOm6;
import me.evvirix.RPGChestPremium.goto_.__.cOm7;
import me.evvirix.RPGChestPremium.goto_.__.coM2;
import me.evvirix.RPGChestPremium.goto_.__.coM4;
import me.evvirix.RPGChestPremium.goto_.__.coM5;
import me.evvirix.RPGChestPremium.goto_.__.coM6;
import me.evvirix.RPGChestPremium.goto_.__.com3;
import me.evvirix.RPGChestPremium.goto_.__.com4;
import me.evvirix.RPGChestPremium.goto_.__.com5;
import me.evvirix.RPGChestPremium.goto_.__.com7;
import me.evvirix.RPGChestPremium.goto_.__.con;
import me.evvirix.rpgregen2.RPGRegen;

import net.Indyuce.mmoitems.MMOItems;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class RPGChest extends JavaPlugin {

	/**
	 * Set in onEnable and cleared in onDisable, so it is null outside the enabled window.
	 */
	public static RPGChest instance;
	public static coM2 helper;
	/**
	 * Assigned only when the server version contains 1.14 or 1.13; on any other version onEnable
	 * leaves it unassigned.
	 */
	public static CoM3 versionHelper;
	/**
	 * These four plugin fields hold null when the matching plugin is absent or of another type, so
	 * callers must check before use.
	 */
	public static MythicMobs mythicMobs;
	public static MMOItems mmoItems;
	public static SkillAPI skillAPI;
	public static RPGRegen rpgRegen;
	/**
	 * Filled only as a side effect of hasVault, when Vault is present and an Economy provider is
	 * registered.
	 */
	public static Economy economy;
	/**
	 * Set by checkForUpdates: false when an update is reported, true otherwise; if the check
	 * throws, it keeps its previous value.
	 */
	public static boolean upToDate;
	
    @Override
    public void onEnable() {
    	
    	// Assigned first so that code run later in onEnable can already reach the plugin through
    	// getInstance.
    	instance = this;
    	helper = new coM2(this);

    	getConfig().options().copyDefaults();
        // saveDefaultConfig writes the bundled config.yml only when none exists yet, so a server's
        // edited file is kept.
        saveDefaultConfig();
 
    	// The lookups run before the messages below because each message depends on whether its
    	// lookup returned null.
    	mythicMobs = findMythicMobs();
    	mmoItems = findMMOItems();
    	skillAPI = findSkillAPI();
    	rpgRegen = findRPGRegen();
    	if (mythicMobs != null) {
    		Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] |v|-===&aMythicMobs detected&f===-|v|"));
        }
    	else {
    		Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] |x|-===&cMythicMobs not detected&f===-|x|"));
        }
    	if (skillAPI != null) {
    		Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] |v|-===&aSkillAPI detected&f===-|v|"));
        }
    	else {
    		Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] |x|-===&cSkillAPI not detected&f===-|x|"));
        }
    	if (mmoItems != null) {
    		Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] |v|-===&aMMOItems detected&f===-|v|"));
        }
    	else {
    		Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] |x|-===&cMMOItems not detected&f===-|x|"));
        }
    	if (rpgRegen != null) {
    		Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] |v|-===&aRPGRegen detected&f===-|v|"));
        }
    	else {
    		Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] |x|-===&cRPGRegen not detected&f===-|x|"));
        }
    	// Besides answering the check, hasVault stores the Economy provider in economy, so this
    	// call is what sets that field.
    	if(hasVault()) {
    		Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] |v|-===&aVault dependency detected&f===-|v|"));
        }
        else {
        	//Vault is not available, the plugin keeps running without it
        	Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] |x|-===&cVault dependency not detected&f===-|x|"));
        }
        
    	// Sixteen listeners are registered with this plugin as owner, so Bukkit drops them when
    	// the plugin is disabled.
    	getServer().getPluginManager().registerEvents(new cOm6(), this);
        getServer().getPluginManager().registerEvents(new Com5(), this);
        getServer().getPluginManager().registerEvents(new CoM4(), this);
        getServer().getPluginManager().registerEvents(new con(), this);
        getServer().getPluginManager().registerEvents(new Con(), this);
        getServer().getPluginManager().registerEvents(new cOm5(), this);
        getServer().getPluginManager().registerEvents(new COm5(), this);
        getServer().getPluginManager().registerEvents(new com5(), this);
        getServer().getPluginManager().registerEvents(new coM5(), this);
        getServer().getPluginManager().registerEvents(new coM4(), this);
        getServer().getPluginManager().registerEvents(new COM4(), this);
        getServer().getPluginManager().registerEvents(new cOM4(), this);  
        getServer().getPluginManager().registerEvents(new COm6(), this);
        getServer().getPluginManager().registerEvents(new coM6(), this);
        getServer().getPluginManager().registerEvents(new cOM5(), this);
        getServer().getPluginManager().registerEvents(new CoM6(), this);
        
        // The handler is created before the static setup calls below, so it is already set if any
        // of them reads getHandler.
        handler = new COm4();
        Com4.do_();
        Com4.for_();

        com3.do_();
        
        COm3.do_(new aUX());
        COm3.do_(new AUx());
        
        COn.if_();
        com7.new_();
        cOm4.do_();
        Com7.do__4();
        COm7.do__3();
        cOm7.do__3();
    	
    	// Pick the version-specific helper from the server version string
    	String version = Bukkit.getVersion();
    	// The whole version text is searched with contains; for example a string ending "(MC:
    	// 1.14.4)" takes the first branch and "(MC: 1.13.2)" the second, and 1.14 is tested first.
    	if (version.contains("1.14")) {
    		versionHelper = new COM3();
    	}
    	else if (version.contains("1.13")) {
    		versionHelper = new cOM3();
    	}
    	else {
    		Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] &cThis Minecraft version is not suported!"
    		+ " If you're using 1.12, please install the legacy version of RPGChestPremium."));
    	}
    	
    	// Runs after the helpers are in place; a failing check is caught inside it and does not
    	// stop the enable message.
    	checkForUpdates();
    	
    	Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] Enabled"));
        
    }

    @Override
    public void onDisable() {
        // Only instance is cleared; the other static fields keep their values until the next
        // onEnable overwrites them.
        instance = null;
    }

    /**
     * getPlugin gives null for a missing plugin and instanceof is false for null, so an absent
     * plugin and one of another type both yield null.
     */
    public MythicMobs findMythicMobs() {
        Plugin plugin = (Plugin)Bukkit.getServer().getPluginManager().getPlugin("MythicMobs");
        return (plugin instanceof MythicMobs) ? (MythicMobs)plugin : null;
    }
    
    public MMOItems findMMOItems() {
        Plugin plugin = (Plugin)Bukkit.getServer().getPluginManager().getPlugin("MMOItems");
        return (plugin instanceof MMOItems) ? (MMOItems)plugin : null;
    }

    public SkillAPI findSkillAPI() {
        Plugin plugin = (Plugin)Bukkit.getServer().getPluginManager().getPlugin("SkillAPI");
        return (plugin instanceof SkillAPI) ? (SkillAPI)plugin : null;
    }
    
	public RPGRegen findRPGRegen() {
        Plugin plugin = (Plugin)Bukkit.getServer().getPluginManager().getPlugin("RPGRegen");
        return (plugin instanceof RPGRegen) ? (RPGRegen)plugin : null;
    }
	
	private boolean hasVault()
	{
		// The plugin is checked first, then the services manager is asked for an Economy
		// registration; if either is missing the result is false and economy is not touched.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
	        return false;
	    }
	    RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	    if (rsp == null) {
	        return false;
	    }
	    economy = (Economy) rsp.getProvider();
	    return economy != null;
	}
	
	private void checkForUpdates() {
		try {
			Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] &cChecking for updates..."));
			// The comment below marks if_ returning true as an available update; do_ supplies the
			// text shown after "download it at".
			com4 updateChecker = new com4(this, 71939);
			
			// We have an update
		if(updateChecker.if_()) {
			upToDate = false;
			Bukkit.getConsoleSender().sendMessage(COm3.do__4("&f[&eRPG &aChest&f] &cAn update is available. "
					+ "Please download it at &f" + updateChecker.do_())); 		
		}
		else {
			upToDate = true;
			Bukkit.getConsoleSender().sendMessage(COm3.do__4(
					"&f[&eRPG &aChest&f] &aUsing latest version"));
		}
		}
		catch(Exception e){
			// Any exception from building or querying the checker ends here and is only logged,
			// leaving upToDate unchanged.
			Bukkit.getConsoleSender().sendMessage(COm3.do__4(
					"&f[&eRPG &aChest&f] &cCould not proceed update-checking"));
		}
		
	}
	
	public static RPGChest getInstance() {
	    return instance;
	}
	
	/**
	 * Static so getHandler and setHandler work without an instance; setHandler lets other code
	 * replace the object created in onEnable.
	 */
	private static me.evvirix.RPGChestPremium.goto_.__.COm4 handler;

	public static COm4 getHandler() {
	    return handler;
	}
	
	public static void setHandler(COm4 handler) {
	    RPGChest.handler = handler;
	}
	
}
