/*
 * Reflection builds every tagged element before any initElements runs, and the blocks and items
 * lists end up in the order the sorted elements add to them, which becomes registry order.
 */
package net.zensavio.gcmod;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds every class of this mod tagged {@link ModElement.Tag} through Forge's scan data, creates
 * each with this instance, and runs their initElements in sort-id order. The blocks and items they
 * add are registered by the mod class.
 */
public class GameConsoleModFormerlyProductModElements {
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();

	public GameConsoleModFormerlyProductModElements() {
		List<ModElement> elements = new ArrayList<>();
		try {
			for (ModFileScanData.AnnotationData annotationData : ModList.get().getModFileById("gcmod").getFile().getScanResult().getAnnotations()) {
				if (annotationData.getAnnotationType().equals(Type.getType(ModElement.Tag.class))) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Each tagged class needs a public constructor taking exactly this class; if
					// it is missing or throws, the reflective failure is rethrown and loading
					// stops.
					elements.add((ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		// Collections.sort is stable, so equal sort ids keep scan order; sort ids 3, 1, 2 run as
		// 1, 2, 3.
		Collections.sort(elements);
		// initElements runs only after every element exists, one call each, in sorted order.
		elements.forEach(ModElement::initElements);
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final GameConsoleModFormerlyProductModElements elements;
		protected final int sortid;

		public ModElement(GameConsoleModFormerlyProductModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		@Override
		public int compareTo(ModElement other) {
			// Unlike subtracting the ids, this cannot overflow: -2147483648 minus 1 would wrap to
			// a positive result.
			return Integer.compare(this.sortid, other.sortid);
		}
	}
}
