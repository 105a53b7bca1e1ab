// Replaces the MySQL API plug-in's connection: one JDBC connection to MariaDB. The system properties
// mysql.host, mysql.port, mysql.database, mysql.user and mysql.password set it; the defaults point at this machine.
package me.vagdedes.mysql.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {

	static Connection connection;

	public static boolean isConnected() {
		try {
			return connection != null && !connection.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	public static void connect() {
		String url = "jdbc:mariadb://" + System.getProperty("mysql.host", "localhost") + ":" + System.getProperty("mysql.port", "3306")
				+ "/" + System.getProperty("mysql.database", "statsapi");
		try {
			connection = DriverManager.getConnection(url, System.getProperty("mysql.user", "statsapi"), System.getProperty("mysql.password", "statsapi"));
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot connect to " + url, e);
		}
	}
}
