// The start: does the Minecraft server's part (reads plugin.yml from the plug-in jar, creates the main class it
// names and enables it), then uses the API once as another plug-in would. Run it as the README says.
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;

import mc.alessandroch.statsapi.StatsAPI;
import mc.alessandroch.statsapi.Table;
import mc.alessandroch.statsapi.TableType;
import mc.alessandroch.statsapi.ValueType;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {

	public static void main(String[] args) throws Exception {
		Map<String, Object> manifest;
		try (InputStream in = ExampleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			manifest = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) manifest.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();

		Table table = new Table("example_stats");
		table.addIntType("kills");
		table.inizializeTable(TableType.UUIDIncluded);
		Player player = () -> UUID.fromString("069a79f4-44e9-4726-a5be-fca90e38aaf5");
		table.addPlayerIntoTable(player, "kills", "0");
		StatsAPI.addValueToSpecificStats(player, "example_stats", "kills", 1, ValueType.INT);
		System.out.println("kills: " + StatsAPI.getSpecificStatsInt(player, "example_stats", "kills") + ", rows: " + table.getRowsCount());
		// The server stops here: bStats' scheduler thread would keep the JVM up.
		System.exit(0);
	}
}
