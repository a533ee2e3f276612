// Stand-in for Forge's OnlyIn: marks a member present on one side only; the stand-in game is the client.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
