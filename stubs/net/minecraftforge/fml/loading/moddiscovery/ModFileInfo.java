// Stand-in for Forge's ModFileInfo: the mod id that a mod file's META-INF/mods.toml names.
package net.minecraftforge.fml.loading.moddiscovery;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModFileInfo {
	/**
	 * Matches only a modId straight after [[mods]]; Forge parses the whole TOML instead.
	 */
	private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]]\\s*modId\\s*=\\s*\"([^\"]+)\"");
	private final ModFile file;
	private final String modId;

	public ModFileInfo(ModFile file) throws IOException {
		this.file = file;
		String toml = new String(Files.readAllBytes(file.findResource("META-INF/mods.toml")), StandardCharsets.UTF_8);
		Matcher matcher = MOD_ID.matcher(toml);
		if (!matcher.find())
			throw new IOException("META-INF/mods.toml names no modId under [[mods]]");
		modId = matcher.group(1);
	}

	public ModFile getFile() {
		return file;
	}

	public String getModId() {
		return modId;
	}
}
