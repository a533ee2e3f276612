/*
 * Creates the "tabmicrosoft" item group during initElements and stores it in the static tab field;
 * the group displays one Xbox6Block stack and turns its search bar on.
 */
package net.zensavio.gcmod.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.zensavio.gcmod.GameConsoleModFormerlyProductModElements;
import net.zensavio.gcmod.block.Xbox6Block;

@GameConsoleModFormerlyProductModElements.ModElement.Tag
public class MicrosoftItemGroup extends GameConsoleModFormerlyProductModElements.ModElement {
	public MicrosoftItemGroup(GameConsoleModFormerlyProductModElements instance) {
		super(instance, 7);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabmicrosoft") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(Xbox6Block.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
	/**
	 * Null until initElements has run, so any code reading it must run afterwards.
	 */
	public static ItemGroup tab;
}
