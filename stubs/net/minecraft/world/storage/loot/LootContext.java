// Stand-in for Minecraft 1.14.4's LootContext: its Builder carries the world's loot tables, none unless its caller adds one.
package net.minecraft.world.storage.loot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class LootContext {
	public static class Builder {
		/** Each table by its id, as the items it gives. */
		public final Map<ResourceLocation, List<ItemStack>> lootTables = new HashMap<>();
	}
}
