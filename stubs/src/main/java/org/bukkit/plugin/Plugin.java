// Stands in for the Minecraft server's API (org.bukkit): a plug-in the server loads.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

	void onEnable();

	File getDataFolder();

	boolean isEnabled();
}
