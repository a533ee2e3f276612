/*
 * Supplies one directional block with registry name "xbox3", plus a BlockItem in the
 * MicrosoftItemGroup tab, to the mod's element lists. initElements only queues suppliers. The item
 * supplier fetches the block through the @ObjectHolder field when it runs, so that field must be
 * populated first. The nested CustomBlock stores one FACING direction. FACING starts at NORTH, is
 * chosen on placement and is remapped by rotation and mirroring, and the block falls back to
 * dropping itself when no loot is produced.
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
import net.zensavio.gcmod.itemgroup.MicrosoftItemGroup;

@GameConsoleModFormerlyProductModElements.ModElement.Tag
public class Xbox3Block extends GameConsoleModFormerlyProductModElements.ModElement {
	/**
	 * Populated by Forge from the registry entry "gcmod:xbox3"; it remains null before
	 * registration, so earlier code must not rely on it.
	 */
	@ObjectHolder("gcmod:xbox3")
	public static final Block block = null;
	public Xbox3Block(GameConsoleModFormerlyProductModElements instance) {
		super(instance, 3);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// block is read when the supplier runs, not when it is queued; reading it while still null
		// makes block.getRegistryName() throw a NullPointerException. The item takes the block's
		// registry name, so both share one id.
		elements.items
				.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(MicrosoftItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
        /**
         * The facing property comes from DirectionalBlock, giving each state exactly one Direction
         * value.
         */
        public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
        
        public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(1f, 10f).func_200951_a(0).func_200942_a());
			// Sets NORTH as the default facing, which requires FACING to be part of the state
			// definition built in func_206840_a.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			setRegistryName("xbox3");
		}


		/**
		 * Only present on the client; CUTOUT is returned regardless of state.
		 */
		@OnlyIn(Dist.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT;
		}
		/**
		 * Returns false unconditionally; none of the arguments are consulted.
		 */
		@Override
		public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return false;
		}
		/**
		 * Returns true unconditionally; none of the arguments are consulted.
		 */
		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return true;
		}
		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(FACING);
		}

        /**
         * Takes the stored facing, rotates it with rot and returns the state carrying the rotated
         * direction.
         */
        public BlockState func_185499_a(BlockState state, Rotation rot) {
            return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
        }

        /**
         * Runs the stored facing through the mirror and passes the resulting value to
         * func_185907_a rather than setting FACING itself.
         */
        public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
            return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
        }
        
        /**
         * Placement always replaces the default NORTH facing with a direction computed from the
         * placement context.
         */
        public BlockState func_196258_a(BlockItemUseContext context) {
            return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d());
        }

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// When the normal loot lookup returns anything, that list is used as is.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// With an empty loot result, one item of this block with count 1 is returned instead,
			// so breaking it never yields an empty list.
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
