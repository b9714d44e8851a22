/*
 * Holds two mutable longs; RequestLimitQuery kind 0 binds only start.
 */
package app.requestlimit;

public final class RowRange {
	public long start;
	public long end;
}
