// Replaces the MySQL API plug-in's queries: each call runs on MariaDB through MySQL's connection.
// Table and column names, column definitions, value lists and where conditions go in as the caller gives them;
// the value of set and the data of exists and deleteData are bound as parameters.
package me.vagdedes.mysql.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQL {

	public static void createTable(String table, String columns) {
		update("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
	}

	public static void insertData(String columns, String values, String table) {
		update("INSERT INTO " + table + " (" + columns + ") VALUES (" + values + ")");
	}

	public static void set(String column, Object value, String[] where, String table) {
		update("UPDATE " + table + " SET " + column + " = ? WHERE " + String.join(" AND ", where), value);
	}

	/** The column's value in the first row that meets every condition, or null when none does. */
	public static Object get(String column, String[] where, String table) {
		return query("SELECT " + column + " FROM " + table + " WHERE " + String.join(" AND ", where) + " LIMIT 1");
	}

	public static boolean exists(String column, String data, String table) {
		return query("SELECT 1 FROM " + table + " WHERE " + column + " = ? LIMIT 1", data) != null;
	}

	/** Deletes the rows whose column compares to data by logicGate (=, !=, <, >, <=, >=). */
	public static void deleteData(String column, String logicGate, String data, String table) {
		update("DELETE FROM " + table + " WHERE " + column + " " + logicGate + " ?", data);
	}

	public static void deleteTable(String table) {
		update("DROP TABLE IF EXISTS " + table);
	}

	public static boolean tableExists(String table) {
		return query("SELECT 1 FROM information_schema.tables WHERE table_schema = DATABASE() AND table_name = ?", table) != null;
	}

	public static int countRows(String table) {
		return ((Number) query("SELECT COUNT(*) FROM " + table)).intValue();
	}

	private static void update(String sql, Object... parameters) {
		try (PreparedStatement statement = prepare(sql, parameters)) {
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	private static Object query(String sql, Object... parameters) {
		try (PreparedStatement statement = prepare(sql, parameters); ResultSet result = statement.executeQuery()) {
			return result.next() ? result.getObject(1) : null;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	private static PreparedStatement prepare(String sql, Object... parameters) throws SQLException {
		PreparedStatement statement = MySQL.connection.prepareStatement(sql);
		for (int i = 0; i < parameters.length; i++) {
			statement.setObject(i + 1, parameters[i]);
		}
		return statement;
	}
}
