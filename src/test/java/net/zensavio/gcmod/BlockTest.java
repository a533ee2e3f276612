/*
 * Puts each registered block through placement, rotation, mirroring, breaking and its fixed
 * properties, asserting the state or values returned. The blocks come from the game that
 * ModLoadTest loads once, so both classes share its registries and item map.
 */
package net.zensavio.gcmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.storage.loot.LootContext;

/** Uses every registered block as the game does when a player places it, a structure moves it and it breaks. */
class BlockTest {
	/**
	 * Each block's states must hold this property, or reading it throws.
	 */
	private static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * Reading ModLoadTest.GAME loads the mod if no test has done so yet.
	 */
	private static final Iterable<Block> BLOCKS = ModLoadTest.GAME.blocks.getValues();

	private static BlockState facing(Block block, Direction facing) {
		return block.func_176223_P().func_206870_a(FACING, facing);
	}

	@Test
	void placedBlockFacesAwayFromWherePlayerLooks() {
		// Each pair is {looking, placed}: looking NORTH places the block facing SOUTH.
		Direction[][] lookingPlaced = {{Direction.NORTH, Direction.SOUTH}, {Direction.SOUTH, Direction.NORTH}, {Direction.EAST, Direction.WEST},
				{Direction.WEST, Direction.EAST}, {Direction.UP, Direction.DOWN}, {Direction.DOWN, Direction.UP}};
		for (Block block : BLOCKS) {
			// DOWN is the property's first value, where a bare state container starts, so NORTH
			// shows the block sets its own default.
			assertEquals(Direction.NORTH, block.func_176223_P().func_177229_b(FACING), block.getRegistryName().toString());
			for (Direction[] pair : lookingPlaced)
				assertEquals(pair[1], block.func_196258_a(new BlockItemUseContext(pair[0])).func_177229_b(FACING), block.getRegistryName() + " " + pair[0]);
		}
	}

	@Test
	void rotationTurnsHorizontalFacingAndKeepsVertical() {
		for (Block block : BLOCKS) {
			// Quarter turns move horizontal faces (NORTH turned clockwise is EAST); UP survives a
			// half turn.
			assertEquals(Direction.EAST, facing(block, Direction.NORTH).func_185907_a(Rotation.CLOCKWISE_90).func_177229_b(FACING));
			assertEquals(Direction.NORTH, facing(block, Direction.EAST).func_185907_a(Rotation.COUNTERCLOCKWISE_90).func_177229_b(FACING));
			assertEquals(Direction.UP, facing(block, Direction.UP).func_185907_a(Rotation.CLOCKWISE_180).func_177229_b(FACING));
		}
	}

	@Test
	void mirrorSwapsFacingOnTheFlippedAxisOnly() {
		for (Block block : BLOCKS) {
			// LEFT_RIGHT flips north-south facings only, and FRONT_BACK flips east-west facings
			// only.
			assertEquals(Direction.SOUTH, facing(block, Direction.NORTH).func_185902_a(Mirror.LEFT_RIGHT).func_177229_b(FACING));
			assertEquals(Direction.EAST, facing(block, Direction.EAST).func_185902_a(Mirror.LEFT_RIGHT).func_177229_b(FACING));
			assertEquals(Direction.EAST, facing(block, Direction.WEST).func_185902_a(Mirror.FRONT_BACK).func_177229_b(FACING));
			assertEquals(Direction.NORTH, facing(block, Direction.NORTH).func_185902_a(Mirror.FRONT_BACK).func_177229_b(FACING));
		}
	}

	@Test
	void brokenBlockDropsItselfWithoutLootTableAndTheTableOtherwise() {
		// A count of 3 tells a loot table result apart from the block's single self-drop.
		ItemStack other = new ItemStack(ModLoadTest.GAME.items.getValue(new ResourceLocation("gcmod:p1")), 3);
		for (Block block : BLOCKS) {
			// This builder holds no tables, for which the base Block drops nothing, so one stack
			// proves the block drops itself.
			List<ItemStack> drops = block.func_220076_a(block.func_176223_P(), new LootContext.Builder());
			assertEquals(1, drops.size());
			assertSame(block.func_199767_j(), drops.get(0).func_77973_b());
			assertEquals(1, drops.get(0).func_190916_E());

			LootContext.Builder world = new LootContext.Builder();
			List<ItemStack> table = Collections.singletonList(other);
			// This is the same key Block builds: gcmod:xbox1 maps to gcmod:blocks/xbox1.
			world.lootTables.put(new ResourceLocation("gcmod", "blocks/" + block.getRegistryName().getPath()), table);
			// ItemStack has no equals, so this passes only when the same stack object comes back.
			assertEquals(table, block.func_220076_a(block.func_176223_P(), world));
		}
	}

	@Test
	void propertiesLetLightThroughAndOnlyP3AndXbox6Collide() {
		List<String> colliding = Arrays.asList("gcmod:p3", "gcmod:xbox6");
		// Main is an IBlockReader, so the game serves as the world.
		IBlockReader world = ModLoadTest.GAME;
		BlockPos pos = new BlockPos(0, 64, 0);
		for (Block block : BLOCKS) {
			String id = block.getRegistryName().toString();
			assertEquals(1f, block.hardness, id);
			assertEquals(10f, block.resistance, id);
			assertEquals(0, block.light, id);
			assertEquals(colliding.contains(id), block.collision, id);
			assertEquals(BlockRenderLayer.CUTOUT, block.func_180664_k(), id);
			// p3 and xbox6 collide, yet the base Block derives both answers from collision, so
			// those blocks must answer otherwise.
			assertFalse(block.func_220081_d(block.func_176223_P(), world, pos), id);
			assertTrue(block.func_200123_i(block.func_176223_P(), world, pos), id);
		}
	}
}
