package mc.alessandroch.statsapi;

import me.vagdedes.mysql.database.MySQL;
import me.vagdedes.mysql.database.SQL;

import org.bstats.bukkit.Metrics;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class StatsAPI extends JavaPlugin {

	private static StatsAPI instance;

	@Override
	public void onEnable() {
		instance = this;
		int pluginId = 12943;
		new Metrics(this, pluginId);
		if (!MySQL.isConnected()) { MySQL.connect(); }
	}

	public static StatsAPI getAPI() {
		return instance;
	}

	/**
	 * Get a Table instance bound to the given table name
	 * 
	 * @param tablename : get the table by the current name
	 * @return a new table instance with the given name
	 */
	public static Table getTable(String tablename) {
		Table table = new Table();
		table.setName(tablename);
		return table;
	}

	/**
	 * Get a "integer type" value from a row in a table
	 * 
	 * @param player : get the statistics of the specific player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @return integer type value
	 */
	public static int getSpecificStatsInt(Player player, String tablename, String columnname) {
		return getTable(tablename).getInt(player, columnname);
	}

	/**
	 * Get a "float type" value from a row in a table
	 * 
	 * @param player : get the statistics of the specific player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @return float type value
	 */
	public static float getSpecificStatsFloat(Player player, String tablename, String columnname) {
		return getTable(tablename).getFloat(player, columnname);
	}

	/**
	 * Get a "double type" value from a row in a table
	 * 
	 * @param player : get the statistics of the specific player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @return double type value
	 */
	public static double getSpecificStatsDouble(Player player, String tablename, String columnname) {
		return getTable(tablename).getDouble(player, columnname);
	}

	/**
	 * Add a "Integer" value to a specific player's row and column in a table
	 * 
	 * @param player : chosen player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @param count : added count
	 */
	@Deprecated
	public static void addToSpecificStatsInt(Player player, String tablename, String columnname, int count) {
		Table table = getTable(tablename);
		int s = table.getInt(player, columnname);
		s = s + count;
		table.setInt(player, columnname, s);
	}

	/**
	 * Remove a "Integer" value to a specific player's row and column in a table
	 * 
	 * @param player : chosen player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @param count : removed count
	 */
	@Deprecated
	public static void removeToSpecificStatsInt(Player player, String tablename, String columnname, int count) {
		Table table = getTable(tablename);
		int s = table.getInt(player, columnname);
		s = s - count;
		table.setInt(player, columnname, s);
	}

	/**
	 * Add a "Float" value to a specific player's row and column in a table
	 * 
	 * @param player : chosen player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @param count : added count
	 */
	@Deprecated
	public static void addToSpecificStatsFloat(Player player, String tablename, String columnname, int count) {
		Table table = getTable(tablename);
		float s = table.getFloat(player, columnname);
		s = s + count;
		table.setFloat(player, columnname, s);
	}

	/**
	 * Remove a "Float" value to a specific player's row and column in a table
	 * 
	 * @param player : chosen player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @param count : removed count
	 */
	@Deprecated
	public static void removeToSpecificStatsFloat(Player player, String tablename, String columnname, int count) {
		Table table = getTable(tablename);
		float s = table.getFloat(player, columnname);
		s = s - count;
		table.setFloat(player, columnname, s);
	}

	/**
	 * Add a "Double" value to a specific player's row and column in a table
	 * 
	 * @param player : chosen player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @param count : added count
	 */
	@Deprecated
	public static void addToSpecificStatsDouble(Player player, String tablename, String columnname, double count) {
		Table table = getTable(tablename);
		double s = table.getDouble(player, columnname);
		s = s + count;
		table.setDouble(player, columnname, s);
	}

	/**
	 * Remove a "Double" value to a specific player's row and column in a table
	 * 
	 * @param player : chosen player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @param count : removed count
	 */
	@Deprecated
	public static void removeToSpecificStatsDouble(Player player, String tablename, String columnname, double count) {
		Table table = getTable(tablename);
		double s = table.getDouble(player, columnname);
		s = s - count;
		table.setDouble(player, columnname, s);
	}

	/**
	 * Add a chosen value to a specific player's row and column in a table
	 * 
	 * @param player : chosen player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @param value : added value
	 * @param type : available types are 1) ValueType.DOUBLE 2) ValueType.INT 3) ValueType.FLOAT
	 */
	public static void addValueToSpecificStats(Player player, String tablename, String columnname, Object value, ValueType type) {
		Table table = getTable(tablename);
		if (type == null) { return; }
		if (type.equals(ValueType.DOUBLE)) {
			double s = table.getDouble(player, columnname);
			s = s + ((Number) value).doubleValue();
			table.setDouble(player, columnname, s);
		}
		if (type.equals(ValueType.FLOAT)) {
			float s = table.getFloat(player, columnname);
			s = s + ((Number) value).floatValue();
			table.setFloat(player, columnname, s);
		}
		if (type.equals(ValueType.INT)) {
			int s = table.getInt(player, columnname);
			s = s + (int) value;
			table.setInt(player, columnname, s);
		}
	}

	/**
	 * Remove a specific value to a specific player's row and column in a table
	 * 
	 * @param player : chosen player
	 * @param tablename : the current table name
	 * @param columnname : the current column name
	 * @param value : removed value
	 * @param type : available types are 1) ValueType.DOUBLE 2) ValueType.INT 3) ValueType.FLOAT
	 */
	public static void removeValueToSpecificStats(Player player, String tablename, String columnname, Object value, ValueType type) {
		Table table = getTable(tablename);
		if (type == null) { return; }
		if (type.equals(ValueType.DOUBLE)) {
			double s = table.getDouble(player, columnname);
			s = s - ((Number) value).doubleValue();
			table.setDouble(player, columnname, s);
		}
		if (type.equals(ValueType.FLOAT)) {
			float s = table.getFloat(player, columnname);
			s = s - ((Number) value).floatValue();
			table.setFloat(player, columnname, s);
		}
		if (type.equals(ValueType.INT)) {
			int s = table.getInt(player, columnname);
			s = s - (int) value;
			table.setInt(player, columnname, s);
		}
	}

	/**
	 * Delete a chosen table
	 * 
	 * @param tablename : chosen table name
	 */
	public static void deleteTable(String tablename) {
		SQL.deleteTable(tablename);
	}

	/**
	 * Delete a chosen table instance
	 * 
	 * @param table : chosen table instance
	 */
	public static void deleteTable(Table table) {
		SQL.deleteTable(table.getName());
	}

	/**
	 * Check if that table exists in the database
	 * 
	 * @param tablename : chosen a table string name
	 * @return boolean
	 */
	public static boolean existTable(String tablename) {
		return SQL.tableExists(tablename);
	}

	/**
	 * Get return of the table size
	 * 
	 * @param tablename : chosen a table string name
	 * @return integer
	 */
	public static int getTableRowsCount(String tablename) {
		return (int) SQL.countRows(tablename);
	}

	/**
	 * Check if that table instance exists in the database
	 * 
	 * @param table : chosen a table instance
	 * @return boolean
	 */
	public static boolean existTable(Table table) {
		return SQL.tableExists(table.getName());
	}

	/**
	 * Get return of the table instance size
	 * 
	 * @param table : chosen a table instance
	 * @return integer
	 */
	public static int getTableRowsCount(Table table) {
		return (int) SQL.countRows(table.getName());
	}
}
