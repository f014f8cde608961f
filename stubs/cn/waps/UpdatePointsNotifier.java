/*
 * Stand-in for the ad and points SDK (cn.waps), which can't be had here: the callback of a points
 * request, called members only.
 */
package cn.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
