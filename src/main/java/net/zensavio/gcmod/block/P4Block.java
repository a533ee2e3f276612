/*
 * Defines one block with a FACING direction and its block item, both added as suppliers to the
 * mod's shared element lists. The item supplier reads the injected block field, so it must run
 * only after the block is registered. The block keeps FACING through placement, rotation and
 * mirroring, and drops a single stack of itself when its loot yields nothing.
 */
package net.zensavio.gcmod.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ObjectHolder;
import net.zensavio.gcmod.GameConsoleModFormerlyProductModElements;
import net.zensavio.gcmod.itemgroup.SonyItemGroup;

@GameConsoleModFormerlyProductModElements.ModElement.Tag
public class P4Block extends GameConsoleModFormerlyProductModElements.ModElement {
	/**
	 * Forge fills this with the block registered as gcmod:p4. It stays null until that
	 * registration has run.
	 */
	@ObjectHolder("gcmod:p4")
	public static final Block block = null;

	public P4Block(GameConsoleModFormerlyProductModElements instance) {
		super(instance, 11);
	}

	@Override
	public void initElements() {
		// Adding a supplier means the block is created when the mod processes its block list, not
		// when this element is built.
		elements.blocks.add(() -> new CustomBlock());
		// This lambda dereferences block, so it must be invoked after the holder is filled; before
		// that, getRegistryName would throw a NullPointerException. The item reuses the block's
		// registry name and sits in the SonyItemGroup tab.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(SonyItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(1f, 10f).func_200951_a(0).func_200942_a());
			// Every new block starts with FACING at NORTH, and only placement, rotation and
			// mirroring change it.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			setRegistryName("p4");
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public BlockRenderLayer func_180664_k() {
			// This method exists only in the client distribution, because of the OnlyIn
			// annotation.
			return BlockRenderLayer.CUTOUT;
		}

		@Override
		public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return false;
		}

		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return true;
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			// FACING must be added here, because the constructor and every state override below
			// read or set it on this block's states.
			builder.func_206894_a(FACING);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Reads FACING, maps it through the given rotation and writes it back. Other property
			// values are kept.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}
	
		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// Passes the value that the mirror derives from the current FACING to the state's
			// func_185907_a, rather than setting FACING directly.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Begins with func_176223_P() and sets FACING from the context's direction after
			// func_176734_d(), so the placed facing follows how the item was used rather than
			// NORTH.
			return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d());
		}
	
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Only an empty loot result is replaced. One stack from loot stays one stack; an empty
			// list becomes one stack with a count of 1.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// Collections.singletonList is immutable, so callers cannot add to this fallback list.
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
