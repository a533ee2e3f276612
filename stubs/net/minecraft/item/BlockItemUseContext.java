// Stand-in for Minecraft 1.14.4's BlockItemUseContext: a player placing a block while looking in a direction.
package net.minecraft.item;

import net.minecraft.util.Direction;

public class BlockItemUseContext {
	private final Direction looking;

	public BlockItemUseContext(Direction looking) {
		this.looking = looking;
	}

	/** The direction the placing player looks most toward. */
	public Direction func_196010_d() {
		return looking;
	}
}
