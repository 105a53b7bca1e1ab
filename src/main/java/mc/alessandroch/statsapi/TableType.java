/*
 * Selects whether inizializeTable prepends a "uuid TEXT" column before the added columns.
 */
package mc.alessandroch.statsapi;

public enum TableType {
	UUIDIncluded, STARTAsEmpty;
}
