/*
 * Handles the /rpgchest command (alias rpgc) for players by branching on the first argument:
 * container (c) registers, removes or sets conditions on containers, items (i) lists, gives or
 * rolls items, and reload (r) rereads the plugin's files. Each branch first requires operator
 * status or its own permission node: rpgchest.container, rpgchest.items or rpgchest.reload.
 * Arguments are read by position, and a missing or wrong one is answered with a usage or error
 * message instead of an action. The actual work is handed to ContainerManager, ItemManager,
 * TableManager and the file manager.
 */
package me.evvirix.RPGChest.commands;

import java.util.Arrays;

import me.evvirix.RPGChest.Common;
import me.evvirix.RPGChest.Managers.ContainerManager;
import me.evvirix.RPGChest.Managers.GroupManager;
import me.evvirix.RPGChest.Managers.ItemManager;
import me.evvirix.RPGChest.Managers.TableManager;
import me.evvirix.RPGChest.RPGChest;
import me.evvirix.RPGChest.mechanics.Cooldown;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RPGChestCommands extends PlayerCommand {

	/**
	 * Registers the command name with the rpgc alias; the prefix and every message below use &
	 * colour codes.
	 */
	public RPGChestCommands() {
		super("rpgchest");
		this.setAliases(Arrays.asList("rpgc"));
		this.setDescription("RPGChestSystem general command");
		this.setPrefix("&f[&e&lRPG &aChest&f]");
	}

	/**
	 * args holds the words after the command label; args[0] picks the branch, and deeper indexes
	 * are only read once a length check guards them.
	 */
	@Override
	protected void run(Player player, String[] args) {
		if(args.length == 0) {
			this.tell("&aValid sub-commands: &9container, &aitems, &9reload. &7Alias: rpgc.");
		} else {
			// Full names and one-letter aliases are compared case-sensitively, so Reload or C fall
			// through to the unknown-command message.
			if(!args[0].equals("container") && !args[0].equals("c")) {
				if(args[0].equals("reload") || args[0].equals("r")) {
					if(player.isOp() || player.hasPermission("rpgchest.reload")) {
						// The four data files are reread before the main config, then
						// Cooldown.containerList is emptied so no entry recorded before the reload
						// is kept.
						RPGChest.fileManager.reloadContainerFile();
						RPGChest.fileManager.reloadItemsFile();
						RPGChest.fileManager.reloadTablesFile();
						RPGChest.fileManager.reloadGroupsFile();
						RPGChest.getInstance().reloadConfig();
						Cooldown.containerList.clear();
						this.tell("&aSuccessfully reloaded the plugin.");
					} else {
						this.tell("&cYou don't have the permission to run this command.");
					}
				} else if(args[0].equals("items") || args[0].equals("i")) {
					if(player.isOp() || player.hasPermission("rpgchest.items")) {
						if(args.length > 1) {
							if(args[1].equals("list") || args[1].equals("l")) {
								this.tell("&aItem list: &9" + ItemManager.getItemList() + ".");
							} else {
								if(args[1].equals("get") || args[1].equals("g")) {
									if(args.length == 3) {
										// A null from getItem marks an unknown name; on success
										// getItem is called a second time to produce the stack
										// that is given.
										if(ItemManager.getItem(args[2]) == null) {
											this.tell("&cThis item does not exist.");
										} else {
											player.getInventory().addItem(ItemManager.getItem(args[2]));
										}
									} else {
										this.tell("&cPlease specify the item name.");
									}
								} else {
									if(args[1].equals("table") || args[1].equals("t")) {
										if(args.length == 3) {
											if(TableManager.isValid(args[2])) {
												// isValid has confirmed the table key exists, so
												// loadRandomItems does not take its null return for
												// a missing table; every rolled stack is added to
												// the player's inventory.
												for(ItemStack item : TableManager.loadRandomItems(args[2])) {
													player.getInventory().addItem(item);
												}
												this.tell("&aItems randomly received.");
											} else {
												this.tell("&cUnknown table name.");
											}
										} else {
											this.tell("&cPlease specify the table name.");
										}
									} else {
										this.tell("&cInvalid sub-command. Please use /rpgc items to list them.");
									}
								}
							}
						} else {
							this.tell("&aValid sub-commands: &9list, &aget, &9table.");
						}
					} else {
						this.tell("&cYou don't have the permission to run this command.");
					}
				} else {
					this.tell("&cUnknown command. Please use /rpgchest or /rpgc to list them.");
				}
			} else {
				if(player.isOp() || player.hasPermission("rpgchest.container")) {
					if(args.length > 1) {
						if(args[1].equals("create") || args[1].equals("c")) {
							Block targetedBlock = null;
							// Finds the block the player looks at within 10 blocks; servers whose
							// version string contains 1.13.2 use the exact ray trace, all others
							// the older lookup that passes through air.
							if(!Bukkit.getServer().getVersion().contains("1.13.2")) {
								targetedBlock = player.getTargetBlock(null, 10);
							} else {
								targetedBlock = player.getTargetBlockExact(10);
							}
							// Stays null for any container other than a chest or trapped chest,
							// and is handed to registerContainer as it is.
							String containerType = null;
							// If the player targets nothing usable, targetedBlock may be air, or
							// null from the exact ray trace, which fails this check and sends the
							// error message.
							if(targetedBlock != null && Common.containerList.contains(targetedBlock.getType())) {
								// Registration continues only when getRPGContainer reports no
								// existing RPGChest container at this block.
								if(ContainerManager.getRPGContainer(targetedBlock) == "") {
									if(targetedBlock.getType().equals(Material.CHEST) || targetedBlock.getType().equals(Material.TRAPPED_CHEST)) {
										containerType = "chest";
									}
									// Expected form: container create <name> <table-or-group>; the
									// last word must name an existing table or group before
									// registerContainer is called.
									if(args.length > 2) {
										String containerName = args[2];
										if(args.length > 3) {
											String additionalInfo = args[3];
											if(TableManager.isValid(args[3]) || GroupManager.isGroup(args[3])) {
												ContainerManager.registerContainer(targetedBlock.getLocation(), containerName, additionalInfo, containerType, player);
												this.tell("&aSuccessfully set the chest &9" + args[2] + "&a.");
											} else {
												this.tell("&cUnknown table or group name.");
											}
										} else {
											this.tell("&cPlease specify a table or group name.");
										}
									} else {
										this.tell("&cPlease specify a container name.");
									}
								} else {
									this.tell("&cThis container is already an RPGChest.");
								}
							} else {
								this.tell("&cYou must target a valid container before using this command.");
							}
						} else {
							if(args[1].equals("remove") || args[1].equals("r")) {
								if(args.length > 2) {
									if(ContainerManager.removeContainer(args[2])) {
										this.tell("&aSuccessfully removed the container &9" + args[2] + "&a.");
									} else {
										this.tell("&cUnknown container name.");
									}
								} else {
									this.tell("&cPlease specify a container name.");
								}
							} else {
								// Unlike the other sub-commands, condition has no one-letter
								// alias. Expected form: container condition <name> add|remove
								// level|skill-level, with a value only for add.
								if(args[1].equals("condition")) {
									if(args.length > 2) {
										if(ContainerManager.isContainer(args[2])) {
											if(args.length > 3) {
												if(args[3].equals("add") || args[3].equals("a")) {
													if(args.length > 4) {
														// level and skill-level are tested by separate if
														// statements, so any other condition name gets no
														// reply.
														if(args[4].equals("level")) {
															if(args.length > 5) {
																// A value that is not a whole number gets the
																// usage message.
																try {
																	ContainerManager.addLevelCondition(args[2], Integer.parseInt(args[5]));
																	this.tell("&aCondition successfully set.");
																} catch(NumberFormatException ex) {
																	this.tell("&cPlease specify the required level.");
																}
															} else {
																this.tell("&cPlease specify the required level.");
															}
														}
														if(args[4].equals("skill-level")) {
															// skill-level conditions are only accepted while the
															// SkillAPI hook is present.
															if(RPGChest.getSkillAPI() != null) {
																if(args.length > 5) {
																	try {
																		ContainerManager.addSkillLevelCondition(args[2], Integer.parseInt(args[5]));
																		this.tell("&aCondition successfully set.");
																	} catch(NumberFormatException ex) {
																		this.tell("&cPlease specify the required skill-level.");
																	}
																} else {
																	this.tell("&cPlease specify the required skill-level.");
																}
															} else {
																this.tell("&cSkillAPI is not installed on the server.");
															}
														}
													} else {
														this.tell("&aCondition list: &9level, &askill-level.");
													}
												} else {
													// An action word other than add/a or remove/r leaves
													// the command without any reply.
													if(args[3].equals("remove") || args[3].equals("r")) {
														if(args.length > 4) {
															// Removal needs no SkillAPI check and no value; an
															// unknown condition name again sends nothing.
															if(args[4].equals("level")) {
																ContainerManager.removeCondition(args[2], "level");
																this.tell("&aSuccessfully removed the condition.");
															}
															if(args[4].equals("skill-level")) {
																ContainerManager.removeCondition(args[2], "skill-level");
																this.tell("&aSuccessfully removed the condition.");
															}
														} else {
															this.tell("&aCondition list: &9level, &askill-level.");
														}
													}
												}
											} else {
												this.tell("&aValid sub-command: &9add, &aremove.");
											}
										} else {
											this.tell("&cThat container does not exist.");
										}
									} else {
										this.tell("&cPlease specify a container name.");
									}
								} else {
									this.tell("&cInvalid sub-command. Please use /rpgc container to list them.");
								}
							}
						}
					} else {
						this.tell("&aValid sub-commands: &9create, &aremove, &9condition.");
					}
				} else {
					this.tell("&cYou don't have the permission to run this command.");
				}
			}
		}
	}

}
