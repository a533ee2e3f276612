// Stand-in for Minecraft 1.14.4's IBlockReader: a world that blocks are asked about; gcmod reads nothing from it.
package net.minecraft.world;

public interface IBlockReader {
}
