/*
 * Tests the stats API against a live MariaDB. The plug-in is enabled once, as the server would
 * enable it. Each test then builds a fresh Table object, creates it in the database with
 * inizializeTable, and drives it through Table's own methods or StatsAPI's static ones, reading
 * values back to check them. The table is dropped before and after each test, so tests share only
 * the connection and the enabled plug-in.
 */
package mc.alessandroch.statsapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import me.vagdedes.mysql.database.MySQL;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Runs against the MariaDB database that .ci/run creates, through the plug-in enabled as the server does. */
class StatsAPITest {

	static final String NAME = "test_stats";
	static JavaPlugin plugin;

	/**
	 * Player and OfflinePlayer each have a single method here, so lambdas serve, and the two
	 * distinct UUIDs keep their rows apart.
	 */
	final Player player = () -> UUID.fromString("00000000-0000-0000-0000-000000000001");
	final OfflinePlayer offline = () -> UUID.fromString("00000000-0000-0000-0000-000000000002");
	Table table;

	@BeforeAll
	static void enable() throws Exception {
		// Removing the bStats file first lets the metrics check prove that enabling writes it
		// again.
		new File("plugins/bStats/config.yml").delete();
		Map<String, Object> manifest = new Yaml().load(StatsAPITest.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) manifest.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** A table of every column type, with a uuid column first. */
	@BeforeEach
	void createTable() {
		// Dropping first clears any table an earlier run left in the database; the Table object
		// only lists columns until inizializeTable runs.
		StatsAPI.deleteTable(NAME);
		table = new Table(NAME);
		table.addIntType("i");
		table.addFloatType("f");
		table.addDoubleType("d");
		table.addTextType("t");
		table.addBooleanType("b");
		table.addCustomType("c", "VARCHAR(20)");
	}

	@AfterEach
	void dropTable() {
		StatsAPI.deleteTable(NAME);
	}

	@Test
	void enablingSetsTheApiStartsMetricsAndConnects() {
		assertSame(plugin, StatsAPI.getAPI());
		assertTrue(MySQL.isConnected());
		assertTrue(new File(plugin.getDataFolder().getParentFile(), "bStats/config.yml").isFile());
	}

	@Test
	void uuidTableTakesEveryColumnTypeAndAPlayerRow() {
		table.inizializeTable(TableType.UUIDIncluded);
		assertTrue(table.exist());
		table.addPlayerIntoTable(player, "i, f, d, t, b, c", "1, 1.5, 2.5, 'x', true, 'y'");
		assertEquals(1.5f, table.getFloat(player, "f"));
		assertEquals("y", table.getText(player, "c"));
	}

	@Test
	void emptyStartTableSetsValuesWhereAConditionHoldsAndRemovesRowsByComparison() {
		// STARTAsEmpty gets its uuid column added by hand, and the rows below carry each player's
		// UUID as quoted text, which the player reads then match.
		table.addTextType("uuid");
		table.inizializeTable(TableType.STARTAsEmpty);
		// Values go in as SQL literals, so the caller quotes text.
		table.addRowsIntoTable("uuid, t, i", "'" + player.getUniqueId() + "', 'a', 1");
		table.addRowsIntoTable("uuid, t, i", "'" + offline.getUniqueId() + "', 'b', 5");
		// Each condition is raw SQL, and t is changed last because once it reads a2 the earlier
		// conditions would match no row.
		table.setInt("t='a'", "i", 7);
		table.setFloat("t='a'", "f", 0.5f);
		table.setDouble("t='a'", "d", 0.25);
		table.setBoolean("t='a'", "b", true);
		table.setObject("t='a'", "c", "o");
		table.setText("t='a'", "t", "a2");
		assertEquals(7, table.getInt(player, "i"));
		assertEquals(0.5f, table.getFloat(player, "f"));
		assertEquals(0.25, table.getDouble(player, "d"));
		assertTrue(table.getBoolean(player, "b"));
		assertEquals("o", table.getObject(player, "c"));
		assertTrue(table.rowExist("t", "a2"));
		assertEquals(5, table.getInt(offline, "i"));
		// Deletes rows whose i is above 6: the a2 row has 7 and goes, the b row has 5 and stays.
		table.removeRow("i", ">", "6");
		assertFalse(table.rowExist("t", "a2"));
		assertTrue(table.rowExist("t", "b"));
	}

	@Test
	void addingAPlayerTwiceKeepsOneRow() {
		table.inizializeTable(TableType.UUIDIncluded);
		table.addPlayerIntoTable(player, "i", "1");
		// The second add for the same player must leave the first row alone, so the count stays 1
		// and i keeps 1, not 2.
		table.addPlayerIntoTable(player, "i", "2");
		assertEquals(1, table.getRowsCount());
		assertEquals(1, table.getInt(player, "i"));
		assertTrue(table.rowExist(player));
		// The cast picks the OfflinePlayer overload, which must find the same row.
		assertTrue(table.rowExist((OfflinePlayer) player));
		assertFalse(table.rowExist(offline));
	}

	@Test
	void typedValuesReadBackForPlayersAndOfflinePlayers() {
		table.inizializeTable(TableType.UUIDIncluded);
		table.addPlayerIntoTable(player, "i", "0");
		// The offline player gets a row holding only its uuid, so the setters below have a row to
		// change.
		table.addRowsIntoTable("uuid", "'" + offline.getUniqueId() + "'");
		table.setInt(player, "i", 3);
		table.setFloat(player, "f", 1.25f);
		table.setDouble(player, "d", 2.5);
		// The apostrophe checks that text survives the write without breaking the statement.
		table.setText(player, "t", "it's");
		table.setBoolean(player, "b", true);
		table.setObject(player, "c", "obj");
		assertEquals(3, table.getInt(player, "i"));
		assertEquals(1.25f, table.getFloat(player, "f"));
		assertEquals(2.5, table.getDouble(player, "d"));
		assertEquals("it's", table.getText(player, "t"));
		assertTrue(table.getBoolean(player, "b"));
		assertEquals("obj", table.getObject(player, "c"));
		table.setInt(offline, "i", 4);
		table.setFloat(offline, "f", 0.75f);
		table.setDouble(offline, "d", 3.5);
		table.setText(offline, "t", "off");
		table.setBoolean(offline, "b", false);
		// An Integer written into the VARCHAR(20) column reads back as the text 9.
		table.setObject(offline, "c", 9);
		assertEquals(4, table.getInt(offline, "i"));
		assertEquals(0.75f, table.getFloat(offline, "f"));
		assertEquals(3.5, table.getDouble(offline, "d"));
		assertEquals("off", table.getText(offline, "t"));
		assertFalse(table.getBoolean(offline, "b"));
		assertEquals("9", table.getText(offline, "c"));
		// The player still reads 3, so the offline writes touched only their own row.
		assertEquals(3, table.getInt(player, "i"));
	}

	@Test
	void staticStatsAddAndRemoveByType() {
		table.inizializeTable(TableType.UUIDIncluded);
		table.addPlayerIntoTable(player, "i, f, d", "10, 1.5, 2.5");
		// Worked: i goes 10+5-2=13, f goes 1.5+2-1=2.5, d goes 2.5+1-0.5=3.0.
		StatsAPI.addToSpecificStatsInt(player, NAME, "i", 5);
		StatsAPI.removeToSpecificStatsInt(player, NAME, "i", 2);
		StatsAPI.addToSpecificStatsFloat(player, NAME, "f", 2);
		StatsAPI.removeToSpecificStatsFloat(player, NAME, "f", 1);
		StatsAPI.addToSpecificStatsDouble(player, NAME, "d", 1.0);
		StatsAPI.removeToSpecificStatsDouble(player, NAME, "d", 0.5);
		assertEquals(13, StatsAPI.getSpecificStatsInt(player, NAME, "i"));
		assertEquals(2.5f, StatsAPI.getSpecificStatsFloat(player, NAME, "f"));
		assertEquals(3.0, StatsAPI.getSpecificStatsDouble(player, NAME, "d"));
		// Then i goes 13+4-1=16, f goes 2.5+1.5-0.5=3.5, and d goes 3.0+0.75-0.25=3.5.
		StatsAPI.addValueToSpecificStats(player, NAME, "i", 4, ValueType.INT);
		StatsAPI.removeValueToSpecificStats(player, NAME, "i", 1, ValueType.INT);
		StatsAPI.addValueToSpecificStats(player, NAME, "f", 1.5f, ValueType.FLOAT);
		StatsAPI.removeValueToSpecificStats(player, NAME, "f", 0.5f, ValueType.FLOAT);
		StatsAPI.addValueToSpecificStats(player, NAME, "d", 0.75, ValueType.DOUBLE);
		StatsAPI.removeValueToSpecificStats(player, NAME, "d", 0.25, ValueType.DOUBLE);
		// An int given as DOUBLE and a double given as FLOAT must still count: d goes 3.5+1=4.5
		// and f goes 3.5-0.5=3.0.
		StatsAPI.addValueToSpecificStats(player, NAME, "d", 1, ValueType.DOUBLE);
		StatsAPI.removeValueToSpecificStats(player, NAME, "f", 0.5, ValueType.FLOAT);
		// With no type, adding and then removing the same 100 leaves i at 16 whether or not the
		// calls change it.
		StatsAPI.addValueToSpecificStats(player, NAME, "i", 100, null);
		StatsAPI.removeValueToSpecificStats(player, NAME, "i", 100, null);
		assertEquals(16, StatsAPI.getSpecificStatsInt(player, NAME, "i"));
		assertEquals(3.0f, StatsAPI.getSpecificStatsFloat(player, NAME, "f"));
		assertEquals(4.5, StatsAPI.getSpecificStatsDouble(player, NAME, "d"));
	}

	@Test
	void countsAndExistence() {
		// The Table object exists, but nothing is in the database until inizializeTable.
		assertFalse(StatsAPI.existTable(NAME));
		assertFalse(table.exist());
		table.inizializeTable(TableType.UUIDIncluded);
		assertTrue(StatsAPI.existTable(NAME));
		assertTrue(StatsAPI.existTable(table));
		assertEquals(0, table.getRowsCount());
		table.addPlayerIntoTable(player, "i", "1");
		table.addRowsIntoTable("uuid", "'" + offline.getUniqueId() + "'");
		// Two rows, one from addPlayerIntoTable and one inserted directly.
		assertEquals(2, table.getRowsCount());
		assertEquals(2, StatsAPI.getTableRowsCount(NAME));
		assertEquals(2, StatsAPI.getTableRowsCount(table));
	}

	@Test
	void deletingRowsAndTables() {
		table.inizializeTable(TableType.UUIDIncluded);
		table.addPlayerIntoTable(player, "i", "1");
		table.removeRow(player);
		assertFalse(table.rowExist(player));
		// Each of the three ways to drop the table is checked, with the table created again
		// between them.
		table.delete();
		assertFalse(table.exist());
		table.inizializeTable(TableType.UUIDIncluded);
		StatsAPI.deleteTable(NAME);
		assertFalse(table.exist());
		table.inizializeTable(TableType.UUIDIncluded);
		StatsAPI.deleteTable(table);
		assertFalse(table.exist());
	}

	@Test
	void initializingAnExistingOneColumnTableKeepsItsRows() {
		// A table with only the int column replaces the six-column one, and initializing it a
		// second time must keep its row.
		table = new Table(NAME);
		table.addIntType("i");
		table.inizializeTable(TableType.UUIDIncluded);
		table.addPlayerIntoTable(player, "i", "1");
		table.inizializeTable(TableType.UUIDIncluded);
		assertEquals(1, table.getRowsCount());
	}
}
