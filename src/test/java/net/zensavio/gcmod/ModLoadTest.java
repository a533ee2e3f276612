/*
 * Loads the compiled classes from target/classes into one Main shared through GAME, then checks
 * what loading produced: each block and its item registered in BLOCKS order, the static holder
 * fields, the two tabs' contents, and each block's and tab's resource files. The path is relative
 * to the working directory, so the mod must be built first.
 */
package net.zensavio.gcmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;
import net.zensavio.gcmod.block.*;
import net.zensavio.gcmod.itemgroup.MicrosoftItemGroup;
import net.zensavio.gcmod.itemgroup.SonyItemGroup;

/** Loads the built mod once, through the stand-in game as it loads a mod file. */
class ModLoadTest {
	/**
	 * A load failure surfaces as ExceptionInInitializerError and fails every test that reads GAME,
	 * BlockTest's included.
	 */
	static final Main GAME = load();

	/** The block elements in the order of the sort ids they pass. */
	private static final List<Class<?>> BLOCKS = Arrays.asList(Xbox1Block.class, Xbox2Block.class, Xbox3Block.class, Xbox4Block.class,
			Xbox5Block.class, Xbox6Block.class, P1Block.class, P2Block.class, P3Block.class, P4Block.class, P5Block.class);

	private static Main load() {
		try {
			return new Main(Paths.get("target/classes"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static List<String> ids(Collection<? extends ForgeRegistryEntry<?>> entries) {
		// String.valueOf writes a missing registry name as null instead of throwing.
		return entries.stream().map(entry -> String.valueOf(entry.getRegistryName())).collect(Collectors.toList());
	}

	@Test
	void registersEachBlockAndItsItemInSortOrderAndFillsTheHolders() throws Exception {
		List<String> holderIds = new ArrayList<>();
		for (Class<?> element : BLOCKS) {
			// getField finds only a public field named block, and its annotation value is the id.
			String id = element.getField("block").getAnnotation(ObjectHolder.class).value();
			holderIds.add(id);
			Block block = GAME.blocks.getValue(new ResourceLocation(id));
			assertNotNull(block, id);
			// get(null) works only for a static field, so the holder must be static and filled
			// during loading.
			assertSame(block, element.getField("block").get(null), id);
			// A registered item that is not a BlockItem fails here with ClassCastException.
			assertSame(block, ((BlockItem) GAME.items.getValue(new ResourceLocation(id))).func_179223_d(), id);
		}
		// Whole-list equality shows there are no extra entries and that both registries follow the
		// elements' sort order.
		assertEquals(holderIds, ids(GAME.blocks.getValues()));
		assertEquals(holderIds, ids(GAME.items.getValues()));
	}

	@Test
	void eachTabShowsItsConsolesWithIconSearchBarAndBackground() {
		// Each ItemGroup adds itself to GROUPS when made, so this shows exactly two tabs,
		// Microsoft first.
		assertEquals(Arrays.asList(MicrosoftItemGroup.tab, SonyItemGroup.tab), ItemGroup.GROUPS);
		assertTab(MicrosoftItemGroup.tab, "tabmicrosoft", Xbox6Block.block, "gcmod:xbox1 gcmod:xbox2 gcmod:xbox3 gcmod:xbox4 gcmod:xbox5 gcmod:xbox6");
		assertTab(SonyItemGroup.tab, "tabsony", P5Block.block, "gcmod:p1 gcmod:p2 gcmod:p3 gcmod:p4 gcmod:p5");
	}

	private static void assertTab(ItemGroup tab, String label, Block icon, String items) {
		assertEquals(label, tab.getLabel());
		// Items are compared because ItemStack has no equals.
		assertSame(icon.func_199767_j(), tab.func_78016_d().func_77973_b());
		assertTrue(tab.hasSearchBar());
		assertEquals("item_search.png", tab.getBackground());
		// Tab contents are filtered from the item registry, so they come in registry order, which
		// the expected string repeats.
		List<Item> shown = GAME.items.getValues().stream().filter(item -> item.getGroup() == tab).collect(Collectors.toList());
		assertEquals(Arrays.asList(items.split(" ")), ids(shown));
	}

	@Test
	void shipsTheResourcesTheRealGameShowsEachBlockAndTabWith() throws IOException {
		String lang = read("assets/gcmod/lang/en_us.json");
		for (ItemGroup tab : ItemGroup.GROUPS)
			assertTrue(lang.contains("\"itemGroup." + tab.getLabel() + "\""), tab.getLabel());
		assertTrue(Files.exists(GAME.modFile.findResource("pack.mcmeta")));
		for (Block block : GAME.blocks.getValues()) {
			String name = block.getRegistryName().getPath();
			assertTrue(lang.contains("\"block.gcmod." + name + "\""), name);
			String blockstate = read("assets/gcmod/blockstates/" + name + ".json");
			// Direction prints in lowercase, so the blockstate needs keys such as "facing=north",
			// one for each of the six directions.
			for (Direction facing : Direction.values())
				assertTrue(blockstate.contains("\"facing=" + facing + "\""), name + " " + facing);
			// Both models name the block by its path, for example gcmod:block/p1 for p1.
			assertTrue(read("assets/gcmod/models/block/" + name + ".json").contains("\"gcmod:block/" + name + "\""), name);
			assertTrue(read("assets/gcmod/models/item/" + name + ".json").contains("\"parent\": \"gcmod:block/" + name + "\""), name);
			assertTrue(Files.exists(GAME.modFile.findResource("assets/gcmod/textures/block/" + name + ".png")), name);
		}
	}

	private static String read(String resource) throws IOException {
		return new String(Files.readAllBytes(GAME.modFile.findResource(resource)), StandardCharsets.UTF_8);
	}
}
