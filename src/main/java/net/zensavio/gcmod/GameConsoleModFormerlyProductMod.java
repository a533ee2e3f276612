/*
 * Mod entry point: it builds the element list when constructed, then answers the block and item
 * Register events on the mod event bus by registering whatever each collected supplier returns.
 */
package net.zensavio.gcmod;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("gcmod")
public class GameConsoleModFormerlyProductMod {
	public final GameConsoleModFormerlyProductModElements elements;

	public GameConsoleModFormerlyProductMod() {
		elements = new GameConsoleModFormerlyProductModElements();
		// Subscribing this instance wires up both handlers; elements is already filled by now, and
		// the handlers only read its lists.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		for (Supplier<Block> block : elements.blocks)
			event.getRegistry().register(block.get());
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		for (Supplier<Item> item : elements.items)
			event.getRegistry().register(item.get());
	}
}
