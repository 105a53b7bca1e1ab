// Stands in for the Minecraft server's API (org.bukkit): the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	@Override
	public void onEnable() {
	}

	/** The plug-in's own folder in the server's plugins folder, under the working directory. */
	@Override
	public File getDataFolder() {
		return new File("plugins", getClass().getSimpleName());
	}

	/** No server loop runs plug-ins here, so bStats' timed submission sees the plug-in stopped and ends. */
	@Override
	public boolean isEnabled() {
		return false;
	}
}
