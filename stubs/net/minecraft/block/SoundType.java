// Stand-in for Minecraft 1.14.4's SoundType: the stone sound that gcmod names; the stand-in plays no sound.
package net.minecraft.block;

public class SoundType {
	public static final SoundType field_185851_d = new SoundType();
}
