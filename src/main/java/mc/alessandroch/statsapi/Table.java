package mc.alessandroch.statsapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.vagdedes.mysql.database.SQL;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Table {

	private String tablename;
	private List<String> columns = new ArrayList<>();

	/**
	 * Set the table name of this instance
	 * 
	 * @param name : choose a name for the table
	 */
	public void setName(String name) {
		this.tablename = name;
	}

	/**
	 * Get the table name by the same instance that has created or used
	 * 
	 * @return a string of the current table name
	 */
	public String getName() {
		return tablename;
	}

	/**
	 * Create a table instance which is able to create a table in the database
	 * 
	 * @param name : name of the future table
	 */
	public Table(String name) {
		this.tablename = name;
	}

	/**
	 * Create a empty table instance which is able to create a table (in the database) by the name selected with "setName()" method
	 */
	public Table() {
	}

	/**
	 * Add a column in table type (while the instance's creation) to convey the future values in "integer type"
	 * 
	 * @param name : choose a name for the future column
	 */
	public void addIntType(String name) {
		columns.add(name + " INT (11)");
	}

	/**
	 * Add a column in table type (while the instance's creation) to convey the future values in "text type"
	 * 
	 * @param name : choose a name for the future column
	 */
	public void addTextType(String name) {
		columns.add(name + " TEXT");
	}

	/**
	 * Add a column in table type (while the instance's creation) to convey the future values in "float type"
	 * 
	 * @param name : choose a name for the future column
	 */
	public void addFloatType(String name) {
		columns.add(name + " FLOAT");
	}

	/**
	 * Add a column in table type (while the instance's creation) to convey the future values in "double type"
	 * 
	 * @param name : choose a name for the future column
	 */
	public void addDoubleType(String name) {
		columns.add(name + " DOUBLE");
	}

	/**
	 * Add a column in table type (while the instance's creation) to convey the future values in "boolean type"
	 * 
	 * @param name : choose a name for the future column
	 */
	public void addBooleanType(String name) {
		columns.add(name + " BOOLEAN");
	}

	/**
	 * Add a column in table type (while the instance's creation) to convey the future values by custom column value (or in custom type)
	 * 
	 * @param name : choose a name for the future column
	 * @param typeid : the SQL type of the column
	 */
	public void addCustomType(String name, String typeid) {
		columns.add(name + " " + typeid);
	}

	/**
	 * Create the table basically
	 * 
	 * @param type : type of the table, has two type available "UUIDIncluded" and "STARTAsEmpty", the first is made by a first column with uuids and the other doesn't have columns, you have to create the first by yourself
	 */
	public void inizializeTable(TableType type) {
		if (type.equals(TableType.UUIDIncluded)) {
			String strings = columns.isEmpty() ? "uuid TEXT" : "uuid TEXT, ";
			for (String colu : columns) {
				if (columns.size() == 1) {
					strings = strings + colu;
					continue;
				}
				if (colu.equals(columns.get(columns.size() - 1))) {
					strings = strings + colu;
					continue;
				}
				strings = strings + colu + ", ";
			}
			SQL.createTable(tablename, strings);
			return;
		}
		if (type.equals(TableType.STARTAsEmpty)) {
			String strings = "";
			for (String colu : columns) {
				if (columns.size() == 1) {
					strings = strings + colu;
					continue;
				}
				if (colu.equals(columns.get(columns.size() - 1))) {
					strings = strings + colu;
					continue;
				}
				strings = strings + colu + ", ";
			}
			SQL.createTable(tablename, strings);
			return;
		}
	}

	/**
	 * Get a value of text type from a selected column's rows and players
	 * 
	 * @param player : the player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public String getText(Player player, String columnname) {
		return (String) SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Get a value of text type from a selected column's rows and offlineplayers
	 * 
	 * @param player : the offline player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public String getText(OfflinePlayer player, String columnname) {
		return (String) SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Get a value of int type from a selected column's rows and players
	 * 
	 * @param player : the online player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public int getInt(Player player, String columnname) {
		return (int) Objects.requireNonNullElse(SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName()), 0);
	}

	/**
	 * Get a value of int type from a selected column's rows and offline players
	 * 
	 * @param player : the offline player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public int getInt(OfflinePlayer player, String columnname) {
		return (int) Objects.requireNonNullElse(SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName()), 0);
	}

	/**
	 * Get a value of float type from a selected column's rows and players
	 * 
	 * @param player : the player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public float getFloat(Player player, String columnname) {
		return (float) Objects.requireNonNullElse(SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName()), 0f);
	}

	/**
	 * Get a value of float type from a selected column's rows and offline players
	 * 
	 * @param player : the offline player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public float getFloat(OfflinePlayer player, String columnname) {
		return (float) Objects.requireNonNullElse(SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName()), 0f);
	}

	/**
	 * Get a value of boolean type from a selected column's rows and players
	 * 
	 * @param player : the player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public boolean getBoolean(Player player, String columnname) {
		return (boolean) Objects.requireNonNullElse(SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName()), false);
	}

	/**
	 * Get a value of boolean type from a selected column's rows and offline players
	 * 
	 * @param player : the offline player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public boolean getBoolean(OfflinePlayer player, String columnname) {
		return (boolean) Objects.requireNonNullElse(SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName()), false);
	}

	/**
	 * Get a value of double type from a selected column's rows and players
	 * 
	 * @param player : the player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public double getDouble(Player player, String columnname) {
		return (double) Objects.requireNonNullElse(SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName()), 0d);
	}

	/**
	 * Get a value of double type from a selected column's rows and offline players
	 * 
	 * @param player : the offline player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public double getDouble(OfflinePlayer player, String columnname) {
		return (double) Objects.requireNonNullElse(SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName()), 0d);
	}

	/**
	 * Get a value of object type from a selected column's rows and players
	 * 
	 * @param player : the player that you choose
	 * @param columnname : the column name in that you could find the player value
	 * @return the stored value
	 */
	public Object getObject(Player player, String columnname) {
		return SQL.get(columnname, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Add a full player in a table row (if he doesn't exist in table yet)
	 * 
	 * @param player : the player
	 * @param columns : columns that you want to insert, remember, insert that in a row added in this form : 'column', 'column2'...
	 * @param values : values that you want to insert, remember, insert that in a row added in this form : 'value', 'value2'...
	 */
	public void addPlayerIntoTable(Player player, String columns, String values) {
		if (!SQL.exists("uuid", player.getUniqueId().toString(), getName())) {
			SQL.insertData("uuid, " + columns, " '" + player.getUniqueId() + "', " + values, getName());
		}
	}

	/**
	 * Set the value, in int type, of a specific column and player
	 * 
	 * @param player : the player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setInt(Player player, String columnname, int value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in float type, of a specific column and player
	 * 
	 * @param player : the player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setFloat(Player player, String columnname, float value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in double type, of a specific column and player
	 * 
	 * @param player : the player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setDouble(Player player, String columnname, double value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in text type, of a specific column and player
	 * 
	 * @param player : the player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setText(Player player, String columnname, String value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in object type, of a specific column and player
	 * 
	 * @param player : the player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setObject(Player player, String columnname, Object value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in boolean type, of a specific column and player
	 * 
	 * @param player : the player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setBoolean(Player player, String columnname, boolean value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in int type, of a specific column and offline player
	 * 
	 * @param player : the offline player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setInt(OfflinePlayer player, String columnname, int value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in float type, of a specific column and offline player
	 * 
	 * @param player : the offline player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setFloat(OfflinePlayer player, String columnname, float value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in double type, of a specific column and offline player
	 * 
	 * @param player : the offline player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setDouble(OfflinePlayer player, String columnname, double value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in text type, of a specific column and offline player
	 * 
	 * @param player : the offline player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setText(OfflinePlayer player, String columnname, String value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in object type, of a specific column and offline player
	 * 
	 * @param player : the offline player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setObject(OfflinePlayer player, String columnname, Object value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Set the value, in boolean type, of a specific column and offline player
	 * 
	 * @param player : the offline player
	 * @param columnname : the column where are you want to set that value
	 * @param value : the value to set
	 */
	public void setBoolean(OfflinePlayer player, String columnname, boolean value) {
		SQL.set(columnname, value, new String[]{"uuid='" + player.getUniqueId() + "'"}, getName());
	}

	/**
	 * Add a full row into a custom table
	 * 
	 * @param columns : columns that you want to insert, remember, insert that in a row added in this form : 'column', 'column2'...
	 * @param values : values that you want to insert, remember, insert that in a row added in this form : 'value', 'value2'...
	 */
	public void addRowsIntoTable(String columns, String values) {
		SQL.insertData(columns, values, getName());
	}

	/**
	 * Set the value, in int type, where you want in the table
	 * 
	 * @param where : a SQL condition string like "value='rowname'"
	 * @param columnname : the column or columns where you want to modify
	 * @param value : the value to set
	 */
	public void setInt(String where, String columnname, int value) {
		SQL.set(columnname, value, new String[]{where}, getName());
	}

	/**
	 * Set the value, in float type, where you want in the table
	 * 
	 * @param where : a SQL condition string like "value='rowname'"
	 * @param columnname : the column or columns where you want to modify
	 * @param value : the value to set
	 */
	public void setFloat(String where, String columnname, float value) {
		SQL.set(columnname, value, new String[]{where}, getName());
	}

	/**
	 * Set the value, in double type, where you want in the table
	 * 
	 * @param where : a SQL condition string like "value='rowname'"
	 * @param columnname : the column or columns where you want to modify
	 * @param value : the value to set
	 */
	public void setDouble(String where, String columnname, double value) {
		SQL.set(columnname, value, new String[]{where}, getName());
	}

	/**
	 * Set the value, in text type, where you want in the table
	 * 
	 * @param where : a SQL condition string like "value='rowname'"
	 * @param columnname : the column or columns where you want to modify
	 * @param value : the value to set
	 */
	public void setText(String where, String columnname, String value) {
		SQL.set(columnname, value, new String[]{where}, getName());
	}

	/**
	 * Set the value, in object type, where you want in the table
	 * 
	 * @param where : a SQL condition string like "value='rowname'"
	 * @param columnname : the column or columns where you want to modify
	 * @param value : the value to set
	 */
	public void setObject(String where, String columnname, Object value) {
		SQL.set(columnname, value, new String[]{where}, getName());
	}

	/**
	 * Set the value, in boolean type, where you want in the table
	 * 
	 * @param where : a SQL condition string like "value='rowname'"
	 * @param columnname : the column or columns where you want to modify
	 * @param value : the value to set
	 */
	public void setBoolean(String where, String columnname, boolean value) {
		SQL.set(columnname, value, new String[]{where}, getName());
	}

	/**
	 * Get the table (database) size
	 * 
	 * @return integer : the current size of the table
	 */
	public int getRowsCount() {
		return (int) SQL.countRows(tablename);
	}

	/**
	 * Get the table existing, if it returns false, it doesn't exist else it returns true
	 * 
	 * @return boolean : the result
	 */
	public boolean exist() {
		return SQL.tableExists(tablename);
	}

	/**
	 * Get the table's row existing in a table, if it returns false, it doesn't exist else it returns true
	 * 
	 * @param player : The current player
	 * @return boolean : the result
	 */
	public boolean rowExist(Player player) {
		return SQL.exists("uuid", player.getUniqueId() + "", tablename);
	}

	/**
	 * Get the table's row existing in a table, if it returns false, it doesn't exist else it returns true
	 * 
	 * @param player : The current offline player
	 * @return boolean : the result
	 */
	public boolean rowExist(OfflinePlayer player) {
		return SQL.exists("uuid", player.getUniqueId() + "", tablename);
	}

	/**
	 * Get the table's column existing and his row (in value), if it returns false, it doesn't exist else it returns true
	 * 
	 * @param columnname : The column name
	 * @param value : The column's rows value
	 * @return boolean : the result
	 */
	public boolean rowExist(String columnname, String value) {
		return SQL.exists(columnname, value, tablename);
	}

	/**
	 * Delete the table
	 */
	public void delete() {
		SQL.deleteTable(getName());
	}

	/**
	 * Delete the target row in table, on player
	 * 
	 * @param player : The current online player
	 */
	public void removeRow(Player player) {
		SQL.deleteData("uuid", "=", player.getUniqueId() + "", tablename);
	}

	/**
	 * Delete the target row in table, from a given value (column)
	 * 
	 * @param column : the column which belongs to row
	 * @param logicgate : Logic Gate are the condition to satisfy (>, <, <=, >=, =, !=...)
	 * @param value : The value on which to perform the delete
	 */
	public void removeRow(String column, String logicgate, String value) {
		SQL.deleteData(column, logicgate, value + "", tablename);
	}
}
