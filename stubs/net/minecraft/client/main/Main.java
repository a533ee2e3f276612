// Stand-in for Minecraft 1.14.4 with Forge: loads one mod file the way Forge does, then lets a person use the
// mod's blocks and tabs through commands typed on standard input, one a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData.AnnotationData;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import sun.misc.Unsafe;

/**
 * Minecraft's Main is no world; in this stub it serves as the IBlockReader that block queries
 * take.
 */
public class Main implements IBlockReader {
	public final ForgeRegistry<Block> blocks = new ForgeRegistry<>();
	public final ForgeRegistry<Item> items = new ForgeRegistry<>();
	public final ModFile modFile;
	private final ClassLoader loader;

	/**
	 * Minecraft's own main parses launcher options and starts the client; this stub instead takes
	 * the mod's class folder as its one argument and answers text commands from standard input.
	 */
	public static void main(String[] args) throws Exception {
		Main game = new Main(Paths.get(args[0]));
		System.out.println("blocks: " + ids(game.blocks.getValues()));
		System.out.println("items: " + ids(game.items.getValues()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			if (!line.trim().isEmpty())
				System.out.println(game.run(line.trim().split("\\s+")));
	}

	/** Constructs the mod's @Mod class, posts each registry's Register event and fills the @ObjectHolder fields. */
	public Main(Path path) throws Exception {
		modFile = new ModFile(path);
		ModFileInfo info = new ModFileInfo(modFile);
		ModList.of(info);
		loader = new URLClassLoader(new URL[] {path.toUri().toURL()}, Main.class.getClassLoader());
		FMLJavaModLoadingContext context = FMLJavaModLoadingContext.begin(info.getModId());
		for (AnnotationData annotation : modFile.getScanResult().getAnnotations())
			if (annotation.getAnnotationType().equals(Type.getType(Mod.class)) && info.getModId().equals(annotation.getAnnotationData().get("value")))
				Class.forName(annotation.getClassType().getClassName(), true, loader).getConstructor().newInstance();
		context.getModEventBus().post(new RegistryEvent.Register<>(Block.class, blocks));
		fillObjectHolders(Block.class, blocks);
		context.getModEventBus().post(new RegistryEvent.Register<>(Item.class, items));
		fillObjectHolders(Item.class, items);
	}

	/** Sets each @ObjectHolder field of this registry's type, static final as it may be, to its registered entry. */
	private void fillObjectHolders(Class<?> type, IForgeRegistry<?> registry) throws Exception {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (AnnotationData annotation : modFile.getScanResult().getAnnotations()) {
			// This stub applies only field-level @ObjectHolder annotations holding a full id;
			// Forge also reads a class-level holder and resolves bare field names under it.
			if (!annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class)) || annotation.getTargetType() != ElementType.FIELD)
				continue;
			Field field = Class.forName(annotation.getClassType().getClassName(), true, loader).getDeclaredField(annotation.getMemberName());
			Object entry = registry.getValue(new ResourceLocation((String) annotation.getAnnotationData().get("value")));
			// An id with no entry is skipped silently in this stub, whereas Forge logs it.
			if (type.isAssignableFrom(field.getType()) && entry != null)
				unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), entry);
		}
	}

	/** The answer to one command, as one line. */
	public String run(String... words) {
		try {
			switch (words[0]) {
			case "tabs":
				return ItemGroup.GROUPS.stream().map(this::describe).collect(Collectors.joining("\n"));
			case "place":
				return block(words, 3).func_196258_a(new BlockItemUseContext(parse(Direction.class, words[2]))).toString();
			case "rotate":
				return facing(words, 4).func_185907_a(parse(Rotation.class, words[3])).toString();
			case "mirror":
				return facing(words, 4).func_185902_a(parse(Mirror.class, words[3])).toString();
			case "break":
				Block block = block(words, 2);
				return "drops: " + block.func_220076_a(block.func_176223_P(), new LootContext.Builder());
			case "info":
				return info(block(words, 2));
			default:
				return "unknown command: " + words[0] + " (commands: tabs, place, rotate, mirror, break, info)";
			}
		} catch (IllegalArgumentException e) {
			return e.getMessage();
		}
	}

	private String describe(ItemGroup tab) {
		List<Item> tabItems = items.getValues().stream().filter(item -> item.getGroup() == tab).collect(Collectors.toList());
		return tab.getLabel() + " icon=" + tab.func_78016_d().func_77973_b().getRegistryName() + " background=" + tab.getBackground()
				+ " searchBar=" + tab.hasSearchBar() + " items=" + ids(tabItems);
	}

	private String info(Block block) {
		BlockState state = block.func_176223_P();
		BlockPos pos = new BlockPos(0, 64, 0);
		return block.getRegistryName() + " hardness=" + block.hardness + " resistance=" + block.resistance + " light=" + block.light
				+ " collision=" + block.collision + " renderLayer=" + block.func_180664_k() + " normalCube=" + block.func_220081_d(state, this, pos)
				+ " skylight=" + block.func_200123_i(state, this, pos);
	}

	private BlockState facing(String[] words, int count) {
		return block(words, count).func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, parse(Direction.class, words[2]));
	}

	private Block block(String[] words, int count) {
		if (words.length != count)
			throw new IllegalArgumentException("usage: place <block> <looking> | rotate <block> <facing> <rotation> | mirror <block> <facing> <mirror> | break <block> | info <block>");
		Block block = blocks.getValue(new ResourceLocation(words[1]));
		if (block == null)
			throw new IllegalArgumentException("unknown block: " + words[1]);
		return block;
	}

	private static <E extends Enum<E>> E parse(Class<E> type, String word) {
		for (E value : type.getEnumConstants())
			if (value.name().equalsIgnoreCase(word))
				return value;
		throw new IllegalArgumentException("unknown " + type.getSimpleName().toLowerCase() + ": " + word);
	}

	private static String ids(Collection<? extends ForgeRegistryEntry<?>> entries) {
		return entries.stream().map(entry -> String.valueOf(entry.getRegistryName())).collect(Collectors.joining(" "));
	}
}
