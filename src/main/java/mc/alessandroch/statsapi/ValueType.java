/*
 * Chooses which numeric getter, setter and conversion StatsAPI's add and remove value methods use.
 */
package mc.alessandroch.statsapi;

public enum ValueType {
	INT, FLOAT, DOUBLE;
}
