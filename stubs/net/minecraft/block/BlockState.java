// Stand-in for Minecraft 1.14.4's BlockState: a block with a value for each property of its state container.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.state.IProperty;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;

public class BlockState {
	private final Block block;
	private final Map<IProperty<?>, Comparable<?>> values;

	public BlockState(Block block, Map<IProperty<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public Block func_177230_c() {
		return block;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
		return (T) values.get(known(property));
	}

	/**
	 * This stub builds a fresh state and accepts any value; Minecraft returns one of the block's
	 * precomputed states and throws for a value the property does not allow.
	 */
	public <T extends Comparable<T>, V extends T> BlockState func_206870_a(IProperty<T> property, V value) {
		Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(known(property), value);
		return new BlockState(block, changed);
	}

	public BlockState func_185907_a(Rotation rotation) {
		return block.func_185499_a(this, rotation);
	}

	public BlockState func_185902_a(Mirror mirror) {
		return block.func_185471_a(this, mirror);
	}

	private IProperty<?> known(IProperty<?> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot use property " + property.getName() + " as it does not exist in " + block.getRegistryName());
		return property;
	}

	@Override
	public String toString() {
		StringJoiner properties = new StringJoiner(",", "[", "]");
		values.forEach((property, value) -> properties.add(property.getName() + "=" + value));
		return block.getRegistryName() + properties.toString();
	}
}
