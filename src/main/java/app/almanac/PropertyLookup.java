/*
 * Keeps two shared Properties tables and reads values from them by coordinate keys formatted to
 * two decimals. setProperties installs the tables and must run before any lookup. findNearestValue
 * reads Position X and Y, then probes both tables, stepping each value upward by 0.01 until a key
 * matches.
 */
package app.almanac;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Properties;

public class PropertyLookup
{
	private static Properties administrative = null;
	private static Properties latport = null;

	public static String getAdminValue(String key)
	{
		return administrative.getProperty(key);
	};

	public static String getLatPortValue(String key)
	{
		return latport.getProperty(key);
	};

	// 以0.01为步长查找最近的已配置坐标
	public static String findNearestValue(){
		double dx = Position.getX(), dy = Position.getY();
		// Up to ten rounds; each checks the admin table by X before the lat table by Y.
		for (int i = 0; i< 10; i++) {
			if (getAdminValue(formatCoordinate(dx)) != null)
			{
				return getAdminValue(formatCoordinate(dx));
			} else {
				dx += 0.01;
				// Re-rounding keeps repeated 0.01 steps on exact two-decimal keys.
				dx = roundToHundredth(dx);
			}
			if (getLatPortValue(formatCoordinate(dy)) != null)
			{
				return getLatPortValue(formatCoordinate(dy));
			} else {
				dy += 0.01;
				dy = roundToHundredth(dy);
			}

		}

		return getAdminValue(formatCoordinate(dx));
	};

	public static void setProperties(Properties administrative1,Properties latport1)
	{
		administrative = administrative1;
		latport = latport1;
	};

	public static String coordinateKey(double latitude, double longitude)
	{
		return latitude + "|" + longitude;
	};

	public static double roundToHundredth(double x){
		x = Double.valueOf(formatCoordinate(x));
		return x;
	}

	public static String formatCoordinate(double double1){
		// Locale.US fixes the dot separator; 3.14159 becomes "3.14".
		DecimalFormat df = new DecimalFormat("########.00", DecimalFormatSymbols.getInstance(Locale.US));
		return  df.format(double1);
	}
}
