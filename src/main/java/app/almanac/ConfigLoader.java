/*
 * Reads named properties resources from the classpath into new Properties objects; each fixed-name
 * loader delegates to loadProperties.
 */
package app.almanac;

import app.error.AppException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置文件加载
 */
public class ConfigLoader
{

	public static Properties loadAdministrative()
	{
		return loadProperties("administrative.properties");
	};

	public static Properties loadLatPort()
	{
		return loadProperties("latport.properties");
	};

	public static Properties loadLoogPort()
	{
		return loadProperties("loogport.properties");
	};

	/**
	 * 加载资源文件
	 * @param fileName
	 * @return
	 */
	public static Properties loadProperties(String fileName)
	{
		Properties p = new Properties();
		// The stream is closed by try-with-resources once loading finishes.
		try (InputStream in = ConfigLoader.class.getClassLoader().getResourceAsStream(fileName))
		{
			p.load(in);
		} catch (IOException e) {
			// Read errors surface as AppException with the cause attached, so callers need not
			// catch IOException.
			throw new AppException("获取配置文件异常", e);
		}
		return p;
	};

}
