package me.evvirix.RPGChest.Managers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import me.evvirix.RPGChest.RPGChest;
import me.evvirix.RPGChest.SoftDependencies.MMOItemsDependencies;
import me.evvirix.RPGChest.SoftDependencies.MythicMobsDependencies;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class TableManager {
	
    /**
     * This method will generate a list of randomly chosen items from the table selected as a parameter.
     * Parameter: String TableName (Name of the table located in the file: tables.yml)
     * @return List: items randomly chosen from the table
     */
    public static List<ItemStack> loadRandomItems(String tableName) {
    	//Check if the TableName is empty
    	if(tableName.equals(""))
    	{
    		System.out.println("A container has an empty or no table attached to it. please check the console for further informations and make sure the configuration files are properly set.");
    		return(new ArrayList<ItemStack>());
    	}
    	List<ItemStack> itemList = new ArrayList<ItemStack>();
    	// An unknown table returns null rather than an empty list, so callers must check isValid
    	// first.
    	if(! RPGChest.fileManager.tables.contains(tableName)){
    		return null;
    	}
        ConfigurationSection tableSection;
        tableSection = RPGChest.fileManager.tables.getConfigurationSection(tableName);
        int minAmount = tableSection.getInt("Min");
        int maxAmount = tableSection.getInt("Max");
        int relativeChance = 0;
        int count = 0;
        int i = 0;
        int security = 500;
        ConfigurationSection itemsSection = tableSection.getConfigurationSection("Items");
        // Every item's chance is rolled against the sum of all chances, so with chances 5 and 1
        // each pass gives the first item 5/6 and the second 1/6, and both can be drawn in the same
        // pass.
        for (String item : itemsSection.getKeys(false))
        {
            //Summing the chances of every item; each item's chance is then rolled against this total.
            //Example: for a table with two items, with chances of 5 and 1 each,
            //we'll get a chance of 5/6 and 1/6.
            relativeChance += itemsSection.getInt(item + ".Chance");
        }
        // The loop keeps passing over the table until at least Min items were added; after 500
        // passes it gives up and returns what it has, so a table that can never reach Min still
        // ends.
        while ((count < minAmount) || (i >= security))
        {
            for (String item : itemsSection.getKeys(false))
            {
                // Max is checked before each item, so the list never grows past Max even in the
                // middle of a pass.
                if (count >= maxAmount)
                {
                	return(itemList);
                }
                ConfigurationSection itemSection = itemsSection.getConfigurationSection(item);
                if (itemSection.contains("Material"))
                {
                	String material = itemSection.getString("Material");
                	//Checking If it's a custom item
                	if(ItemManager.getItemList().contains(material))
                	{
                		ItemStack itemToAdd = generateCustomItem(itemSection,relativeChance,material);
                		// An item similar to one already in the list is dropped without counting,
                		// so a table whose distinct items are fewer than Min keeps looping until
                		// the 500-pass limit.
                		if(isNotHere(itemToAdd, itemList))
                		{
                			itemList.add(itemToAdd);
                			count++;
                		}
                		continue;
                	}
                	//It's a Vanilla Item
                	ItemStack itemToAdd = generateVanillaItem(itemSection,relativeChance);
            		if(isNotHere(itemToAdd, itemList))
            		{
            			itemList.add(itemToAdd);
            			count++;
            		}
                	continue;
                }
                // An entry with Material is handled above and never reaches this check, so
                // Provider is only read when Material is absent.
                if (itemSection.contains("Provider"))
                {
                	ItemStack itemToAdd = generateExternalItem(itemSection,relativeChance);
            		if(isNotHere(itemToAdd, itemList))
            		{
            			itemList.add(itemToAdd);
            			count++;
            		}
                }
            }
            //Keeping up the security.
            i++;
            if (i >= security) {
                return(itemList);
            }
        }
        return(itemList);
    }
    
    /*
     * This method shall generate a vanilla item using the following parameters:
     * (ConfigurationSection containing the info of the item we want)
     * (Amount of ticket that exists previously)
     * Return: ItemStack.
     */
    private static ItemStack generateVanillaItem(ConfigurationSection item, int maxTicketAmount)
    {
    	//Initiating variables
    	int chance;
    	int minIAmount;
    	int maxIAmount;
    	chance = item.getInt("Chance");
    	minIAmount = item.getInt("Min");
    	maxIAmount = item.getInt("Max");
    	String itemMaterial = item.getString("Material");
    	if(Material.matchMaterial(itemMaterial) != null)
    	{
        	// A roll from 1 to the table's total chance succeeds when it is at most this item's
        	// chance, e.g. chance 5 with total 6 succeeds on 1 to 5.
        	if (randInt(1, maxTicketAmount) <= chance)
        	{
        		ItemStack itemToAdd = new ItemStack(Material.matchMaterial(itemMaterial));
        		
    			//Check if it's a potion, if it is, check if there's some Item Meta to add
    			if(itemToAdd.getType().equals(Material.POTION) && item.contains("Effect"))
    			{
    				String potionTypeString = item.getString("Effect");
    				PotionType potionType = getPotionType(potionTypeString);
    				
    				if(potionType != null)
    				{
    					int potionLevel = 1;
    					if(item.contains("Level"))
    					{
    						potionLevel = item.getInt("Level");
    					}
    					//Creation of the base potion from its type and level
    					Potion potion = new Potion(potionType, potionLevel);
    					//Converting the base potion into an ItemStack with an amount of 1
    					itemToAdd = potion.toItemStack(1);
    				}
    			}
    			
    			//Getting the amount to add
    			itemToAdd.setAmount(randInt(minIAmount, maxIAmount));
    			
        		//The item is added
    			return itemToAdd;
    		}
    	}
    	
    	//Vanilla item is invalid or wasn't drawn
    	return null;
    }
    
    /*
     * This method shall generate a custom item using the following parameters:
     * (ConfigurationSection containing the info of the item we want)
     * (Amount of ticket that exists previously)
     * (the material string built in the table)
     * Return: ItemStack.
     */
    private static ItemStack generateCustomItem(ConfigurationSection item, int maxTicketAmount, String materialName){
    	int chance;
    	int minIAmount;
    	int maxIAmount;
    	chance = item.getInt("Chance");
    	minIAmount = item.getInt("Min");
    	maxIAmount = item.getInt("Max");
    	if(randInt(1, maxTicketAmount) <= chance){
    		// The item comes from ItemManager on every draw, and its amount is then set from the
    		// item's Min and Max.
    		ItemStack itemToAdd = ItemManager.getItem(materialName);
    		itemToAdd.setAmount(randInt(minIAmount, maxIAmount));
    		
    		return(itemToAdd);
    	}
    	return(null);
    }
    
    /*
     * This method shall generate an item from another plugin (It's not built-in RPGChest)
     * It uses the following parameters:
     * (ConfigurationSection containing the info of the item we want)
     * (Amount of ticket that exists previously)
     * And will check depending on the "Provider" field if the item is e.g from MythicMobs or MMOItems.
     * Return: ItemStack
     */
    private static ItemStack generateExternalItem(ConfigurationSection item, int maxTicketAmount){
    	//Initiating variables
    	int chance;
    	int minIAmount;
    	int maxIAmount;
    	chance = item.getInt("Chance");
    	minIAmount = item.getInt("Min");
    	maxIAmount = item.getInt("Max");
    	String provider = item.getString("Provider");
    	String ItemID = item.getString("Name");
    	if(randInt(1, maxTicketAmount) <= chance)
    	{
	    	// The provider name is matched without regard to case; any other provider gives null.
	    	if(provider.toLowerCase().equals("mythicmobs"))
	    	{
	    		if(RPGChest.getMMAPI() != null)
	    		{
		    		ItemStack itemToAdd = MythicMobsDependencies.getMMItem(ItemID);
		    		if(itemToAdd != null)
		    		{
		    			itemToAdd.setAmount(randInt(minIAmount, maxIAmount));
		    		}
		    		return(itemToAdd);
	    		}
	    		else
	    		{
	    			// Null is returned when the plugin is missing, so the item is skipped without
	    			// counting toward Min.
	    			System.out.println("[RPGChest] Couldn't load "+ ItemID +" in its table. MythicMobs is not loaded");
	    		}
	    	} 
	    	else 
	    		if(provider.toLowerCase().equals("mmoitems"))
	    	{
	    		if(RPGChest.getMI() != null)
	    		{
		    		String type = item.getString("Type");
		    		ItemStack itemToAdd = MMOItemsDependencies.getMIItem(type, ItemID);
		    		if(itemToAdd != null)
		    		{
		    			itemToAdd.setAmount(randInt(minIAmount, maxIAmount));
		    		}
		    		return(itemToAdd);
	    		}
	    		else
	    		{
	    			System.out.println("[RPGChest] Couldn't load "+ ItemID +" in its table. MMOItems is not loaded");
	    		}
	    	}
    	}
    	return null;
    }
    
    public static PotionType getPotionType(String potionTypeString)
    {
		PotionType potionType = null;
		try {
			// valueOf needs the exact enum constant name; an unknown name is logged and gives
			// null, which leaves the potion as a plain one.
			potionType = PotionType.valueOf(potionTypeString);
		}catch(IllegalArgumentException e) {
			System.out.println("[RPGChest] Invalid potion effect in tables.yml");
			System.out.println(e);
		}
		return potionType;
    }
    
    private static boolean isNotHere(ItemStack itemToAdd, List<ItemStack> itemList)
    {
    	// A null item counts as already present, so failed draws are never added.
    	if(itemToAdd != null)
    	{
	    	boolean isNotHere = true;
	    	for(ItemStack item : itemList)
	    	{
	    		// isSimilar ignores stack amount, so two draws of the same item with different
	    		// amounts count as duplicates.
	    		if(itemToAdd.isSimilar(item))
	    		{
	    			isNotHere = false;
	    		}
	    	}
	    	return(isNotHere);
    	}
    	return(false);
    }

    /**
     * This method checks if a table exists using a String that'll be used as a main node in the tables.yml file.
     * Parameter: String tableName (Main node)
     * @return boolean: true or false depending if the table exists or not.
     */

    public static boolean isValid(String tableName) {
        if (!RPGChest.fileManager.tables.contains(tableName)) {
            return false;
        }
        return true;
    }
    
    public static void linkTable(String containerName, String tableName) {
    	ConfigurationSection cont = RPGChest.fileManager.container.getConfigurationSection(containerName);
    	// The container file is saved and then reloaded so the new link shows up in later reads.
    	cont.set("table", tableName);
    	RPGChest.fileManager.saveContainerFile();
    	RPGChest.fileManager.reloadContainerFile();
    }

    /**
     * randInt is used to get a random number in the range min-max.
     */
    private static int randInt(int min, int max) {
        // nextInt's upper bound is exclusive, hence max + 1 to include max.
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
    
}
