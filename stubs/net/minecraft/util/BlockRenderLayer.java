// Stand-in for Minecraft 1.14.4's BlockRenderLayer: the layers a block can be drawn in.
package net.minecraft.util;

public enum BlockRenderLayer {
	SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT
}
